/*
 * Connects MyWalletActivity to its layout. Only the balance text view is stored on the activity.
 * The poundage link, the withdraw button and both record tabs are bound as click targets only,
 * each sending debounced clicks to onViewClicked. Those four views are kept in this object so
 * unbind can remove their listeners. After unbind, the activity's balance field and all view
 * references are cleared, and a second call throws.
 */
package com.evrenia.rider.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tvPoundageView;

  private View getCashView;

  private View getCashRecordView;

  private View transactionRecordView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // When no root is given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // The lookup checks that the view exists and is a TextView before it is assigned.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The poundage view is looked up as a click target only and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_poundage, "method 'onViewClicked'");
    tvPoundageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_cash, "method 'onViewClicked'");
    getCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_get_cash_record, "method 'onViewClicked'");
    getCashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_transaction_record, "method 'onViewClicked'");
    transactionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A binding can be cleared only once, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // Each listener is removed before the view reference is dropped, so later taps no longer reach
    // the activity.
    tvPoundageView.setOnClickListener(null);
    tvPoundageView = null;
    getCashView.setOnClickListener(null);
    getCashView = null;
    getCashRecordView.setOnClickListener(null);
    getCashRecordView = null;
    transactionRecordView.setOnClickListener(null);
    transactionRecordView = null;
  }
}
