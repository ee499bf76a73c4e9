/*
 * Volley success listener for the connection report. Variant 15 writes the raw response at debug
 * level under the checkconnection tag and other variants ignore it. The answer is only logged,
 * never parsed.
 */
package ads.loader;

import android.util.Log;

import com.android.volley.Response;

/** Variant 15 logs the connection report's answer. */
public final class ConnectionReportListener implements Response.Listener<String> {
    public final int variant;

    public ConnectionReportListener(int variant) {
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
