package com.applovin.sdk;

/** Stand-in for the AppLovin MAX SDK: see adsdk.AdSdkStandIn. */
public final class AppLovinSdk extends adsdk.AdSdkStandIn {
}
