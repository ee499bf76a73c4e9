package com.applovin.exoplayer2.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;

/** Variant 18: a settings request error counts as a failed load unless the timeout came first. */
public final class y_2 implements Response.ErrorListener {
    public final int variant;
    public final TimeoutTimer timer;
    public final AdsManager.LoadCallback callback;

    public y_2(int variant, TimeoutTimer timer, AdsManager.LoadCallback callback) {
        this.variant = variant;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.variant) {
            case 18:
                if (timer.cancel()) {
                    callback.onLoadFailed();
                }
                return;
            default:
                return;
        }
    }
}
