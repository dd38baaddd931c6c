/*
 * Connects an OrderFragment to its inflated layout. The constructor looks up fifteen views by
 * resource id and stores them into the fragment's fields. It also wires six clickable views to the
 * fragment's single onViewClicked handler. unbind reverses both steps: it nulls the fragment's
 * view fields, removes the six listeners, and may be called only once per binder. The six click
 * views are kept in this binder's own fields because only unbind needs them afterwards.
 */
package com.evrenia.rider.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;

import ezy.ui.layout.LoadingLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private OrderFragment target;

  /**
   * Views whose listeners unbind must remove; of these, only llNewOrderCome is also stored on the
   * fragment.
   */
  private View llNewOrderComeClickView;
  private View imgScanClickView;
  private View imgSearchClickView;
  private View tvStartWorkClickView;
  private View llSelectDormClickView;
  private View llSelectGroupClickView;

  /**
   * Must run on the main thread after the layout has been inflated. Any listed id missing from
   * source, or a view of the wrong class, makes the lookup throw with the field or method named in
   * the message.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    // Reused holder for each view that gets a click listener, so the same instance can be both
    // cast into a field and given the listener.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", RecyclerView.class);
    target.rbtAllSs = Utils.findRequiredViewAsType(source, R.id.rbt_all_ss, "field 'rbtAllSs'", RadioButton.class);
    target.rbtBoySs = Utils.findRequiredViewAsType(source, R.id.rbt_boy_ss, "field 'rbtBoySs'", RadioButton.class);
    target.rbtGirlSs = Utils.findRequiredViewAsType(source, R.id.rbt_girl_ss, "field 'rbtGirlSs'", RadioButton.class);
    target.tvNewOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_new_order_come, "field 'tvNewOrderCount'", TextView.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast, keeping one instance for both uses.
    view = Utils.findRequiredView(source, R.id.ll_new_order_come, "field 'llNewOrderCome' and method 'onViewClicked'");
    target.llNewOrderCome = Utils.castView(view, R.id.ll_new_order_come, "field 'llNewOrderCome'", LinearLayout.class);
    llNewOrderComeClickView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the sources apart by
    // the passed view's id; the debouncing base ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refresh'", SmartRefreshLayout.class);
    target.llNoWork = Utils.findRequiredViewAsType(source, R.id.ll_noWork, "field 'llNoWork'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.imgDormType = Utils.findRequiredViewAsType(source, R.id.img_dorm_type, "field 'imgDormType'", ImageView.class);
    target.tvDormType = Utils.findRequiredViewAsType(source, R.id.tv_dorm_type, "field 'tvDormType'", TextView.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    target.llSx = Utils.findRequiredViewAsType(source, R.id.ll_sx, "field 'llSx'", LinearLayout.class);
    // This view is clicked but not stored on the fragment, so only its id has to exist and its
    // class is not checked.
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_work, "method 'onViewClicked'");
    tvStartWorkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_dorm, "method 'onViewClicked'");
    llSelectDormClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_group, "method 'onViewClicked'");
    llSelectGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. Copying target into a local and nulling the field
   * first makes a second call hit the IllegalStateException instead of clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.lvData = null;
    target.rbtAllSs = null;
    target.rbtBoySs = null;
    target.rbtGirlSs = null;
    target.tvNewOrderCount = null;
    target.llNewOrderCome = null;
    target.loading = null;
    target.refresh = null;
    target.llNoWork = null;
    target.editSearch = null;
    target.imgDormType = null;
    target.tvDormType = null;
    target.tvGroupType = null;
    target.llSx = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // fragment, so a view that outlives the fragment no longer keeps it reachable.
    llNewOrderComeClickView.setOnClickListener(null);
    llNewOrderComeClickView = null;
    imgScanClickView.setOnClickListener(null);
    imgScanClickView = null;
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    tvStartWorkClickView.setOnClickListener(null);
    tvStartWorkClickView = null;
    llSelectDormClickView.setOnClickListener(null);
    llSelectDormClickView = null;
    llSelectGroupClickView.setOnClickListener(null);
    llSelectGroupClickView = null;
  }
}
