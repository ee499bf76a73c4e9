package com.startapp.sdk.adsbase;

/** Stand-in for the Start.io SDK: see adsdk.AdSdkStandIn. */
public final class StartAppSDK extends adsdk.AdSdkStandIn {
}
