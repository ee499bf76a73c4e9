/*
 * Volley error listener for the connection report. Only variant 19 acts, writing the error at
 * error level under the checkconnection tag. Nothing else changes, so a failed report only leaves
 * a log line.
 */
package ads.loader;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Variant 19 logs the connection report's error. */
public final class ConnectionReportErrorListener implements Response.ErrorListener {
    public final int variant;

    public ConnectionReportErrorListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.variant) {
            case 19:
                Log.e("checkconnection", "Connection report failed : " + error);
                return;
            default:
                return;
        }
    }
}
