/*
 * Creates the queue lazily on the first get. synchronized stops two threads from both creating
 * one, and the application context keeps an activity out of the static field.
 */
package netrequest;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One request queue for the app. */
public final class RequestQueueProvider {
    private static RequestQueue queue;

    public static synchronized RequestQueue get(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
