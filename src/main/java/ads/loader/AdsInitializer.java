/*
 * Starts the ad setup: it checks the manager's required configuration, launches an app-live check
 * under a 13-second timeout, occasionally sends a connection report, and loads the ad settings.
 * Settings come from manager.serverUrl under a 15-second timeout when the device was online at
 * manager construction, and otherwise from the packaged <package>.json asset. Both settings paths
 * end in a SettingsLoadEndCallback that holds the same listener the app-live check uses.
 */
package ads.loader;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import adsconfig.AdsConfig;

import java.io.IOException;
import java.util.Random;

public final class AdsInitializer implements adssetup.AdsSetup.Initializer {
    public final AdsManager manager;
    public final AdsManager.AppLiveListener listener;

    public AdsInitializer(AdsManager manager, StartupListener baseCallback) {
        this.manager = manager;
        // The startup listener is stored as the AppLiveListener handed to both the app-live check
        // and the settings callback.
        this.listener = baseCallback;
    }

    public final void startInit() {
        // admobAppId, serverUrl and privacyPolicyUrl must be set and AdsConfig.versionCode must be
        // non-zero before this call; otherwise it throws at once and nothing starts.
        if (manager.admobAppId == null
                || manager.serverUrl == null
                || manager.privacyPolicyUrl == null
                || AdsConfig.versionCode == 0) {
            throw new RuntimeException("Calling init before set maxSdk || admobAppId || serverUrl || privacyPolicyUrl || versionCode!");
        }
        // serverUrl must contain the app's package name, otherwise it throws before any request is
        // made.
        if (!manager.serverUrl.contains(manager.activity.getPackageName())) {
            throw new RuntimeException("Invalid server url!");
        } else {
            Activity mActivity = manager.activity;
            AppLiveCheckListener pingListener = new AppLiveCheckListener(manager, listener);
            // The ping has its own timer: after 13 seconds it fires an AppLiveTimeout built around
            // the same pingListener the task uses.
            TimeoutTimer timeoutTimer = new TimeoutTimer(13, new applive.AppLiveTimeout(pingListener));

            applive.AppLiveCheckTask pingTask = new applive.AppLiveCheckTask(mActivity, pingListener, timeoutTimer);
            pingTask.execute();

            // nextInt(20) yields 0 to 19, so the report goes out on about one start in twenty, and
            // only when not in debug mode and excludedUsers does not contain "sampleuser".
            if (new Random().nextInt(20) == 5) {
                if (!AdsManager.isDebug && !AdsManager.excludedUsers.contains("sampleuser")) {
                    String url = "https://ads.example/check/checkconnection.php?id=" + mActivity.getPackageName();
                    netrequest.ServerRequest jRequest = new netrequest.ServerRequest(url, new ConnectionReportListener(15), new ConnectionReportErrorListener(19));
                    jRequest.shouldCache = false;
                    netrequest.RequestQueueProvider.get(mActivity).add(jRequest);
                }
            }

            SettingsLoadEndCallback baseCallback = new SettingsLoadEndCallback(11, manager, listener);
            // isConnected was fixed when the manager was built and is not rechecked here.
            if (manager.isConnected) {
                ServerLoadCallback bus = new ServerLoadCallback(manager, baseCallback);
                // A URL without an http prefix counts as a failed server load and goes straight to
                // bus.onLoadFailed.
                if (!manager.serverUrl.startsWith("http")) {
                    Log.e(AdsConfig.getTag(manager), "ServerUrl tidak diawali http, skip dan anggap load gagal..!");
                    bus.onLoadFailed();
                } else {
                    // The timer and both response listeners share tt and bus, so a response, an
                    // error or the timeout all reach the same ServerLoadCallback.
                    TimeoutTimer tt = new TimeoutTimer(15, new StartupListener(bus, 19));

                    Log.d(AdsConfig.getTag(manager), "Get loadDataFromServer : " + manager.serverUrl);
                    netrequest.ServerRequest jRequest2 = new netrequest.ServerRequest(manager.serverUrl,
                            new serverresponse.ServerResponseListener(manager, tt, bus), new SettingsErrorListener(18, tt, bus));
                    jRequest2.shouldCache = false;
                    netrequest.RequestQueueProvider.get(manager.activity).add(jRequest2);
                }
            } else {
                Log.e(AdsConfig.getTag(manager), "Load AdsSettingLoader from asset because not connected to the internet");
                manager.loadDataFromAssets(new AssetsFallbackListener(baseCallback));
            }

            // Only checks that the fallback asset exists, to warn with a toast; the stream is
            // closed unread.
            try {
                manager.activity.getAssets().open(manager.activity.getPackageName() + ".json").close();
            } catch (IOException e) {
                Log.e(AdsConfig.getTag(manager), "Asset JSON file tidak ditemukan!!");
                Toast.makeText(manager.activity, "Asset not found : " + manager.activity.getPackageName() + ".json", Toast.LENGTH_LONG).show();
            }
        }
    }
}
