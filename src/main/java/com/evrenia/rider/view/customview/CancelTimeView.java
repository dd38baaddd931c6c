/*
 * Counts down in a text view using a main-looper Handler and a tick Runnable that posts itself
 * again. start records an end time on the elapsedRealtime clock, so changes to the wall clock do
 * not affect it. Each tick shows the remaining seconds and posts the next tick, and at zero it
 * clears running and calls the listener with true. Detaching removes pending ticks but leaves
 * running set, so reattaching resumes against the same end time.
 */
package com.evrenia.rider.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 抢单后两分钟内可取消：start(millis) 倒数剩余的可取消时间，显示"取消订单(N秒)"，
 * 到点后回调 TimeListener.setTimerVisibility(true)。
 */
public class CancelTimeView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * End of the countdown in elapsedRealtime milliseconds.
     */
    private long endTime;
    /**
     * True from start until expiry or stop; detaching does not clear it.
     */
    private boolean running;
    private TimeListener timeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            // Also reached at once when start gets zero or a negative value, so the listener fires
            // right away.
            if (left <= 0) {
                running = false;
                if (timeListener != null) {
                    timeListener.setTimerVisibility(true);
                }
                return;
            }
            // 向上取整到秒，120000 毫秒显示 120 秒
            setText("取消订单(" + ((left + 999) / 1000) + "秒)");
            // Capped at the time left, so the last tick lands on the end time; for example 1500 ms
            // left shows 2 s, the next tick 1000 ms later shows 1 s, and 500 ms after that the
            // countdown ends.
            handler.postDelayed(this, Math.min(1000, left));
        }
    };

    public CancelTimeView(Context context) {
        super(context);
    }

    public CancelTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CancelTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public void start(long millis) {
        // Removes any earlier tick chain, so two chains never run at once.
        stop();
        endTime = SystemClock.elapsedRealtime() + millis;
        running = true;
        // Runs at once so the text shows without waiting a second.
        tick.run();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Removed first so the immediate run does not add a second chain; if the time ran out
            // while detached, this run calls the listener.
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks while off screen.
        handler.removeCallbacks(tick);
    }

    public interface TimeListener {
        void setTimerVisibility(boolean isStop);
    }
}
