/*
 * Connects a withdrawal-row holder to its five text views by id and provides unbind to drop them.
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

public class GetCashAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GetCashAdapter.ViewHolder target;

    @UiThread
    public GetCashAdapter$ViewHolder_ViewBinding(GetCashAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent from
        // the row or the view is not a TextView.
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
        target.tvGetCashTime = Utils.findRequiredViewAsType(source, R.id.tv_get_cash_time, "field 'tvGetCashTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetCashAdapter.ViewHolder target = this.target;
        // Nulling target first means a repeated unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankName = null;
        target.tvCardNumber = null;
        target.tvState = null;
        target.tvCashMoney = null;
        target.tvGetCashTime = null;
    }
}
