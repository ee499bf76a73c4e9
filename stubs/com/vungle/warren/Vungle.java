package com.vungle.warren;

/** Stand-in for the Vungle SDK: see adsdk.AdSdkStandIn. */
public final class Vungle extends adsdk.AdSdkStandIn {
}
