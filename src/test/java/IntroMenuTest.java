/*
 * Drives the intro menu activity under Robolectric with fixed ad settings and ad order. It checks
 * that the banner slot shows a loading placeholder before the first working network's banner, and
 * that each button starts the expected intent. It also checks how placeholders are sized, how
 * network order and widths are resolved, and that load timeouts report failures.
 * AdsJsonParser.current and AdsConfig.adOrder are statics that the activity reads, so they are set
 * before it is built. AdSdkStandIn answers on the main looper, so banners appear only after the
 * looper is idled.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.loader.AdLoadingPlaceholder;
import ads.loader.AdsManager;
import ads.loader.TimeoutTimer;
import ads.timeout.MaxIronAdmobTimeout;
import ads.timeout.MaxVungleTimeout;
import ads.timeout.StartAppFanTimeout;
import adsconfig.AdsConfig;
import adsmodel.AdNetwork;
import adsparser.AdsJsonParser;
import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class IntroMenuTest {
    /**
     * Rebuilt before each test, and rebuilt again inside a test wherever the ad order changes,
     * because the settings are read during create.
     */
    IntroMenuActivityAd menu;
    /**
     * Incremented by the timeout test's lambda, which is why it is a field: a lambda cannot assign
     * a local variable.
     */
    int failed;

    @Before
    public void openMenu() {
        // admob has an empty bannerId, so its request fails in AdSdkStandIn, while max has 'max-1'
        // and succeeds. admob2 has a name and no width.
        AdsJsonParser.current = AdsJsonParser.parse("{global: {showLoadingProgress: true}, networks: [{name: 'admob',"
                + " width: 320, bannerId: ''}, {name: 'max', width: 300, bannerId: 'max-1'}, {name: 'admob2'}]}");
        AdsConfig.adOrder = "admob->max";
        // Only create() runs, so the slot's content can be read before any posted SDK answer
        // arrives.
        menu = Robolectric.buildActivity(IntroMenuActivityAd.class).create().get();
    }

    static String text(View view) {
        // A placeholder is a LinearLayout whose label is child 1, while a loaded banner is itself
        // the TextView that AdSdkStandIn builds.
        return ((TextView) (view instanceof LinearLayout ? ((LinearLayout) view).getChildAt(1) : view)).getText().toString();
    }

    @Test
    public void slotShowsPlaceholderThenTheNextNetworksBannerWhenOneFails() {
        assertEquals("Loading ad...", text(menu.adsLayout.getChildAt(0)));
        // Idling runs the posted answers: admob fails on its empty id, so max is tried and its
        // banner replaces the placeholder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("max banner max-1", text(menu.adsLayout.getChildAt(0)));

        AdsConfig.adOrder = "admob";
        menu = Robolectric.buildActivity(IntroMenuActivityAd.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With admob alone and its request failing, the slot ends empty, with no placeholder left
        // behind.
        assertEquals(0, menu.adsLayout.getChildCount());
    }

    Intent click(View button) {
        button.performClick();
        // Gives null if the click started no activity.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachButtonSendsItsIntent() {
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, click(menu.startAppButton).getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Awesome%20Developer",
                click(menu.moreAppButton).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.khanzasharim.gachakeyboards",
                click(menu.rateAppButton).getDataString());
        // The share button wraps the send intent in EXTRA_INTENT, as a chooser intent does, so the
        // shared text is read from the inner intent.
        Intent send = click(menu.shareAppButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Gacha Keyboards https://play.google.com/store/apps/details?id=com.khanzasharim.gachakeyboards",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void placeholderTakesTheAdTypesSize() {
        AdLoadingPlaceholder placeholder = new AdLoadingPlaceholder(menu);
        // Each row is ad type, minimum width and minimum height in px at xhdpi (density 2). For
        // type 1, 120 px matches AdSize for the 400 dp screen: round(400 × 0.15) = 60 dp, doubled.
        // Type 4 is 300 by 250 dp. An unknown type falls back to 400 by 50 dp.
        int[][] sizes = {{1, 800, 120}, {4, 600, 500}, {-876123, 800, 100}};
        for (int[] size : sizes) {
            placeholder.addLoadingPlaceholder(AdsConfig.getSettings(menu).networks.get(0), size[0], menu.adsLayout);
            // Each call is expected to put its slot at child 0, which is why the loop reads back
            // that index.
            View slot = menu.adsLayout.getChildAt(0);
            assertEquals(size[1], slot.getMinimumWidth());
            assertEquals(size[2], slot.getMinimumHeight());
        }
    }

    @Test
    public void networkOrderPutsTheNamedNetworkFirstAndWidthMatchesByPrefix() {
        AdsConfig.adOrder = "max->admob->fan";
        // A named network moves to the front, and the others keep their order.
        assertArrayEquals(new String[] {"admob", "max", "fan"}, AdLoadingPlaceholder.getNetworkOrder("admob"));
        // A name absent from the order leaves the order unchanged.
        assertArrayEquals(new String[] {"max", "admob", "fan"}, AdLoadingPlaceholder.getNetworkOrder("unity"));
        // admob2 lists no width, and 320 is admob's width, so the name is matched to admob by
        // prefix.
        assertEquals(320, AdLoadingPlaceholder.getNetworkWidth(menu, "admob2"));
        // No entry matches unity, so the fallback width is returned.
        assertEquals(59, AdLoadingPlaceholder.getNetworkWidth(menu, "unity"));
    }

    @Test
    public void timeoutsReportAFailedLoadUnlessCancelled() {
        AdsManager manager = new AdsManager(menu, true);
        AdsManager.LoadCallback callback = () -> failed++;
        // Seven listeners: every timeout class with each index it is given here.
        TimeoutTimer.TimeoutListener[] timeouts = {
            new MaxIronAdmobTimeout(manager, callback, 0), new MaxIronAdmobTimeout(manager, callback, 1),
            new MaxIronAdmobTimeout(manager, callback, 2), new MaxVungleTimeout(manager, callback, 0),
            new MaxVungleTimeout(manager, callback, 1), new StartAppFanTimeout(manager, callback, 0),
            new StartAppFanTimeout(manager, callback, 1)};
        TimeoutTimer fired = null;
        for (TimeoutTimer.TimeoutListener timeout : timeouts) {
            // Only the last timer is kept, and the others stay scheduled so all seven fire.
            fired = new TimeoutTimer(15, timeout);
        }
        // An eighth timer is cancelled at once. true shows it was pending, and its failure must
        // not be counted.
        assertTrue(new TimeoutTimer(15, timeouts[0]).cancel());
        // Sixteen seconds of looper time passes the 15 s delay of every remaining timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(7, failed);
        // A timer that has already fired can no longer be cancelled.
        assertFalse(fired.cancel());
    }
}
