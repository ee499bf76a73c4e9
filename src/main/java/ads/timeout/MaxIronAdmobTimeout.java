/*
 * Timeout listener that logs which ad load ran out of time and then reports failure through the
 * given LoadCallback. The variant passed at construction only chooses the log message: 0 and 1
 * have their own, and every other value falls to the default. Every branch ends in onLoadFailed.
 */
package ads.timeout;

import android.util.Log;
import adsconfig.AdsConfig;
import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;

public final class MaxIronAdmobTimeout implements TimeoutTimer.TimeoutListener {
    public final int variant;
    public final AdsManager manager;
    public final AdsManager.LoadCallback callback;

    public MaxIronAdmobTimeout(AdsManager adsManager, AdsManager.LoadCallback loadCallback, int variant) {
        this.variant = variant;
        this.manager = adsManager;
        this.callback = loadCallback;
    }

    @Override
    public final void onTimeout() {
        switch (this.variant) {
            case 0: {
                Log.d(AdsConfig.getTag(manager), "Load Max Appodeal -> time out");
                callback.onLoadFailed();
                return;
            }
            case 1: {
                Log.d(AdsConfig.getTag(manager), "Load OpenAd Iron-> time out");
                callback.onLoadFailed();
                return;
            }
            default: {
                Log.d(AdsConfig.getTag(manager), "Load OpenAd Admob-> time out");
                callback.onLoadFailed();
                return;
            }
        }
    }
}
