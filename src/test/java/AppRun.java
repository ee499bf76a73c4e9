/*
 * Drives the app end to end under Robolectric. The splash is created, then runUntil turns the main
 * looper in small steps until the splash finishes. The intent it started is used to build the
 * intro menu, and the view tree is printed before and after the menu becomes visible. Stepping is
 * needed because the splash's requests finish on other threads, and their results reach the main
 * looper only while it is idled.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adsconfig.AdsConfig;

import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;
import id.dalvaro.khanza.core.activity.SplashActivity;

/**
 * Launcher for runs (mvn -q test -Dtest=AppRun): starts the app as Android would, runs the main
 * looper while the network threads work, opens the screen the splash asks for and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /** Runs the main looper, its clock at most half as fast as real time, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock limit of 30 seconds; past it the run fails with "timed out" instead of
        // hanging.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Advancing the looper clock only 10 ms per 20 ms slept keeps looper timeouts from
            // firing before real network threads have had time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws InterruptedException {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        runUntil(splash::isFinishing);
        // Gives the intent the splash started; if it finished without starting one, next is null
        // and the line below throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== ad order: " + AdsConfig.adOrder + "; opening " + next.getComponent().getShortClassName());
        // Only create() runs here, so the first print shows the layout as onCreate left it, before
        // start and resume.
        ActivityController<IntroMenuActivityAd> menu = Robolectric.buildActivity(IntroMenuActivityAd.class, next).create();
        System.out.println("== ad loading:");
        print(menu.get().getWindow().getDecorView().findViewById(android.R.id.content), "");
        menu.start().resume().visible();
        // idle() runs what the resume posted to the main looper, so the second print shows the
        // views after those posts.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== ad loaded:");
        print(menu.get().getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Views without an id print as a dash; others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
        // Children are printed depth first, each level indented two more spaces.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
