/*
 * Volley calls setRequestQueue when the request is added, so the override copies the field in at
 * that moment. Changing the field after adding the request has no effect.
 */
package netrequest;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A GET request whose answer is read as a string. Volley's shouldCache() is final, so the public
 * field is handed to it when the request is added to a queue.
 */
public final class ServerRequest extends StringRequest {
    /**
     * Defaults to true, as Volley does; set it to false before adding the request to skip the
     * cache.
     */
    public boolean shouldCache = true;

    public ServerRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public final Request<?> setRequestQueue(RequestQueue requestQueue) {
        setShouldCache(shouldCache);
        return super.setRequestQueue(requestQueue);
    }
}
