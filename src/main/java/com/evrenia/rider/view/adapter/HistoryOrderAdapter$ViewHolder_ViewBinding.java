/*
 * Binds a history-order row holder to its six text views and the clickable content layout by id,
 * and unbind releases them. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's binary name plus _ViewBinding. The binding keeps the holder only until unbind.
 */
package com.evrenia.rider.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class HistoryOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryOrderAdapter.ViewHolder target;

    @UiThread
    public HistoryOrderAdapter$ViewHolder_ViewBinding(HistoryOrderAdapter.ViewHolder target, View
           source) {
        this.target = target;

        // The split string literals join into the same "field 'name'" message, which is reported
        // when a lookup fails because the id is missing or the view has another type.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field " +
               "'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field " +
               "'tvOrderTime'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field " +
               "'tvOrderMoney'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name,
                "field 'tvCustomerName'", TextView.class);
        target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address,
                "field 'tvCustomerAddress'", TextView.class);
        target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field" +
                " 'tvOrderContent'", TextView.class);
        // llContent is looked up as a LinearLayout because the adapter sets the row's click
        // listener on it.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field " +
               "'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOrderAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field ensures the holder no longer references the row's views after
        // unbinding.
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvOrderMoney = null;
        target.tvCustomerName = null;
        target.tvCustomerAddress = null;
        target.tvOrderContent = null;
        target.llContent = null;
    }
}
