package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK: see adsdk.AdSdkStandIn. */
public final class MobileAds extends adsdk.AdSdkStandIn {
}
