/*
 * Each init method passes the activity and the network's appId to one SDK's initialize call,
 * together with a callback built by ready, so all eight networks finish the same way. The callback
 * records the network name as ready in NetworkStatus, then calls the listener with true. A network
 * whose SDK never runs the callback stays absent from NetworkStatus, and its listener is never
 * told. Callers should treat a network as usable only once their listener has run.
 */
package ads.loader;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.smaato.sdk.core.SmaatoSdk;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import adsmodel.AdNetwork;

/**
 * Starts each network's SDK with the network's appId; when the SDK answers, the network is marked
 * ready and the listener is told.
 */
public final class NetworkInitializer {
    public static boolean initialized;

    /**
     * Receives the end of one network's init; the shown code only ever passes true.
     */
    public interface InitListener {
        void onComplete(boolean success);
    }

    public static void initAdmob(AdNetwork network, Activity activity, InitListener listener) {
        MobileAds.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initMax(AdNetwork network, Activity activity, InitListener listener) {
        AppLovinSdk.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initFan(AdNetwork network, Activity activity, InitListener listener) {
        AudienceNetworkAds.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initIron(AdNetwork network, Activity activity, InitListener listener) {
        IronSource.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initStartApp(AdNetwork network, Activity activity, InitListener listener) {
        StartAppSDK.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initUnity(AdNetwork network, Activity activity, InitListener listener) {
        UnityAds.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initVungle(AdNetwork network, Activity activity, InitListener listener) {
        Vungle.initialize(activity, network.appId, ready(network, listener));
    }

    public static void initSmaato(AdNetwork network, Activity activity, InitListener listener) {
        SmaatoSdk.initialize(activity, network.appId, ready(network, listener));
    }

    /**
     * The status is set before the listener runs, so the listener already finds the network marked
     * ready in NetworkStatus.
     */
    private static Runnable ready(AdNetwork network, InitListener listener) {
        return () -> {
            NetworkStatus.setStatus(network.name, true);
            listener.onComplete(true);
        };
    }
}
