/*
 * Connects an OrderPromAdapter.ViewHolder to its row. The constructor looks up four text views by
 * id and stores them in the holder. unbind nulls those fields and the target, so a second unbind
 * throws.
 */
package com.evrenia.rider.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class OrderPromAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderPromAdapter.ViewHolder target;

    @UiThread
    public OrderPromAdapter$ViewHolder_ViewBinding(OrderPromAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not a TextView, and it
        // names the field in the message.
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.tvFoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_food_label, "field 'tvFoodLabel'", TextView.class);
        target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_count, "field 'tvFoodCount'", TextView.class);
        target.tvDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_dishes_price, "field 'tvDishesPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPromAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFoodName = null;
        target.tvFoodLabel = null;
        target.tvFoodCount = null;
        target.tvDishesPrice = null;
    }
}
