/*
 * For variant 11, run() calls manager.checkAppLive with the stored listener. AppLiveCheckListener
 * makes the same call once the app-live answer is in. Other variants do nothing.
 */
package ads.loader;

/**
 * Variant 11 is the base callback of the settings load: run when the load has ended either way,
 * it counts as one of the two calls checkAppLive waits for.
 */
public final class SettingsLoadEndCallback implements Runnable {
    public final int variant;
    public final AdsManager manager;
    public final AdsManager.AppLiveListener listener;

    public SettingsLoadEndCallback(int variant, AdsManager manager, AdsManager.AppLiveListener listener) {
        this.variant = variant;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 11:
                manager.checkAppLive(listener);
                return;
            default:
                return;
        }
    }
}
