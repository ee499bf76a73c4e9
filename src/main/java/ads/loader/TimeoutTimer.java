/*
 * Wraps a CountDownTimer, started on construction, as a one-shot timeout: after the given seconds
 * it marks itself stopped and calls the listener. cancel tells the caller whether it got in before
 * that. Ticks every 99 ms are ignored, so only the finish matters.
 */
package ads.loader;

import android.os.CountDownTimer;

public final class TimeoutTimer {
    public boolean isRunning = true;
    public final CountDownTimer countDownTimer;

    public interface TimeoutListener {
        void onTimeout();
    }

    public TimeoutTimer(long seconds, TimeoutListener timeoutListener) {
        this.countDownTimer = new CountDownTimer(seconds * 1000, 99L) {
            @Override
            public final void onTick(long millisUntilFinished) {}

            @Override
            public final void onFinish() {
                TimeoutTimer.this.isRunning = false;
                timeoutListener.onTimeout();
            }
        }.start();
    }

    // Stops the timer; returns false if the timeout has already fired
    public final boolean cancel() {
        countDownTimer.cancel();
        return isRunning;
    }
}
