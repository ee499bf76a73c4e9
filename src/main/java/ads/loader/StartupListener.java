/*
 * One class serves two roles chosen by variant. Target is cast to a LoadCallback for variant 19
 * and to an Activity for variant 1, so the target passed to the constructor must match the variant
 * or the cast throws ClassCastException.
 */
package ads.loader;

import android.app.Activity;
import android.content.Intent;

import id.dalvaro.khanza.core.activity.IntroMenuActivityAd;

/**
 * Variant 19 is the settings server's timeout: the load counts as failed. Variant 1 is the
 * splash's end of start-up: the app-live answer opens the intro menu once and closes the splash.
 */
public final class StartupListener implements TimeoutTimer.TimeoutListener, AdsManager.AppLiveListener {
    public final Object target;
    public final int variant;
    /**
     * Guards variant 1 so that a repeated app-live answer cannot start the intro menu a second
     * time.
     */
    public boolean done;

    public StartupListener(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void onTimeout() {
        switch (this.variant) {
            case 19:
                ((AdsManager.LoadCallback) target).onLoadFailed();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAppLiveChecked(boolean isLive) {
        switch (this.variant) {
            case 1: {
                Activity splash = (Activity) target;
                // The menu opens whether isLive is true or false; the value is not read here.
                if (!done) {
                    done = true;
                    splash.startActivity(new Intent(splash, IntroMenuActivityAd.class));
                    // finish() closes the splash so back does not return to it; AppRun waits on
                    // isFinishing for exactly this.
                    splash.finish();
                }
                return;
            }
            default:
                return;
        }
    }
}
