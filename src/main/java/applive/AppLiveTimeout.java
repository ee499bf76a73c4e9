/*
 * Timeout listener that reports false to the same kind of AppLiveListener the check task calls, so
 * a check that never answers still ends with a result.
 */
package applive;

import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;

/** An app-live check that does not answer in time counts as not live. */
public final class AppLiveTimeout implements TimeoutTimer.TimeoutListener {
    public final AdsManager.AppLiveListener pingListener;

    public AppLiveTimeout(AdsManager.AppLiveListener pingListener) {
        this.pingListener = pingListener;
    }

    @Override
    public final void onTimeout() {
        pingListener.onAppLiveChecked(false);
    }
}
