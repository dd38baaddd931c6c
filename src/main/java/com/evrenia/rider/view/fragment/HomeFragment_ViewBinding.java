/*
 * Wires a HomeFragment to the views of its inflated layout with ButterKnife. The constructor finds
 * each view by resource id under the given source view and stores it in the matching fragment
 * field. It also hooks fourteen of these views to the fragment's single onViewClicked handler.
 * unbind reverses this: it clears the fragment's fields and detaches every click listener, so the
 * views no longer reference the fragment. unbind may run only once per binding, because it clears
 * the stored target and throws if called again.
 */
package com.evrenia.rider.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.sunsky.marqueeview.MarqueeView;

/**
 * Implements Unbinder so the fragment can keep this object and call unbind when its view is torn
 * down.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is non-null from construction until unbind, and a null value doubles
   * as the already-unbound marker.
   */
  private HomeFragment target;

  /**
   * Each ClickView field keeps the exact view that received a listener so unbind can remove it.
   * rlScanCode and tvComplaints are held only here, because the fragment gets no fields for them.
   */
  private View imgHeadClickView;
  private View cbWorkStateClickView;
  private View rlNewsClickView;
  private View rlMyWalletClickView;
  private View tvHistoryOrderClickView;
  private View tvSendStatisticsClickView;
  private View tvBindZfbClickView;
  private View tvExitClickView;
  private View rlInviteClickView;
  private View rlSignClickView;
  private View tvZbSetClickView;
  private View cbRefreshStateClickView;
  private View rlScanCodeClickView;
  private View tvComplaintsClickView;

  /**
   * Runs on the UI thread because it touches views. Any required id missing under source, or bound
   * to a view of a different class, makes the lookup throw IllegalStateException naming the quoted
   * field or method, so the layout ids and these bindings must stay in step.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener registration.
    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // Clickable views take three steps: an untyped lookup, a checked cast into the field, then a
    // listener. Casting after the lookup lets the same view object serve both the typed field and
    // the stored click view.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Every listener
    // here forwards to the same target.onViewClicked, so that method must tell views apart by the
    // id of v. The listener captures the final target parameter rather than the field, which keeps
    // the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound with one typed lookup and get no listener.
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvTodayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_today_order_count, "field 'tvTodayOrderCount'", TextView.class);
    target.tvAverageUseTime = Utils.findRequiredViewAsType(source, R.id.tv_average_use_time, "field 'tvAverageUseTime'", TextView.class);
    target.tvAccuracyRate = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_rate, "field 'tvAccuracyRate'", TextView.class);
    // The CheckBox still toggles its own checked state on click; the fragment's handler sees the
    // click after the listener is invoked.
    view = Utils.findRequiredView(source, R.id.cb_work_state, "field 'cbWorkState' and method 'onViewClicked'");
    target.cbWorkState = Utils.castView(view, R.id.cb_work_state, "field 'cbWorkState'", CheckBox.class);
    cbWorkStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvWorkStatus = Utils.findRequiredViewAsType(source, R.id.tv_work_status, "field 'tvWorkStatus'", TextView.class);
    target.tvRiderType = Utils.findRequiredViewAsType(source, R.id.tv_rider_type, "field 'tvRiderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'onViewClicked'");
    target.rlNews = Utils.castView(view, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
    rlNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'rlMyWallet' and method 'onViewClicked'");
    target.rlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'rlMyWallet'", RelativeLayout.class);
    rlMyWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
    target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
    tvHistoryOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_statistics, "field 'tvSendStatistics' and method 'onViewClicked'");
    target.tvSendStatistics = Utils.castView(view, R.id.tv_send_statistics, "field 'tvSendStatistics'", TextView.class);
    tvSendStatisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_zfb, "field 'tvBindZfb' and method 'onViewClicked'");
    target.tvBindZfb = Utils.castView(view, R.id.tv_bind_zfb, "field 'tvBindZfb'", TextView.class);
    tvBindZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rlInvite' and method 'onViewClicked'");
    target.rlInvite = Utils.castView(view, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    rlInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The marquee is a library view class, so the cast checks against MarqueeView rather than a
    // platform widget.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rlSign' and method 'onViewClicked'");
    target.rlSign = Utils.castView(view, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    rlSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zb_set, "field 'tvZbSet' and method 'onViewClicked'");
    target.tvZbSet = Utils.castView(view, R.id.tv_zb_set, "field 'tvZbSet'", TextView.class);
    tvZbSetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRefreshStatus = Utils.findRequiredViewAsType(source, R.id.tv_refresh_status, "field 'tvRefreshStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_refresh_state, "field 'cbRefreshState' and method 'onViewClicked'");
    target.cbRefreshState = Utils.castView(view, R.id.cb_refresh_state, "field 'cbRefreshState'", CheckBox.class);
    cbRefreshStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for clicks: the description names just the method, and no fragment field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rl_scan_code, "method 'onViewClicked'");
    rlScanCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern as the scan-code row; onViewClicked receives this view's id to
    // branch on.
    view = Utils.findRequiredView(source, R.id.tv_complaints, "method 'onViewClicked'");
    tvComplaintsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the fragment.
    HomeFragment target = this.target;
    // A repeated call fails fast here instead of dereferencing listeners that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other work means a second call hits the check above, even though
    // the fragment fields are nulled afterward.
    this.target = null;

    // Nulls all 24 fragment view fields so the fragment stops referencing the old view hierarchy.
    // Fragment code that reads them after this point sees null.
    target.refresh = null;
    target.imgHead = null;
    target.tvRiderName = null;
    target.tvTodayOrderCount = null;
    target.tvAverageUseTime = null;
    target.tvAccuracyRate = null;
    target.cbWorkState = null;
    target.tvMyBalance = null;
    target.tvWorkStatus = null;
    target.tvRiderType = null;
    target.rlNews = null;
    target.tvSignTime = null;
    target.rlMyWallet = null;
    target.tvHistoryOrder = null;
    target.tvSendStatistics = null;
    target.tvBindZfb = null;
    target.tvExit = null;
    target.tvSign = null;
    target.rlInvite = null;
    target.marqueeView = null;
    target.rlSign = null;
    target.tvZbSet = null;
    target.tvRefreshStatus = null;
    target.cbRefreshState = null;

    // Removing each listener breaks the chain from view to anonymous listener to fragment; the
    // stored view is then dropped. Every click view set in the constructor is cleared here, so a
    // binding added there needs a matching pair of lines here.
    imgHeadClickView.setOnClickListener(null);
    imgHeadClickView = null;
    cbWorkStateClickView.setOnClickListener(null);
    cbWorkStateClickView = null;
    rlNewsClickView.setOnClickListener(null);
    rlNewsClickView = null;
    rlMyWalletClickView.setOnClickListener(null);
    rlMyWalletClickView = null;
    tvHistoryOrderClickView.setOnClickListener(null);
    tvHistoryOrderClickView = null;
    tvSendStatisticsClickView.setOnClickListener(null);
    tvSendStatisticsClickView = null;
    tvBindZfbClickView.setOnClickListener(null);
    tvBindZfbClickView = null;
    tvExitClickView.setOnClickListener(null);
    tvExitClickView = null;
    rlInviteClickView.setOnClickListener(null);
    rlInviteClickView = null;
    rlSignClickView.setOnClickListener(null);
    rlSignClickView = null;
    tvZbSetClickView.setOnClickListener(null);
    tvZbSetClickView = null;
    cbRefreshStateClickView.setOnClickListener(null);
    cbRefreshStateClickView = null;
    // These two views have no fragment field, so detaching the listener is the only cleanup they
    // get.
    rlScanCodeClickView.setOnClickListener(null);
    rlScanCodeClickView = null;
    tvComplaintsClickView.setOnClickListener(null);
    tvComplaintsClickView = null;
  }
}
