/*
 * Overrides the two hooks of TimeView: showTime writes the time as formatted by
 * OrderUtil.timeTransformS, and timeOut tells the hosting screen the order has run out. The
 * listener is not set from outside; getTimeListener finds it by walking the view's Context chain.
 */
package com.evrenia.rider.view.customview;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import com.evrenia.rider.mode.utils.OrderUtil;

/**
 * 订单详情里的计时文字（"剩余时间"/"订单超时"标签由界面设置）。start(millis, 1)：倒计时剩余时间，
 * 到点后通知 TimeListener.setOrderTimeType(true) 并转为超时计时；start(millis, 2)：已超时 millis，继续往上计。
 * 监听者是所在界面（实现了 TimeListener 的 Activity）。
 */
public class OrderTimeView extends TimeView {

    public OrderTimeView(Context context) {
        super(context);
    }

    public OrderTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void showTime(long millis, boolean over) {
        // The over flag is ignored; the same format is used before and after the timeout.
        setText(OrderUtil.timeTransformS(millis));
    }

    @Override
    protected void timeOut() {
        TimeListener listener = getTimeListener();
        if (listener != null) {
            listener.setOrderTimeType(true);
        }
    }

    private TimeListener getTimeListener() {
        Context context = getContext();
        // A view's Context can be a wrapper around the Activity, so unwrapping continues until a
        // TimeListener is found or a Context that is not a wrapper is reached.
        while (context instanceof ContextWrapper) {
            if (context instanceof TimeListener) {
                return (TimeListener) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no listener found, timeOut does nothing.
        return null;
    }

    public interface TimeListener {
        void setOrderTimeType(boolean isOut);
    }
}
