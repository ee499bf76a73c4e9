/*
 * Stores the app-live answer in the manager's appLive field and in the static AppLiveState.isLive,
 * so code reading either sees the same value.
 */
package ads.loader;

/** Takes the app-live answer, then counts it as one of the two calls checkAppLive waits for. */
public final class AppLiveCheckListener implements AdsManager.AppLiveListener {
    public final AdsManager manager;
    public final AdsManager.AppLiveListener listener;

    public AppLiveCheckListener(AdsManager manager, AdsManager.AppLiveListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAppLiveChecked(boolean isLive) {
        manager.appLive = isLive;
        applive.AppLiveState.isLive = isLive;
        // Runs after both stores, so checkAppLive already sees the new answer.
        manager.checkAppLive(listener);
    }
}
