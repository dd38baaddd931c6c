/*
 * Attaches seven RedPacketActivity fields to views found by id, under the window's decor view
 * unless a source view is given. Clicks on the get text and the close image both go to the same
 * onViewClicked through debouncing listeners, so that method must tell them apart by view. unbind
 * nulls the fields and removes both listeners, and may run only once.
 */
package com.evrenia.rider.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evrenia.rider.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * Kept so unbind can remove the get view's click listener.
   */
  private View tvGetView;

  /**
   * The close image has no field in the Activity; this reference exists only so its listener can
   * be removed.
   */
  private View imgCloseView;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
    target.tvTodayTaskRate = Utils.findRequiredViewAsType(source, R.id.tv_today_task_rate, "field 'tvTodayTaskRate'", TextView.class);
    target.progressRate = Utils.findRequiredViewAsType(source, R.id.progress_rate, "field 'progressRate'", RoundCornerProgressBar.class);
    target.tvPacketMoney = Utils.findRequiredViewAsType(source, R.id.tv_packet_money, "field 'tvPacketMoney'", TextView.class);
    // Looked up once and used both as the tvGet field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    tvGetView = view;
    // The debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'tvRedPacketCount'", TextView.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    // Only a click handler is bound here, so no field in the Activity is set.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.tvTodayOrderCount = null;
    target.tvTodayTaskRate = null;
    target.progressRate = null;
    target.tvPacketMoney = null;
    target.tvGet = null;
    target.tvRedPacketCount = null;
    target.lvData = null;

    // Removing both listeners also drops their references to the Activity.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
