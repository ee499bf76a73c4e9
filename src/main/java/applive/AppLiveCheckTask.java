/*
 * Runs the request on AsyncTask's background thread and delivers the result in onPostExecute on
 * the main thread. Delivery is guarded by timer.cancel().
 */
package applive;

import android.app.Activity;
import android.os.AsyncTask;

import com.khanzasharim.gachakeyboards.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;

/**
 * GETs the app's store page: HTTP 200 means the app is live, any other answer or an IOException
 * that it is not. The answer is dropped if the timeout came first.
 */
public final class AppLiveCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final String url;
    public final AdsManager.AppLiveListener pingListener;
    public final TimeoutTimer timer;

    public AppLiveCheckTask(Activity activity, AdsManager.AppLiveListener pingListener, TimeoutTimer timer) {
        // The URL is fixed at construction: the app_live_url resource followed directly by the
        // package name.
        this.url = activity.getString(R.string.app_live_url) + activity.getPackageName();
        this.pingListener = pingListener;
        this.timer = timer;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Only status 200 counts; any other status, such as 404, gives false.
                return connection.getResponseCode() == 200;
            } finally {
                // disconnect runs after getResponseCode whether it returned or threw.
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean isLive) {
        // When cancel() returns false, the result is dropped and the listener hears nothing from
        // this task.
        if (timer.cancel()) {
            pingListener.onAppLiveChecked(isLive);
        }
    }
}
