package com.smaato.sdk.core;

/** Stand-in for the Smaato SDK: see adsdk.AdSdkStandIn. */
public final class SmaatoSdk extends adsdk.AdSdkStandIn {
}
