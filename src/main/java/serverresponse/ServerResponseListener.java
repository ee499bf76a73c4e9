/*
 * Volley success listener. The response text goes to manager.loadFromJson only when timer.cancel()
 * returns true, the same check SettingsErrorListener makes, so the timer decides whether this
 * answer is still parsed.
 */
package serverresponse;

import com.android.volley.Response;

import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;

/** Reads the server's settings JSON, unless the timeout came first. */
public final class ServerResponseListener implements Response.Listener<String> {
    public final AdsManager manager;
    public final TimeoutTimer timer;
    public final AdsManager.SettingsListener listener;

    public ServerResponseListener(AdsManager manager, TimeoutTimer timer, AdsManager.SettingsListener listener) {
        this.manager = manager;
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public final void onResponse(String response) {
        if (timer.cancel()) {
            manager.loadFromJson(response, listener);
        }
    }
}
