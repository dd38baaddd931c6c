/*
 * Binds an order row. The constructor fills twenty-five OrderViewHolder fields from the row's
 * views. It routes six clicks to the holder's one onViewClicked method: the two call icons, the
 * action and cancel buttons, the order code and the details text. unbind nulls those fields,
 * detaches the six listeners and can run only once; the click views are held here because only
 * unbind reaches them later.
 */
package com.evrenia.rider.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrenia.rider.R;
import com.evrenia.rider.view.customview.TimeView;

public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrderViewHolder target;

  /**
   * Five of these views are also holder fields; tvOrderDetailsClickView is only a click target.
   */
  private View imgCallToStoreClickView;
  private View imgCallToCustomerClickView;
  private View btButtonContentClickView;
  private View tvOrderCodeClickView;
  private View btCancelOrderClickView;
  private View tvOrderDetailsClickView;

  /**
   * Runs on the main thread with the row's root view as source. A missing id or a view of another
   * class throws, and the message names the field or method.
   */
  @UiThread
  public OrderViewHolder_ViewBinding(final OrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'tvExpectTime'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'tvStateOne'", TextView.class);
    target.llStoreLeft = Utils.findRequiredViewAsType(source, R.id.ll_store_left, "field 'llStoreLeft'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_call_to_store, "field 'imgCallToStore' and method 'onViewClicked'");
    target.imgCallToStore = Utils.castView(view, R.id.img_call_to_store, "field 'imgCallToStore'", ImageView.class);
    imgCallToStoreClickView = view;
    // All six listeners call the same handler, so the holder must branch on the clicked view's id;
    // the debouncing base ignores a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomerDistance = Utils.findRequiredViewAsType(source, R.id.tv_customer_distance, "field 'tvCustomerDistance'", TextView.class);
    target.tvCustomerState = Utils.findRequiredViewAsType(source, R.id.tv_customer_state, "field 'tvCustomerState'", TextView.class);
    target.llCustomerLeft = Utils.findRequiredViewAsType(source, R.id.ll_customer_left, "field 'llCustomerLeft'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_to_customer, "field 'imgCallToCustomer' and method 'onViewClicked'");
    target.imgCallToCustomer = Utils.castView(view, R.id.img_call_to_customer, "field 'imgCallToCustomer'", ImageView.class);
    imgCallToCustomerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rlOrderDetails takes the view with id ll_order_details, and that view must be a
    // RelativeLayout or the lookup throws.
    target.rlOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'rlOrderDetails'", RelativeLayout.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_button_content, "field 'btButtonContent' and method 'onViewClicked'");
    target.btButtonContent = Utils.castView(view, R.id.bt_button_content, "field 'btButtonContent'", Button.class);
    btButtonContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The view must be the app's TimeView class, not just any TextView.
    target.tvTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_view, "field 'tvTimeView'", TimeView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode' and method 'onViewClicked'");
    target.tvOrderCode = Utils.castView(view, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    tvOrderCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRelayName = Utils.findRequiredViewAsType(source, R.id.tv_relay_name, "field 'tvRelayName'", TextView.class);
    target.tvRelayState = Utils.findRequiredViewAsType(source, R.id.tv_relay_state, "field 'tvRelayState'", TextView.class);
    target.llHaveRelay = Utils.findRequiredViewAsType(source, R.id.ll_have_relay, "field 'llHaveRelay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'onViewClicked'");
    target.btCancelOrder = Utils.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'", Button.class);
    btCancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the id must exist here; since the view is not stored in a field, its class is not
    // checked.
    view = Utils.findRequiredView(source, R.id.tv_order_details, "method 'onViewClicked'");
    tvOrderDetailsClickView = view;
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
    // Subclasses that override this must call it. target is nulled before the fields, so a second
    // call throws instead of clearing twice.
    OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvExpectTime = null;
    target.tvStoreDistance = null;
    target.tvStateOne = null;
    target.llStoreLeft = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.imgCallToStore = null;
    target.tvCustomerDistance = null;
    target.tvCustomerState = null;
    target.llCustomerLeft = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.imgCallToCustomer = null;
    target.rlOrderDetails = null;
    target.tvEarnings = null;
    target.btButtonContent = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvTimeView = null;
    target.tvOrderCode = null;
    target.tvRelayName = null;
    target.tvRelayState = null;
    target.llHaveRelay = null;
    target.btCancelOrder = null;

    // Clearing the listeners drops the views' references to the anonymous classes that hold this
    // holder.
    imgCallToStoreClickView.setOnClickListener(null);
    imgCallToStoreClickView = null;
    imgCallToCustomerClickView.setOnClickListener(null);
    imgCallToCustomerClickView = null;
    btButtonContentClickView.setOnClickListener(null);
    btButtonContentClickView = null;
    tvOrderCodeClickView.setOnClickListener(null);
    tvOrderCodeClickView = null;
    btCancelOrderClickView.setOnClickListener(null);
    btCancelOrderClickView = null;
    tvOrderDetailsClickView.setOnClickListener(null);
    tvOrderDetailsClickView = null;
  }
}
