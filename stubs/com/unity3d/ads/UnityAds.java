package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK: see adsdk.AdSdkStandIn. */
public final class UnityAds extends adsdk.AdSdkStandIn {
}
