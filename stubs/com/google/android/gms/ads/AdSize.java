/*
 * Width alone sets height: 400 dp gives 60 dp, 120 px at xhdpi.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's banner size: an anchored adaptive banner is 15% of the width, 50 to 90 dp. */
public final class AdSize {
    public final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(Math.max(50, Math.min(90, Math.round(widthDp * 0.15f))));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
