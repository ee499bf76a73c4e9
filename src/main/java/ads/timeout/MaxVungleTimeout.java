/*
 * Timeout listener that logs which open-ad load timed out and reports failure to the given
 * LoadCallback. Variant 0 logs one message and any other value logs the other; both end in
 * onLoadFailed, so the variant only changes the log.
 */
package ads.timeout;

import android.util.Log;
import adsconfig.AdsConfig;
import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;

public final class MaxVungleTimeout implements TimeoutTimer.TimeoutListener {
    public final int variant;
    public final AdsManager manager;
    public final AdsManager.LoadCallback callback;

    public MaxVungleTimeout(AdsManager adsManager, AdsManager.LoadCallback loadCallback, int variant) {
        this.variant = variant;
        this.manager = adsManager;
        this.callback = loadCallback;
    }

    @Override
    public final void onTimeout() {
        switch (this.variant) {
            case 0: {
                Log.d(AdsConfig.getTag(manager), "Load OpenAd Max-> time out");
                callback.onLoadFailed();
                return;
            }
            default: {
                Log.d(AdsConfig.getTag(manager), "Load OpenAd Vungle-> time out");
                callback.onLoadFailed();
                return;
            }
        }
    }
}
