/*
 * Posts every answer to the main looper, so tests see results only after idling it.
 */
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in shared by the eight ad SDK stand-ins: no ad service is reached. Each SDK answers on the
 * main looper: its start at once, and a banner as a plain view showing the network and unit id.
 */
public class AdSdkStandIn {
    public interface BannerListener {
        void onBannerLoaded(View banner);

        void onBannerFailed();
    }

    public static void initialize(Context context, String appId, Runnable onReady) {
        new Handler(Looper.getMainLooper()).post(onReady);
    }

    /** A request with an empty unit id fails. */
    public static void loadBanner(Context context, String network, String unitId, BannerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.onBannerFailed();
                return;
            }
            TextView banner = new TextView(context);
            banner.setText(network + " banner " + unitId);
            listener.onBannerLoaded(banner);
        });
    }
}
