/*
 * Runnable posted with a delay by AdsManager.loadFromJson; when it runs it reports completion true
 * to the wrapped init callback.
 */
package ads.loader;

public final class AppLiveRunnable implements Runnable {
    public final NetworkInitializer.InitListener callback;

    public AppLiveRunnable(adinit.InitCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onComplete(true);
    }
}
