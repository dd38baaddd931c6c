package com.evrenia.rider.view.customview;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.evrenia.rider.mode.utils.OrderUtil;

/**
 * 订单详情里的计时文字（"剩余时间"/"订单超时"标签由界面设置）。start(millis, 1)：倒计时剩余时间，
 * 到点后通知 TimeListener.setOrderTimeType(true) 并转为超时计时；start(millis, 2)：已超时 millis，继续往上计。
 * 监听者是所在界面（实现了 TimeListener 的 Activity）。
 */
public class OrderTimeView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * mode 1 为截止时刻，mode 2 为超时开始时刻（SystemClock.elapsedRealtime）
     */
    private long baseTime;
    private int mode;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    public OrderTimeView(Context context) {
        super(context);
    }

    public OrderTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millis, int mode) {
        stop();
        this.mode = mode;
        long now = SystemClock.elapsedRealtime();
        baseTime = mode == 1 ? now + millis : now - millis;
        running = true;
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
                setText(OrderUtil.timeTransformS(baseTime - now));
                return;
            }
            // 倒计时结束，从截止时刻开始计超时
            mode = 2;
            TimeListener listener = getTimeListener();
            if (listener != null) {
                listener.setOrderTimeType(true);
            }
        }
        setText(OrderUtil.timeTransformS(now - baseTime));
    }

    private TimeListener getTimeListener() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof TimeListener) {
                return (TimeListener) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    public interface TimeListener {
        void setOrderTimeType(boolean isOut);
    }
}
