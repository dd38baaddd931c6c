/*
 * Connects an OrderGoodsAdapter.ViewHolder to its row views. The constructor looks up five views
 * in the row by id and stores them in the holder's fields. unbind clears those fields and the
 * stored target, so it can run only once.
 */
package com.evrenia.rider.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class OrderGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderGoodsAdapter.ViewHolder target;

    @UiThread
    public OrderGoodsAdapter$ViewHolder_ViewBinding(OrderGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, and
        // the quoted field name appears in that error.
        target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.tvFoodGg = Utils.findRequiredViewAsType(source, R.id.tv_food_gg, "field 'tvFoodGg'", TextView.class);
        target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_count, "field 'tvFoodCount'", TextView.class);
        target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderGoodsAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgFood = null;
        target.tvFoodName = null;
        target.tvFoodGg = null;
        target.tvFoodCount = null;
        target.tvFoodPrice = null;
    }
}
