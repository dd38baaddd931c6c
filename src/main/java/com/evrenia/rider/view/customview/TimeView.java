/*
 * A text view that shows an order countdown and then switches to an overdue counter. start records
 * a reference time on SystemClock.elapsedRealtime. The tick runnable redraws through showTime and
 * reposts itself every second on the main looper, and stop removes it. In mode 1 the reference is
 * the deadline; once it passes, showTime switches mode to 2 and calls the timeOut hook, and the
 * same reference is then counted upward as overdue time. Detaching pauses the ticks, and
 * reattaching resumes them while running is still set.
 */
package com.evrenia.rider.view.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;

import com.evrenia.rider.mode.utils.OrderUtil;

/**
 * 订单列表里的计时文字。start(millis, 1)：倒计时剩余时间，到点后转为超时计时；
 * start(millis, 2)：已超时 millis，继续往上计。每秒刷新一次，stop() 停止。
 */
public class TimeView extends AppCompatTextView {
    /**
     * This handler uses the main looper, so every tick runs on the UI thread, where setText is
     * allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * mode 1 为截止时刻，mode 2 为超时开始时刻（SystemClock.elapsedRealtime）
     */
    private long baseTime;
    private int mode;
    /**
     * Set by start and cleared by stop. onAttachedToWindow reads it to decide whether to restart
     * ticking.
     */
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            // Reposting itself keeps one chain of ticks per start. stop and onDetachedFromWindow
            // end the chain with removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millis, int mode) {
        // Removing any pending tick first means a restart never leaves two chains updating the
        // text.
        stop();
        this.mode = mode;
        long now = SystemClock.elapsedRealtime();
        // Example: mode 1 with millis 90000 at now 1000 gives a deadline of 91000. Mode 2 with
        // millis 30000 at now 1000 gives 1000 - 30000 = -29000, so the first tick shows 30 s
        // overdue. Any mode other than 1 takes the overdue formula.
        baseTime = mode == 1 ? now + millis : now - millis;
        running = true;
        // The first tick runs at once, so the text is correct without waiting a second.
        tick.run();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void showTime() {
        long now = SystemClock.elapsedRealtime();
        if (mode == 1) {
            if (baseTime > now) {
                showTime(baseTime - now, false);
                return;
            }
            // 倒计时结束，从截止时刻开始计超时
            mode = 2;
            // The mode was set to 2 just above, so this branch and timeOut are not reached again
            // until the next start.
            timeOut();
        }
        // At the deadline itself (baseTime == now) this shows zero overdue, because the mode 1
        // branch only returns while time remains.
        showTime(now - baseTime, true);
    }

    /**
     * over 为 false 时 millis 是剩余时间，为 true 时是已超时的时间
     */
    protected void showTime(long millis, boolean over) {
        setText(Html.fromHtml(over ? "<font color='#ff5555'>已超时  " + OrderUtil.timeTransformS(millis) + "</font>"
                : "<font color='#999999'>剩余  </font><font color='#1fb49c'>" + OrderUtil.timeTransformS(millis) + "</font>"));
    }

    /**
     * 倒计时走完时调用
     */
    protected void timeOut() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Removing first avoids a second chain if a tick was still queued from before the
            // detach.
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // running is left untouched, so a detached view stops ticking but resumes on reattach.
        handler.removeCallbacks(tick);
    }
}
