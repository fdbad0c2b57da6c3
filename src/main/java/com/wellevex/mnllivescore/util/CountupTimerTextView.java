/*
 * Drives a one-second loop on the view's own message queue. start shows the current minute and
 * posts the tick; each tick advances the count, redraws and reposts itself until stop removes it.
 * The count is kept in seconds, but only whole minutes are shown.
 */
package com.wellevex.mnllivescore.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts a game's minutes up: start() shows the minute set by setInitValue, then
 * ticks once a second, shows each whole minute it reaches and hands every second to its Timer.
 */
public class CountupTimerTextView extends TextView {

    /**
     * Told each second of the count, in seconds since minute 0.
     */
    public interface Timer {
        void setSecond(long second);
    }

    private static final long TICK_MILLIS = 1000;

    private Timer timer;
    private long second;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts before showing. After setInitValue(35), second is 2100 and the display reads
            // 35 until the 60th tick makes it 2160 and 36.
            second++;
            show();
            if (timer != null) {
                timer.setSecond(second);
            }
            postDelayed(this, TICK_MILLIS);
        }
    };

    public CountupTimerTextView(Context context) {
        super(context);
    }

    public CountupTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Timer timer) {
        this.timer = timer;
    }

    public void setInitValue(int minute) {
        // 60L keeps the product in long arithmetic.
        second = minute * 60L;
    }

    public void start() {
        // Removing any pending tick first keeps a second start from running two loops that would
        // count twice as fast.
        stop();
        show();
        postDelayed(tick, TICK_MILLIS);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private void show() {
        setText(String.valueOf(second / 60));
    }
}
