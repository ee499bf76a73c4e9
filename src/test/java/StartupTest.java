/*
 * Checks the splash start-up path under Robolectric. Settings come from a local HTTP server or,
 * when no server is running, from the bundled asset; then networks are ordered and started, push
 * and app-live state are set, and the intro menu opens. Other tests call AdsManager.loadFromJson
 * and AdsInitializer directly to cover refusals, weighted ordering, bad JSON and the app-live
 * override. Every piece of state involved is static, so reset clears it before each test and stop
 * frees the server port.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.loader.AdsInitializer;
import ads.loader.AdsManager;
import ads.loader.AppLiveCheckListener;
import ads.loader.NetworkStatus;
import ads.loader.SettingsLoadEndCallback;
import ads.loader.StartupListener;
import adsconfig.AdsConfig;
import adsparser.AdsJsonParser;
import applive.AppLiveState;
import id.dalvaro.khanza.core.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Under big_order, admob (50) and max (30) lead and fan2 (10) follows. unity's zero weight and
     * the unknown name typo are dropped. Tests swap appLiveOverride and oneSignalAppId with
     * replace.
     */
    static final String SETTINGS = "{global: {initMode: 'none', adOrderMode: 'big_order', appLiveOverride: 'auto',"
            + " oneSignalAppId: 'off'}, networks: [{name: 'max', weight: 30}, {name: 'admob', weight: 50},"
            + " {name: 'unity', weight: 0}, {name: 'typo', weight: 90}, {name: 'fan2', weight: 10}]}";

    HttpServer server;
    String result;
    /**
     * JUnit builds a new test object per test, so result starts null in each test and holds the
     * last outcome.
     */
    final AdsManager.SettingsListener listener = new AdsManager.SettingsListener() {
        public void onSuccess() { result = "success"; }
        public void onFailure() { result = "failure"; }
    };

    @Before
    public void reset() {
        // These statics outlive a single test, so each is cleared before the next test runs.
        AdsJsonParser.current = null;
        AdsConfig.adOrder = "";
        AdsConfig.versionCode = 0;
        AppLiveState.isLive = false;
        OneSignal.appId = null;
        NetworkStatus.ready.clear();
    }

    @After
    public void stop() {
        // Only the served-settings test starts a server, and stopping it frees port 8089.
        if (server != null) {
            server.stop(0);
        }
    }

    static AdsManager manager(boolean isDebug) {
        // buildActivity without create leaves SplashActivity's own start-up unrun.
        return new AdsManager(Robolectric.buildActivity(SplashActivity.class).get(), isDebug);
    }

    SplashActivity startApp() throws InterruptedException {
        // setupActivity runs create, start and resume, which starts the real start-up.
        // AppRun.runUntil is given isFinishing as its end condition, and the next activity started
        // must be the intro menu.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AppRun.runUntil(splash::isFinishing);
        assertEquals("id.dalvaro.khanza.core.activity.IntroMenuActivityAd",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void servedSettingsStartTheOrderedNetworksThenTheIntroMenu() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        // Serves files under stubs/server by request path on 8089, the host and port the manager's
        // URLs use.
        server.createContext("/", exchange -> {
            File file = new File("stubs/server" + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A missing or empty file is sent with length -1, which tells HttpServer there is no
            // body; a missing file also gets 404.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        startApp();
        // These values come from the served JSON, not from SETTINGS.
        assertEquals("admob->max->unity", AdsConfig.adOrder);
        assertEquals(true, NetworkStatus.ready.get("unity"));
        assertEquals("served-onesignal-app-id", OneSignal.appId);
        assertTrue(AppLiveState.isLive);
    }

    @Test
    public void withoutServerTheBundledAssetLoads() throws Exception {
        // With no server on 8089 the bundled asset's settings are used, and its order may come
        // either way round.
        startApp();
        assertTrue(AdsConfig.adOrder, AdsConfig.adOrder.matches("fan->vungle|vungle->fan"));
        assertEquals(true, NetworkStatus.ready.get("vungle"));
        // This path never gives OneSignal an app id.
        assertNull(OneSignal.appId);
    }

    @Test
    public void startInitRefusesMissingSettingsAndAForeignServerUrl() {
        AdsManager manager = manager(true);
        AdsInitializer initializer = new AdsInitializer(manager, new StartupListener(manager.activity, 1));
        // A fresh manager, with versionCode 0 from reset, is refused.
        assertThrows(RuntimeException.class, initializer::startInit);
        manager.admobAppId = "app";
        manager.privacyPolicyUrl = "http://127.0.0.1:8089/privacy-policy.html";
        manager.serverUrl = "http://127.0.0.1:8089/other.json";
        AdsConfig.versionCode = 1;
        // With the other fields filled, the remaining refusal is of the local other.json URL, and
        // it carries this message.
        assertEquals("Invalid server url!", assertThrows(RuntimeException.class, initializer::startInit).getMessage());
    }

    @Test
    public void networkOrderDropsZeroWeightsAndUnknownNames() {
        AdsManager manager = manager(false);
        manager.loadFromJson(SETTINGS, listener);
        assertEquals("success", result);
        assertEquals("admob->max->fan2", AdsConfig.adOrder);
        // Replacing "30" zeroes only max, leaving admob and fan2. percent_order may give either
        // order, so both are accepted.
        manager.loadFromJson(SETTINGS.replace("big_order", "percent_order").replace("30", "0"), listener);
        assertTrue(AdsConfig.adOrder, AdsConfig.adOrder.matches("admob->fan2|fan2->admob"));
    }

    @Test
    public void rejectedJsonFailsAndIsNotKept() {
        AdsManager manager = manager(false);
        // JSON without networks is rejected through onFailure.
        manager.loadFromJson("{global: {initMode: 'none'}}", listener);
        assertEquals("failure", result);
        manager.loadFromJson("not json", listener);
        // The current settings were null after reset, so a null here shows that neither rejected
        // input was stored.
        assertNull(AdsConfig.getSettings(manager.activity));
    }

    @Test
    public void appLiveOverrideDecidesWhatCountsAsLive() {
        List<Boolean> answers = new ArrayList<>();
        AdsManager manager = manager(false);
        manager.loadFromJson(SETTINGS.replace("'auto'", "'true'"), listener);
        // With the 'true' override, a false live check still counts as live, and only one answer,
        // true, is recorded across both calls.
        new AppLiveCheckListener(manager, answers::add).onAppLiveChecked(false);
        new SettingsLoadEndCallback(11, manager, answers::add).run();
        assertEquals(List.of(true), answers);
        assertTrue(AppLiveState.isLive);

        manager = manager(false);
        manager.loadFromJson(SETTINGS.replace("'auto'", "'false'"), listener);
        new AppLiveCheckListener(manager, answers::add).onAppLiveChecked(true);
        new SettingsLoadEndCallback(11, manager, answers::add).run();
        // With 'false', a true check leaves AppLiveState off, yet the one answer added is true, so
        // answers do not mirror the live flag.
        assertEquals(List.of(true, true), answers);
        assertEquals(false, AppLiveState.isLive);
    }

    @Test
    public void openedNotificationOpensTheLaunchActivity() {
        // A oneSignalAppId other than 'off' makes loading register a notification-opened handler.
        manager(false).loadFromJson(SETTINGS.replace("'off'", "'push-id'"), listener);
        // Calling the handler as the SDK would on a tap must start SplashActivity from the
        // application.
        OneSignal.notificationOpenedHandler.notificationOpened();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
