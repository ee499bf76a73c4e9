/*
 * Holds the ad setup state for one activity and turns a settings JSON into the shared ad
 * configuration. loadFromJson validates the parsed settings, stores them in AdsJsonParser.current,
 * SharedPreferences and AdsConfig.jsonData, and optionally starts OneSignal. It then writes
 * AdsConfig.adOrder as a "->"-joined network list, drawn at random by weight or sorted. With
 * initMode "all" it initializes each listed network and reports completion after a configured
 * delay; otherwise it reports success at once. loadDataFromAssets feeds the packaged JSON into the
 * same path, and checkAppLive combines the configured override with the app-live result.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.OneSignal;

import adsconfig.AdsConfig;

import id.dalvaro.khanza.app.IklanApp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class AdsManager {
    public String admobAppId;
    public String serverUrl;
    public String privacyPolicyUrl;
    public final Activity activity;
    /**
     * Static and shared by all instances; it is tested with contains, so a substring match counts.
     */
    public static String excludedUsers = "";
    /**
     * Static: every new AdsManager overwrites it for all instances.
     */
    public static boolean isDebug;
    public boolean appLive = false;
    /**
     * Replaced by the settings' appLiveOverride in loadFromJson; checkAppLive handles "true" and
     * "false", and treats any other value, such as the default "auto", as no override.
     */
    public String appLiveOverride = "auto";
    /**
     * Computed once in the constructor, so later connectivity changes are not seen.
     */
    public boolean isConnected = false;
    /**
     * Counts checkAppLive calls; only the second call notifies.
     */
    public int checkCount = 0;
    public static String developerName = "Awesome Developer";

    public interface AppLiveListener {
        void onAppLiveChecked(boolean isLive);
    }

    public interface LoadCallback {
        void onLoadFailed();
    }

    public interface AssetsListener {

        void onAssetsFailed();

        void onAssetsLoaded();
    }

    public interface SettingsListener {
        void onSuccess();
        void onFailure();
    }

    public AdsManager(Activity activity, boolean isDebug) {
        AdsManager.isDebug = isDebug;
        // Only warns here, but loadFromJson casts the application to IklanApp when OneSignal is
        // enabled, so that path requires it.
        if (!(activity.getApplication() instanceof IklanApp)) {
            Toast.makeText(activity, "IklanApp not set at Manifest!!!", Toast.LENGTH_LONG).show();
            Log.e(AdsConfig.getTag(this), "IklanApp not set at Manifest!!!");
        }
        this.activity = activity;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when an active network exists and is both connected and available; no active
        // network gives false.
        this.isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }



    /**
     * settingsListener gets onFailure for bad input, onSuccess at the end, or, with initMode
     * "all", is handed to an InitCompleteCallback instead of being called here.
     */
    public final void loadFromJson(String json, SettingsListener settingsListener) {
        adsdata.AdsSettings settings;
        // Null, empty or unparsable JSON leads to onFailure. AdsJsonParser.current is set only
        // once global and networks are found below.
        if (json == null || json.isEmpty() || (settings = adsparser.AdsJsonParser.parse(json)) == null) {
            settings = null;
        }
        if (settings == null) {
            settingsListener.onFailure();
        } else if (settings.global == null) {
            settingsListener.onFailure();
        } else if (settings.networks == null) {
            settingsListener.onFailure();
        } else {
            Log.d(AdsConfig.getTag("AdsSettingsLoaderV2"), "Baca json sukses,, init beberapa variabel yg di perlukan..");
            // From here the parser state, the saved preference copy and AdsConfig.jsonData are
            // replaced before any order or network work, and nothing below restores them.
            adsparser.AdsJsonParser.current = settings;
            Log.i("logadsjson", "Menyimpan json ke sharedPreference..");
            // The raw JSON is saved privately under preferenceKeyForJson /
            // preferenceKeyDataForJson; apply writes it asynchronously.
            SharedPreferences.Editor edit = this.activity.getSharedPreferences("preferenceKeyForJson", Context.MODE_PRIVATE).edit();
            edit.putString("preferenceKeyDataForJson", json);
            edit.apply();
            AdsConfig.jsonData = json;
            adsmodel.GlobalSettings globalSettings = settings.global;
            this.appLiveOverride = globalSettings.appLiveOverride;
            // Any value but "off" is used as the OneSignal app id, so oneSignalAppId must be
            // non-null.
            if (!globalSettings.oneSignalAppId.equals("off")) {
                Log.d(AdsConfig.getTag(this), "OneSignal set TRUE/ENABLE from json");
                IklanApp iklanApp = (IklanApp) this.activity.getApplication();
                String oneSignalAppId = globalSettings.oneSignalAppId;
                Log.d(AdsConfig.getTag(iklanApp), "Init onesignal with appid from json : " + oneSignalAppId);
                OneSignal.g = 7;
                OneSignal.f_3 = 1;
                OneSignal.initWithContext(iklanApp);
                OneSignal.notificationOpenedHandler = new notification.AppNotificationHandler(iklanApp, 17);
                if (OneSignal.o) {
                    OneSignal.h();
                }
                OneSignal.setAppId(oneSignalAppId);
                OneSignal.H(false, null);
            } else {
                Log.d(AdsConfig.getTag(this), "OneSignal set FALSE/DISABLE from json");
            }
            // Only "percent_order" selects the weighted random draw; any other mode sorts with
            // WeightComparator.
            if (globalSettings.adOrderMode.equals("percent_order")) {
                Log.d(AdsConfig.getTag(this), "Urutan ads percent_order dipilih, adnetwork akan diurutkan berdasarkan persentase kemungkinan");
                List networkList = settings.networks;
                ArrayList weightedList = new ArrayList();
                Iterator networkIterator = networkList.iterator();
                while (networkIterator.hasNext()) {
                    adsmodel.AdNetwork network = (adsmodel.AdNetwork) networkIterator.next();
                    // Networks with weight 0 or below, or whose name matches no known prefix, are
                    // left out of the order entirely.
                    if (network.weight > 0 && isKnownNetwork(network.name)) {
                        weightedList.add(new adsmodel.WeightedNetwork(network.name, network.weight));
                    }
                }
                String order = "";
                // count is fixed before the loop because each pass removes one entry, so every
                // kept network is drawn once.
                int count = weightedList.size();
                // Draw networks one by one, each with a chance proportional to its weight
                for (int i = 0; i < count; i++) {
                    Iterator weightIterator = weightedList.iterator();
                    int totalWeight = 0;
                    while (weightIterator.hasNext()) {
                        totalWeight += ((adsmodel.WeightedNetwork) weightIterator.next()).weight;
                    }
                    // Example: weights 60, 30, 10 give a total of 100; a draw of 0–59 picks the
                    // first, 60–89 the second, 90–99 the third. Once the first is removed the
                    // total is 40 and the next draw picks between the other two. The total is
                    // positive because only weights above 0 were kept.
                    int nextInt = new Random().nextInt(totalWeight);
                    int index = 0;
                    int cumulative = 0;
                    while (true) {
                        // The running sum ends equal to totalWeight, which is above nextInt, so
                        // the loop breaks on a valid index before this exit.
                        if (index >= weightedList.size()) {
                            index = -1;
                            break;
                        }
                        cumulative += ((adsmodel.WeightedNetwork) weightedList.get(index)).weight;
                        if (nextInt < cumulative) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    // The first name is written bare and later ones get a "->" prefix, giving for
                    // example "fan->admob->unity".
                    if (order.equals("")) {
                        order = ((adsmodel.WeightedNetwork) weightedList.get(index)).name;
                    } else {
                        order = order + "->" + ((adsmodel.WeightedNetwork) weightedList.get(index)).name;
                    }
                    weightedList.remove(index);
                }
                // With no eligible networks the loop never runs and adOrder becomes the empty
                // string.
                AdsConfig.adOrder = order;
            } else {
                Log.d(AdsConfig.getTag(this), "Urutan ads big_order dipilih, adnetwork akan diurutkan value terbesar ke terendah");
                List networkList = settings.networks;
                ArrayList sortedList = new ArrayList();
                Iterator networkIterator = networkList.iterator();
                while (networkIterator.hasNext()) {
                    adsmodel.AdNetwork network = (adsmodel.AdNetwork) networkIterator.next();
                    if (network.weight > 0 && isKnownNetwork(network.name)) {
                        sortedList.add(new adsmodel.WeightedNetwork(network.name, network.weight));
                    }
                }
                // The order comes from WeightComparator; Collections.sort is stable, so equal
                // weights keep their JSON order.
                Collections.sort(sortedList, new WeightComparator());
                String order = "";
                Iterator sortedIterator = sortedList.iterator();
                while (sortedIterator.hasNext()) {
                    adsmodel.WeightedNetwork weightedNetwork = (adsmodel.WeightedNetwork) sortedIterator.next();
                    if (order.equals("")) {
                        order = weightedNetwork.name;
                    } else {
                        order = order + "->" + weightedNetwork.name;
                    }
                }
                AdsConfig.adOrder = order;
            }
            Log.d(AdsConfig.getTag(this), "Urutan ads : " + AdsConfig.adOrder);
            // Only initMode "all" initializes networks here; any other value goes straight to
            // onSuccess.
            if (globalSettings.initMode.equals("all")) {
                final int initDelaySeconds = globalSettings.initDelaySeconds;
                adinit.InitCompleteCallback initCallback = new adinit.InitCompleteCallback(settingsListener, 16);
                // With ads disabled in debug mode, completion is reported at once and no network
                // is touched.
                if (AdsConfig.adsDisabled && isDebug) {
                    Log.e(AdsConfig.getTag("InitAds"), "Init All Ads network : disable ads");
                    initCallback.onComplete(true);
                    return;
                }
                Log.d(AdsConfig.getTag("InitAds"), "Init All Ads network...");
                NetworkInitLogger initListener = new NetworkInitLogger(7);

                // AdMob and Max are initialized only once, even if listed several times
                boolean initAdmob = true;
                boolean initMax = true;
                for (adsmodel.AdNetwork network : AdsConfig.getSettings(activity).networks) {
                    // contains is a substring test on the order string, so "admob" also matches
                    // when only "admob2" is listed; networks absent from the order are skipped.
                    if (AdsConfig.adOrder.contains(network.name)) {
                        NetworkStatus.setStatus(network.name, false);
                        // Names are matched by prefix, so "admob2" takes the admob branch; a name
                        // with no known prefix has its status set but is not initialized.
                        if (network.name.startsWith("vungle")) {
                            NetworkInitializer.initVungle(network, activity, initListener);
                        } else if (network.name.startsWith("admob")) {
                            if (initAdmob) {
                                NetworkInitializer.initAdmob(network, activity, initListener);
                                initAdmob = false;
                            }
                        } else if (network.name.startsWith("fan")) {
                            NetworkInitializer.initFan(network, activity, initListener);
                        } else if (network.name.startsWith("iron")) {
                            NetworkInitializer.initIron(network, activity, initListener);
                        } else if (network.name.startsWith("max")) {
                            if (initMax) {
                                NetworkInitializer.initMax(network, activity, initListener);
                                initMax = false;
                            }
                        } else if (network.name.startsWith("startapp")) {
                            NetworkInitializer.initStartApp(network, activity, initListener);
                        } else if (network.name.startsWith("unity")) {
                            NetworkInitializer.initUnity(network, activity, initListener);
                        } else if (network.name.startsWith("smaato")) {
                            NetworkInitializer.initSmaato(network, activity, initListener);
                        }
                    }
                }
                // The flag is set right after the init calls are issued, not when they report
                // back.
                NetworkInitializer.initialized = true;
                // The callback runs after initDelaySeconds; for example 3 gives a 3000 ms post.
                // The no-argument Handler posts to the calling thread's Looper, so this must run
                // on a thread that has one.
                new Handler().postDelayed(new AppLiveRunnable(initCallback), initDelaySeconds * 1000L);
                return;
            }
            settingsListener.onSuccess();
        }
    }

    /**
     * synchronized keeps concurrent callers from racing on checkCount.
     */
    public final synchronized void checkAppLive(AppLiveListener appLiveListener) {
        this.checkCount++;
        // Only the second call acts; the first just counts, and later calls do nothing while the
        // count keeps rising.
        if (this.checkCount == 2) {
            // Override "true" reports true before setting AppLiveState.isLive, and returns early.
            if (this.appLiveOverride.equals("true")) {
                appLiveListener.onAppLiveChecked(true);
                Log.d(AdsConfig.getTag(this), "AppLive set override 'true' -> applive sesungguhnya = " + applive.AppLiveState.isLive);
                applive.AppLiveState.isLive = true;
                return;
            } else if (this.appLiveOverride.equals("false")) {
                Log.d(AdsConfig.getTag(this), "AppLive set override 'false' -> applive sesungguhnya = " + applive.AppLiveState.isLive);
                applive.AppLiveState.isLive = false;
            } else if (isDebug) {
                Log.d(AdsConfig.getTag(this), "AppLive set override 'true' because isDebug=true -> applive sesungguhnya = " + applive.AppLiveState.isLive);
                applive.AppLiveState.isLive = true;
            }
            appLiveListener.onAppLiveChecked(this.appLive);
        }
    }

    /**
     * Prefix test against eight network names; an unknown name is logged and returns false, which
     * keeps it out of adOrder.
     */
    public final boolean isKnownNetwork(String networkName) {
        if (networkName.startsWith("smaato")) {
            return true;
        }
        if (networkName.startsWith("vungle")) {
            return true;
        }
        if (networkName.startsWith("max")) {
            return true;
        }
        if (networkName.startsWith("admob")) {
            return true;
        }
        if (networkName.startsWith("startapp")) {
            return true;
        }
        if (networkName.startsWith("unity")) {
            return true;
        }
        if (networkName.startsWith("fan")) {
            return true;
        }
        if (networkName.startsWith("iron")) {
            return true;
        }
        Log.e(AdsConfig.getTag(this), "AdNetwork : '" + networkName + "' tidak dikenal, kemungkinan typo??");
        return false;
    }

    /**
     * Reads <package name>.json from the app assets and passes it to loadFromJson, with
     * assetsListener wrapped in AssetsSettingsListener to receive the outcome.
     */
    public final void loadDataFromAssets(AssetsListener assetsListener) {
        Log.d(AdsConfig.getTag("AdsSettingsLoaderV2"), "Get loadDataFromAssets : " + this.activity.getPackageName() + ".json");
        try {
            InputStream open = this.activity.getAssets().open(this.activity.getPackageName() + ".json");
            byte[] bytes = new byte[open.available()];
            open.read(bytes);
            open.close();
            String json = new String(bytes, StandardCharsets.UTF_8);
            loadFromJson(json, new AssetsSettingsListener(assetsListener));
        } catch (IOException e) {
            Log.d(AdsConfig.getTag("AdsSettingsLoaderV2"), "loadDataFromAssets IOException: " + e.getMessage());
            assetsListener.onAssetsFailed();
        }
    }
}
