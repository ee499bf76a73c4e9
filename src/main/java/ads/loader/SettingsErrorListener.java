/*
 * Volley error listener of the settings request. Its TimeoutTimer is the kind of guard
 * ServerResponseListener also checks before acting.
 */
package ads.loader;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Variant 18: a settings request error counts as a failed load unless the timeout came first. */
public final class SettingsErrorListener implements Response.ErrorListener {
    public final int variant;
    public final TimeoutTimer timer;
    public final AdsManager.LoadCallback callback;

    public SettingsErrorListener(int variant, TimeoutTimer timer, AdsManager.LoadCallback callback) {
        this.variant = variant;
        this.timer = timer;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.variant) {
            case 18:
                // onLoadFailed runs only when timer.cancel() returns true. ServerResponseListener
                // and AppLiveCheckTask guard their results with the same call, so the timer
                // decides whether this error still ends the load.
                if (timer.cancel()) {
                    callback.onLoadFailed();
                }
                return;
            default:
                return;
        }
    }
}
