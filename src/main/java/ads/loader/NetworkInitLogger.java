/*
 * Init listener that only logs. For variant 7 it writes whether a network's init succeeded at
 * debug level, under the tag AdsConfig.getTag gives for the string InitAds, which is that string
 * itself.
 */
package ads.loader;

import android.util.Log;

import adsconfig.AdsConfig;

/** Init listener of each network start; variant 7 logs the result. */
public final class NetworkInitLogger implements NetworkInitializer.InitListener {
    public final int variant;

    public NetworkInitLogger(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onComplete(boolean success) {
        switch (this.variant) {
            case 7:
                Log.d(AdsConfig.getTag("InitAds"), "Init ad network complete : " + success);
                return;
            default:
                return;
        }
    }
}
