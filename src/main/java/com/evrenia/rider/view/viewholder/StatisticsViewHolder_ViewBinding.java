/*
 * Fills the four text fields of a StatisticsViewHolder from its row view and nulls them again on
 * unbind; no listeners are set. Each lookup throws if the id is missing or the view is not a
 * TextView.
 */
package com.evrenia.rider.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class StatisticsViewHolder_ViewBinding implements Unbinder {
  private StatisticsViewHolder target;

  /**
   * Must run on the main thread, with the holder's inflated row view as source.
   */
  @UiThread
  public StatisticsViewHolder_ViewBinding(StatisticsViewHolder target, View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvOderCount = Utils.findRequiredViewAsType(source, R.id.tv_oder_count, "field 'tvOderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsViewHolder target = this.target;
    // A second unbind throws here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.tvMonthDay = null;
    target.tvOderCount = null;
    target.tvOrderMoney = null;
  }
}
