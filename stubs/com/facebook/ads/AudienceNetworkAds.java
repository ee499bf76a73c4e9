package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK: see adsdk.AdSdkStandIn. */
public final class AudienceNetworkAds extends adsdk.AdSdkStandIn {
}
