/*
 * load checks that settings exist, then walks the network order from
 * AdLoadingPlaceholder.getNetworkOrder("auto") through loadFrom, one index per attempt. Each step
 * finds the entry with that name, adds the placeholder and asks the SDK chosen by the name's
 * prefix for a banner. Success replaces the layout's views with the banner; failure recurses to
 * the next index. Names missing from the settings are skipped without a placeholder.
 */
package adsview;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.smaato.sdk.core.SmaatoSdk;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import ads.loader.AdLoadingPlaceholder;
import adsconfig.AdsConfig;
import adsdk.AdSdkStandIn;
import adsmodel.AdNetwork;

/**
 * Fills an ad slot with a banner from the first network in AdsConfig.adOrder that loads one,
 * showing the loading placeholder meanwhile. With no settings the slot stays empty; when every
 * network has failed it is emptied.
 */
public final class AdViewLoader {
    public final Activity activity;
    public final LinearLayout adsLayout;
    /**
     * Passed only to addLoadingPlaceholder; the banner calls do not use it.
     */
    public final int adType;

    public AdViewLoader(Activity activity, LinearLayout adsLayout, String screenName, int adType) {
        this.activity = activity;
        this.adsLayout = adsLayout;
        this.adType = adType;
    }

    public final void load() {
        if (AdsConfig.getSettings(activity) != null) {
            loadFrom(AdLoadingPlaceholder.getNetworkOrder("auto"), 0);
        }
    }

    /**
     * Example: order [admob, max] where admob fails. Index 0 adds a placeholder and fails, then
     * index 1 asks max, and its banner replaces every view in the layout.
     */
    private void loadFrom(String[] order, int index) {
        // Past the end means every name was tried or skipped, so the slot is emptied; an empty
        // order empties it at once.
        if (index >= order.length) {
            adsLayout.removeAllViews();
            return;
        }
        AdNetwork entry = null;
        // Settings are fetched again on each step, and the first entry whose name matches wins, so
        // duplicate names use the first entry.
        for (AdNetwork network : AdsConfig.getSettings(activity).networks) {
            if (network.name.equals(order[index])) {
                entry = network;
                break;
            }
        }
        if (entry == null) {
            loadFrom(order, index + 1);
            return;
        }
        new AdLoadingPlaceholder(activity).addLoadingPlaceholder(entry, adType, adsLayout);
        // The listener captures order and index, so a failure resumes at the next name.
        AdSdkStandIn.BannerListener listener = new AdSdkStandIn.BannerListener() {
            @Override
            public void onBannerLoaded(View banner) {
                adsLayout.removeAllViews();
                adsLayout.addView(banner);
            }

            @Override
            public void onBannerFailed() {
                loadFrom(order, index + 1);
            }
        };
        // The prefix checks run in this order. A name matching none makes no call, so the
        // placeholder stays and later names are never tried.
        String name = entry.name;
        if (name.startsWith("admob")) {
            MobileAds.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("max")) {
            AppLovinSdk.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("fan")) {
            AudienceNetworkAds.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("iron")) {
            IronSource.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("startapp")) {
            StartAppSDK.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("unity")) {
            UnityAds.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("vungle")) {
            Vungle.loadBanner(activity, name, entry.bannerId, listener);
        } else if (name.startsWith("smaato")) {
            SmaatoSdk.loadBanner(activity, name, entry.bannerId, listener);
        }
    }
}
