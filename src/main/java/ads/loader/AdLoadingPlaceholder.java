/*
 * Builds the placeholder that fills an ad slot while an ad loads, and offers two static helpers
 * that read the shared ad configuration. getNetworkOrder reorders the "->"-separated
 * AdsConfig.adOrder string so that a chosen network is tried first. getNetworkWidth looks up a
 * width in the loaded settings by name prefix. addLoadingPlaceholder sizes a bordered row from the
 * screen width and the ad type, then replaces everything in the target layout with it, so it has
 * to run on the UI thread before the real ad view is added.
 */
package ads.loader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.khanzasharim.gachakeyboards.R;

import adsconfig.AdsConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class AdLoadingPlaceholder {
    /**
     * The activity supplies the window metrics, drawables, dimensions and view context for every
     * view built here.
     */
    public Activity activity;

    public AdLoadingPlaceholder(Activity activity) {
        this.activity = activity;
    }

    /**
     * "auto" returns adOrder as is. Otherwise the named network goes first if it is an entry of
     * adOrder, and the rest keep their order. With "max->admob->fan", "admob" gives
     * [admob, max, fan] and "unity" gives [max, admob, fan]. An empty adOrder splits into one
     * empty string.
     */
    public static String[] getNetworkOrder(String adNetwork) {
        String[] networks;
        // adNetwork must be non-null, since equals is called on it.
        if (adNetwork.equals("auto")) {
            networks = AdsConfig.adOrder.split("->");
        } else {
            ArrayList<String> orderedNetworks = new ArrayList<>();
            if (Arrays.asList(AdsConfig.adOrder.split("->")).contains(adNetwork)) {
                orderedNetworks.add(adNetwork);
            }
            String[] allNetworks = AdsConfig.adOrder.split("->");
            for (String s : allNetworks) {
                // Every entry equal to adNetwork is skipped here, so if adOrder lists it twice it
                // appears only once, at the front.
                if (!s.equals(adNetwork)) {
                    orderedNetworks.add(s);
                }
            }
            networks = orderedNetworks.toArray(new String[0]);
        }
        return networks;
    }

    public static int getNetworkWidth(Activity activity, String adNetwork) {
        for (adsmodel.AdNetwork adData : AdsConfig.getSettings(activity).networks) {
            // Prefix match in settings order: "admob2" matches a network named "admob", and the
            // first match wins, so a shorter name listed earlier shadows longer ones that share
            // its prefix.
            if (adNetwork.startsWith(adData.name)) {
                return adData.width;
            }
        }
        // Reached when no configured name is a prefix of adNetwork, including when the network
        // list is empty.
        return 59;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void addLoadingPlaceholder(adsmodel.AdNetwork adData, int adType, LinearLayout adsLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Width starts as the full display width in pixels; only the MREC type replaces it below.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        LinearLayout loadingLayout = new LinearLayout(activity);
        loadingLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        loadingLayout.setBackground(activity.getDrawable(R.drawable.border));

        /**************************************
         ************ setup text loading ****************
         **************************************/
        if (AdsConfig.getSettings(activity).global.showLoadingProgress) {
            // Reached when the global showLoadingProgress flag is set: the spinner goes first, and
            // the text after it gets a margin10dp start margin to separate the two.
            ProgressBar progressBar = new ProgressBar(activity);
            loadingLayout.addView(progressBar);

            TextView loadingText = new TextView(activity);
            loadingText.setText("Loading ad...");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(activity.getResources().getDimensionPixelSize(R.dimen.margin10dp));
            loadingText.setLayoutParams(layoutParams);
            loadingLayout.addView(loadingText);
        } else {
            // Without the progress flag only the text is added, with no margin.
            TextView loadingText = new TextView(activity);
            loadingText.setText("Loading ad...");
            loadingLayout.addView(loadingText);
        }

        /***************************************
         *************** setup size loading *****************
         ************************************* **/
        // adType: 1 small banner, 4 MREC banner, 2 small native, 3 medium native, 5 big native
        int height = activity.getResources().getDimensionPixelSize(R.dimen.default_ads_height);
        // Any type outside 1 to 5 keeps default_ads_height and the screen width.
        if (adType == 1) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_small_height);
            // For names starting with "admob" the height follows the SDK's anchored adaptive
            // banner at the screen width in dp; for example 1080 px at density 2.625 gives (int)
            // 411.4 = 411 dp, and the returned height is converted back to pixels.
            if (adData.name.startsWith("admob")) {
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics bannerMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(bannerMetrics);
                height = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (bannerMetrics.widthPixels / bannerMetrics.density)).getHeightInPixels(activity);
            }
        } else if (adType == 4) {
            // MREC is the only type with a fixed width; every other type spans the screen.
            width = activity.getResources()
                    .getDimensionPixelSize(R.dimen.banner_mrec_width);
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_mrec_height);
        } else if (adType == 2) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_small_height);
        } else if (adType == 3) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_medium_height);
        } else if (adType == 5) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.native_big_height);
        }
        // These are minimums, so the row can still grow to fit its children.
        loadingLayout.setMinimumWidth(width);
        loadingLayout.setMinimumHeight(height);

        /*************** add loading at ads layout *****************/
        adsLayout.removeAllViews();
        // removeAllViews above clears the slot first, so the placeholder replaces whatever the
        // layout held instead of stacking under it.
        adsLayout.addView(loadingLayout);
    }
}
