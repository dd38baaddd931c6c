/*
 * Attaches a dish-row holder to its four text views by id, and unbind releases them.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.evrenia.rider.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class DishesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DishesAdapter.ViewHolder target;

    @UiThread
    public DishesAdapter$ViewHolder_ViewBinding(DishesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the view with that id is missing or is not a TextView; the quoted
        // field name is what the error message reports.
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.tvFoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_food_label, "field 'tvFoodLabel'", TextView.class);
        target.tvFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_food_count, "field 'tvFoodCount'", TextView
                .class);
        target.tvDishesPrice = Utils.findRequiredViewAsType(source, R.id.tv_dishes_price, "field 'tvDishesPrice'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DishesAdapter.ViewHolder target = this.target;
        // target is cleared before the fields, so calling unbind twice throws instead of passing
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFoodName = null;
        target.tvFoodLabel = null;
        target.tvFoodCount = null;
        target.tvDishesPrice = null;
    }
}
