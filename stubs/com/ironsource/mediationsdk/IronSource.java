package com.ironsource.mediationsdk;

/** Stand-in for the ironSource SDK: see adsdk.AdSdkStandIn. */
public final class IronSource extends adsdk.AdSdkStandIn {
}
