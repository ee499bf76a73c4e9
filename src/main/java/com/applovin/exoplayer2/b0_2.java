package com.applovin.exoplayer2;

import android.util.Log;

import com.android.volley.Response;

/** Variant 15 logs the connection report's answer. */
public final class b0_2 implements Response.Listener<String> {
    public final int variant;

    public b0_2(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onResponse(String response) {
        switch (this.variant) {
            case 15:
                Log.d("checkconnection", "Connection report answered : " + response);
                return;
            default:
                return;
        }
    }
}
