/*
 * Wires an OrderDetailsNewActivity to its layout: the constructor looks up each required view by
 * resource id and stores it in a field on the activity. It also attaches debounced click listeners
 * to nine views, and all of them forward to the activity's single onViewClicked(View). Each
 * clickable view is also kept in this object so unbind() can later detach its listener.
 * Construction needs the activity's views to be in place, and unbind() may run only once, because
 * the second call throws after target has been nulled.
 */
package com.evrenia.rider.view.activity;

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
import com.evrenia.rider.view.customview.CancelTimeView;
import com.evrenia.rider.view.customview.OrderTimeView;
import com.evrenia.rider.view.customview.ShowAllListView;

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as a sign that the
   * bindings were already cleared.
   */
  private OrderDetailsNewActivity target;

  /**
   * These nine fields keep the views that carry click listeners so unbind() can reach them and
   * clear those listeners. Five of them have no field on the activity.
   */
  private View btStateContentClick;
  private View tvCancelTimerClick;
  private View imgCallToCustomerClick;
  private View tvCopyOrderNumberClick;
  private View imgLeftBackClick;
  private View imgCallToRiderClick;
  private View imgCallToShopClick;
  private View tvCopyDayNumberClick;
  private View imgWeichatClick;

  @UiThread
  public OrderDetailsNewActivity_ViewBinding(OrderDetailsNewActivity target) {
    // Uses the window's decor view as the search root, so every id below must already exist in the
    // activity's view hierarchy; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener, whether or not it also needs a
    // field.
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not of the given class. A layout change that drops or retypes a view therefore fails here at
    // bind time instead of later as a NullPointerException.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", OrderTimeView.class);
    target.tvOrderTimeType = Utils.findRequiredViewAsType(source, R.id.tv_order_time_type, "field 'tvOrderTimeType'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderCcTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cc_time, "field 'tvOrderCcTime'", TextView.class);
    target.tvTwoTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_time_label, "field 'tvTwoTimeLabel'", TextView.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
    target.tvThreeTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_three_time_label, "field 'tvThreeTimeLabel'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped and then cast, so the
    // same instance gets the field and the listener. The description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.bt_state_content, "field 'btStateContent' and method 'onViewClicked'");
    target.btStateContent = Utils.castView(view, R.id.bt_state_content, "field 'btStateContent'", Button.class);
    // Kept because unbind() must still reach this view to remove its listener after the activity
    // field is nulled.
    btStateContentClick = view;
    // DebouncingOnClickListener ignores further debounced clicks until a re-enable task it posts
    // to the main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the clicked view, so
        // onViewClicked has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The view at tv_cancel_timer must be a CancelTimeView; any other type there makes castView
    // throw.
    view = Utils.findRequiredView(source, R.id.tv_cancel_timer, "field 'tvCancelTimer' and method 'onViewClicked'");
    target.tvCancelTimer = Utils.castView(view, R.id.tv_cancel_timer, "field 'tvCancelTimer'", CancelTimeView.class);
    tvCancelTimerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain lookups only fill fields; the views get no listener from this class.
    target.imgRiderHead = Utils.findRequiredViewAsType(source, R.id.img_rider_head, "field 'imgRiderHead'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvRiderLabel = Utils.findRequiredViewAsType(source, R.id.tv_rider_label, "field 'tvRiderLabel'", TextView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_to_customer, "field 'imgCallToCustomer' and method 'onViewClicked'");
    target.imgCallToCustomer = Utils.castView(view, R.id.img_call_to_customer, "field 'imgCallToCustomer'", ImageView.class);
    imgCallToCustomerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.img_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShop2Name = Utils.findRequiredViewAsType(source, R.id.tv_shop2_name, "field 'tvShop2Name'", TextView.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", ShowAllListView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // The field tvOrderCreateTime is bound to id tv_order_create_time_t, so renaming that id in
    // the layout must be matched here.
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time_t, "field 'tvOrderCreateTime'", TextView.class);
    target.tvIncomeGs = Utils.findRequiredViewAsType(source, R.id.tv_income_gs, "field 'tvIncomeGs'", TextView.class);
    target.tvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'tvOrderIncome'", TextView.class);
    target.rlPsInfo = Utils.findRequiredViewAsType(source, R.id.rl_ps_info, "field 'rlPsInfo'", RelativeLayout.class);
    target.tvFullTimeRiderName = Utils.findRequiredViewAsType(source, R.id.tv_full_time_rider_name, "field 'tvFullTimeRiderName'", TextView.class);
    target.tvFullTimeRiderUseTime = Utils.findRequiredViewAsType(source, R.id.tv_full_time_rider_use_time, "field 'tvFullTimeRiderUseTime'", TextView.class);
    target.tvPartTimeRiderName = Utils.findRequiredViewAsType(source, R.id.tv_part_time_rider_name, "field 'tvPartTimeRiderName'", TextView.class);
    target.tvPartTimeRiderUseTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time_rider_use_time, "field 'tvPartTimeRiderUseTime'", TextView.class);
    target.llCompleteOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_complete_order_info, "field 'llCompleteOrderInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_orderNumber, "field 'tvCopyOrderNumber' and method 'onViewClicked'");
    target.tvCopyOrderNumber = Utils.castView(view, R.id.tv_copy_orderNumber, "field 'tvCopyOrderNumber'", TextView.class);
    tvCopyOrderNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRiderOrderState = Utils.findRequiredViewAsType(source, R.id.tv_rider_order_state, "field 'tvRiderOrderState'", TextView.class);
    target.llOrderOnGoing = Utils.findRequiredViewAsType(source, R.id.ll_order_ongoing, "field 'llOrderOnGoing'", RelativeLayout.class);
    target.llFullTime = Utils.findRequiredViewAsType(source, R.id.ll_full_time, "field 'llFullTime'", LinearLayout.class);
    target.llPartTime = Utils.findRequiredViewAsType(source, R.id.ll_part_time, "field 'llPartTime'", LinearLayout.class);
    target.tvRiderType = Utils.findRequiredViewAsType(source, R.id.tv_rider_type, "field 'tvRiderType'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
    // From here each lookup only registers a click handler and stores nothing on the activity. The
    // activity sees these views only as the argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onViewClicked'");
    imgLeftBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_to_rider, "method 'onViewClicked'");
    imgCallToRiderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_to_shop, "method 'onViewClicked'");
    imgCallToShopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_dayNumber, "method 'onViewClicked'");
    tvCopyDayNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weichat, "method 'onViewClicked'");
    imgWeichatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings so the activity drops its view references and the views drop listeners
   * that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsNewActivity target = this.target;
    // target is copied to a local and then cleared, so a repeated unbind() fails here instead of
    // running the nulling a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is set back to null, so activity code that touches them
    // after unbind sees null.
    target.tvOrderTime = null;
    target.tvOrderTimeType = null;
    target.tvOrderPayTime = null;
    target.tvOrderCcTime = null;
    target.tvTwoTimeLabel = null;
    target.tvOrderFinishTime = null;
    target.tvThreeTimeLabel = null;
    target.btStateContent = null;
    target.tvCancelTimer = null;
    target.imgRiderHead = null;
    target.tvRiderName = null;
    target.tvRiderLabel = null;
    target.imgShop = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvCustomerName = null;
    target.tvCustomerAddress = null;
    target.imgCallToCustomer = null;
    target.tvRemark = null;
    target.imgShopLogo = null;
    target.tvShop2Name = null;
    target.lvGoods = null;
    target.tvOrderNumber = null;
    target.tvOrderType = null;
    target.tvOrderCreateTime = null;
    target.tvIncomeGs = null;
    target.tvOrderIncome = null;
    target.rlPsInfo = null;
    target.tvFullTimeRiderName = null;
    target.tvFullTimeRiderUseTime = null;
    target.tvPartTimeRiderName = null;
    target.tvPartTimeRiderUseTime = null;
    target.llCompleteOrderInfo = null;
    target.tvCopyOrderNumber = null;
    target.tvLeft = null;
    target.tvRiderOrderState = null;
    target.llOrderOnGoing = null;
    target.llFullTime = null;
    target.llPartTime = null;
    target.tvRiderType = null;
    target.tvDayNumber = null;

    // These references are non-null here because findRequiredView throws rather than returning
    // null. Each listener is cleared before its reference is dropped.
    btStateContentClick.setOnClickListener(null);
    btStateContentClick = null;
    tvCancelTimerClick.setOnClickListener(null);
    tvCancelTimerClick = null;
    imgCallToCustomerClick.setOnClickListener(null);
    imgCallToCustomerClick = null;
    tvCopyOrderNumberClick.setOnClickListener(null);
    tvCopyOrderNumberClick = null;
    imgLeftBackClick.setOnClickListener(null);
    imgLeftBackClick = null;
    imgCallToRiderClick.setOnClickListener(null);
    imgCallToRiderClick = null;
    imgCallToShopClick.setOnClickListener(null);
    imgCallToShopClick = null;
    tvCopyDayNumberClick.setOnClickListener(null);
    tvCopyDayNumberClick = null;
    imgWeichatClick.setOnClickListener(null);
    imgWeichatClick = null;
  }
}
