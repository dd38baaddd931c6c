/*
 * Shows one order to the signed-in rider and lets them act on it. initView reads the OrderBean
 * passed in the intent, and initData asks for the order's details. The flag-1 response in dataBack
 * fills the views and decides which action button, countdowns and rider card to show. Those
 * choices depend on the order's status, whether it is a relay order, and whether the viewer is a
 * full-time or part-time rider. The button's text selects a confirm dialog, and confirming it
 * sends a flag-2 request whose success closes the screen. orderDetails is the shared state that
 * nearly every method reads, and it stays null until the flag-1 response arrives.
 */
package com.evrenia.rider.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.bean.OrderDetails;
import com.evrenia.rider.mode.bean.OrderGoodsBean;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.ImageUtil;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.MyTimeUtil;
import com.evrenia.rider.mode.utils.OrderUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.DishesAdapter;
import com.evrenia.rider.view.customview.CancelTimeView;
import com.evrenia.rider.view.customview.OrderTimeView;
import com.evrenia.rider.view.customview.ShowAllListView;
import com.evrenia.rider.view.dialog.CallPhoneDialog;
import com.evrenia.rider.view.dialog.CommonDialog;
import com.evrenia.rider.view.dialog.CommonInputDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four listener interfaces so that the cancel timer, the order timer, the message
 * dialog and the call dialog can report back to this activity. dataBack dispatches on the same
 * flag values the HttpClient requests pass: 1 loads details, 2 is any order action and 3 sends a
 * message.
 */
@SuppressLint("SetTextI18n")
public class OrderDetailsNewActivity extends BaseActivity implements CancelTimeView.TimeListener, OrderTimeView.TimeListener, CommonInputDialog.DialogClickListener, CallPhoneDialog.DialogClickListener {

    /**
     * Shown for picked or appeared orders, while llCompleteOrderInfo is shown for completed ones;
     * dataBack always makes exactly one of the two visible.
     */
    @BindView(R.id.ll_order_ongoing)
    RelativeLayout llOrderOnGoing;
    /**
     * Card for the other rider on a relay order: the full-time rider's card is filled by
     * showFullTimeRiderInfo and the relay rider's by showPartTimeRider.
     */
    @BindView(R.id.rl_ps_info)
    RelativeLayout rlPsInfo;
    @BindView(R.id.ll_complete_order_info)
    LinearLayout llCompleteOrderInfo;
    @BindView(R.id.img_rider_head)
    ImageView imgRiderHead;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_label)
    TextView tvRiderLabel;
    @BindView(R.id.tv_rider_order_state)
    TextView tvRiderOrderState;
    /**
     * Its text is both the label and the state: onViewClicked switches on this exact text, so any
     * label set in showAfterRobOrder or showRobOrder must match a case there.
     */
    @BindView(R.id.bt_state_content)
    Button btStateContent;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.img_call_to_customer)
    ImageView imgCallToCustomer;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_copy_orderNumber)
    TextView tvCopyOrderNumber;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.img_shop)
    TextView imgShop;
    @BindView(R.id.img_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.lv_goods)
    ShowAllListView lvGoods;
    @BindView(R.id.tv_shop2_name)
    TextView tvShop2Name;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    /**
     * Counts down the two-minute cancel window, and tapping it opens the same cancel dialog as the
     * cancel button; showAfterRobOrder also reuses it as a plain cancel link.
     */
    @BindView(R.id.tv_cancel_timer)
    CancelTimeView tvCancelTimer;
    /**
     * Runs a countdown or an overdue count-up started by countdownTime; several branches stop it
     * and replace its text with a fixed status.
     */
    @BindView(R.id.tv_order_time)
    OrderTimeView tvOrderTime;
    @BindView(R.id.tv_order_income)
    TextView tvOrderIncome;
    /**
     * Its selected state marks overdue: every place that sets the overdue text also calls
     * setSelected(true), and every on-time text calls setSelected(false).
     */
    @BindView(R.id.tv_order_time_type)
    TextView tvOrderTimeType;
    /**
     * In the completed view, llFullTime always holds the first rider's row, and llPartTime is
     * shown only when both riders of a relay order are known.
     */
    @BindView(R.id.ll_full_time)
    LinearLayout llFullTime;
    @BindView(R.id.ll_part_time)
    LinearLayout llPartTime;
    @BindView(R.id.tv_income_gs)
    TextView tvIncomeGs;
    @BindView(R.id.tv_order_cc_time)
    TextView tvOrderCcTime;
    @BindView(R.id.tv_two_time_label)
    TextView tvTwoTimeLabel;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
    @BindView(R.id.tv_three_time_label)
    TextView tvThreeTimeLabel;
    @BindView(R.id.tv_order_create_time_t)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_full_time_rider_name)
    TextView tvFullTimeRiderName;
    @BindView(R.id.tv_full_time_rider_use_time)
    TextView tvFullTimeRiderUseTime;
    @BindView(R.id.tv_part_time_rider_name)
    TextView tvPartTimeRiderName;
    @BindView(R.id.tv_part_time_rider_use_time)
    TextView tvPartTimeRiderUseTime;
    @BindView(R.id.tv_rider_type)
    TextView tvRiderType;

    /**
     * Read only for its order id in initData; every later step uses orderDetails instead.
     */
    private OrderBean orderBean;
    /**
     * Null until the flag-1 response is parsed, so methods other than the click guard assume it is
     * set.
     */
    private OrderDetails orderDetails;
    /**
     * The same list instance is handed to dishesAdapter, so dataBack fills it in place and then
     * notifies the adapter.
     */
    private List<OrderGoodsBean> dishesBeanList;
    private DishesAdapter dishesAdapter;
    /**
     * Compared against the order's ps_id and relay_id to decide whether the viewer is the first
     * rider or the relay rider.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_details_new;
    }

    @Override
    public void initView() {
        hideTitleBar();
        // The caller must put an OrderBean under "data_key1"; initData dereferences it straight
        // away.
        orderBean = (OrderBean) getIntent().getSerializableExtra("data_key1");
    }

    @Override
    public void initData() {
        userInfo = getUserInfo();
        // The adapter is created before the detail request goes out, so the flag-1 branch of
        // dataBack always has a list and adapter to fill.
        dishesBeanList = new ArrayList<>();
        dishesAdapter = new DishesAdapter(getContext(), dishesBeanList);
        lvGoods.setAdapter(dishesAdapter);
        // Flag 1 routes the response to the branch of dataBack that populates the screen.
        HttpClient.getInstance(getContext()).getOrderInfo(orderBean.getOrder_id(), this, 1);
    }

    /**
     * Set only by dialogSure for pickup ("take_time") or delivery ("confirm_time"). The flag-2
     * branch reads it to decide whether to post the delivery event; after a cancel or handover it
     * keeps its previous value, which is null unless pickup or delivery was confirmed earlier.
     */
    private String buttonType;

    @OnClick({R.id.img_left_back, R.id.tv_copy_dayNumber, R.id.tv_copy_orderNumber, R.id.bt_state_content, R.id.img_call_to_customer, R.id.img_call_to_shop, R.id.img_weichat, R.id.tv_cancel_timer, R.id.img_call_to_rider})
    public void onViewClicked(View view) {
        // Until the order detail response arrives there is no order to act on; only back works.
        if (orderDetails == null && view.getId() != R.id.img_left_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_state_content:
                // Each case opens a CommonDialog whose setOrder code (1 pickup, 2 delivery, 3
                // cancel, 4 handover) tells dialogSure which request to send on confirmation.
                switch (MyTextUtil.getValueByTextView(btStateContent)) {
                    case "取消订单":
                        CommonDialog cancelDialog = new CommonDialog(getContext());
                        cancelDialog.setData(orderDetails);
                        cancelDialog.setTitle("是否取消该订单");
                        cancelDialog.setOrder(3);
                        cancelDialog.setDialogClickListener(this);
                        cancelDialog.show();
                        break;
                    // Scrambles the order. A relay order sends "one" when it is a full-time new
                    // order and "two" when it is a part-time new order; a non-relay order always
                    // sends "one". A relay order that is neither sends nothing.
                    case "抢单":
                        if (orderDetails.isIs_relay()) {
                            if (OrderUtil.isFullTimeNewOrder(orderDetails)) {
                                HttpClient.getInstance(getContext()).relayScrambleOrder(orderDetails.getOrder_id(), "one", this, 2);
                            } else if (OrderUtil.isPartTimeNewOrder(orderDetails)) {
                                HttpClient.getInstance(getContext()).relayScrambleOrder(orderDetails.getOrder_id(), "two", this, 2);
                            }
                        } else {
                            HttpClient.getInstance(getContext()).relayScrambleOrder(orderDetails.getOrder_id(), "one", this, 2);
                        }
                        break;
                    case "确认取餐":
                        CommonDialog confirmTake = new CommonDialog(getActivity());
                        confirmTake.setData(orderDetails);
                        confirmTake.setTitle("是否确认取餐");
                        confirmTake.setOrder(1);
                        confirmTake.setDialogClickListener(this);
                        confirmTake.show();
                        break;
                    case "确认送达":
                        CommonDialog dialog = new CommonDialog(getActivity());
                        dialog.setData(orderDetails);
                        dialog.setTitle("是否确认送达");
                        dialog.setOrder(2);
                        dialog.setDialogClickListener(this);
                        dialog.show();

                        break;
                    case "确认交接":
                        CommonDialog dialogCC = new CommonDialog(getActivity());
                        dialogCC.setData(orderDetails);
                        dialogCC.setTitle("是否确认交接");
                        dialogCC.setOrder(4);
                        dialogCC.setDialogClickListener(this);
                        dialogCC.show();
                        break;
                }
                break;
            // Each call goes through callPhone, which asks for the call permission before any
            // dialog appears.
            case R.id.img_call_to_customer:
                callPhone(orderDetails.getMobile(), "是否拨打顾客电话");
                break;

            // A full-time viewer calls the relay rider, except while the order is still a
            // part-time new order. A part-time viewer calls the full-time rider, except while it
            // is still a full-time new order. A viewer of neither type gets no call.
            case R.id.img_call_to_rider:
                if (OrderUtil.isFullTimeRider(userInfo)) {
                    if (!OrderUtil.isPartTimeNewOrder(orderDetails)) {
                        callPhone(orderDetails.getRelay_info().getMobile(), "是否拨打兼职配送电话");
                    }
                } else if (OrderUtil.isPartTimeRider(userInfo)) {
                    if (!OrderUtil.isFullTimeNewOrder(orderDetails)) {
                        callPhone(orderDetails.getOrder_ps().getMobile(), "是否拨打全职配送电话");

                    }
                }

                break;
            case R.id.img_call_to_shop:
                callPhone(orderDetails.getOrder_shop().getMobile(), "是否拨打商家电话");
                break;

            // The typed text comes back through inputByDialog, which sends it to the order's
            // customer.
            case R.id.img_weichat:
                CommonInputDialog commonInputDialog = new CommonInputDialog(getContext());
                commonInputDialog.setTitle("发送消息");
                commonInputDialog.setDialogClickListener(this);
                commonInputDialog.show();
                break;

            case R.id.img_left_back:
                finish();
                break;
            case R.id.tv_copy_orderNumber:
                Tools.CopyToClipboard(orderDetails.getOrder_sn());
                showInfo("复制成功");
                break;
            case R.id.tv_copy_dayNumber:
                Tools.CopyToClipboard(orderDetails.getDay_num());
                showInfo("复制成功");
                break;
            // Same confirmation as the "取消订单" button, so tapping the timer during the window
            // starts a cancel.
            case R.id.tv_cancel_timer:
                CommonDialog cancelTimeDialog = new CommonDialog(getContext());
                cancelTimeDialog.setData(orderDetails);
                cancelTimeDialog.setTitle("是否取消该订单");
                cancelTimeDialog.setOrder(3);
                cancelTimeDialog.setDialogClickListener(this);
                cancelTimeDialog.show();
                break;
        }
    }

    @Override
    public void inputByDialog(String content, Object object) {
        // Uses the order's user_id as the recipient; flag 3 makes dataBack only show a success
        // message.
        HttpClient.getInstance(getContext()).sendwechatMsg(orderDetails.getUser_id(), content, this, 3);

    }

    /**
     * Each CommonDialog here is given orderDetails through setData, and the cast expects that
     * object back. The order codes match those set in onViewClicked; every request uses flag 2, so
     * any success ends the screen in dataBack.
     */
    @Override
    public void dialogSure(Object object, int order) {
        super.dialogSure(object, order);
        OrderDetails details = (OrderDetails) object;
        switch (order) {
            case 1:
                // Pickup and delivery share the takeDelivery request and differ only in this type
                // string, which is also kept for the flag-2 response.
                buttonType = "take_time";
                HttpClient.getInstance(getContext()).takeDelivery(details.getOrder_id(), buttonType, this, 2);
                break;
            case 2:
                buttonType = "confirm_time";
                HttpClient.getInstance(getContext()).takeDelivery(details.getOrder_id(), buttonType, this, 2);
                break;
            case 3:
                // Cancel takes a different request depending on the viewer's role:
                // riderCancelOrder for the first rider, cancelConnect for the relay rider. A
                // viewer who is neither sends nothing.
                if (details.getPs_id() == userInfo.getUser_id()) {
                    HttpClient.getInstance(getContext()).riderCancelOrder(details.getOrder_id(), this, 2);
                } else if (details.getRelay_id() == userInfo.getUser_id()) {
                    HttpClient.getInstance(getContext()).cancelConnect(details.getOrder_id(), this, 2);
                }
                break;
            case 4:
                HttpClient.getInstance(getContext()).confirmOrderRelay(details.getOrder_id(), this, 2);
                break;
        }
    }

    /**
     * Requests CALL_PHONE through RxPermissions and shows the call dialog only if it is granted;
     * otherwise it shows a hint. Confirming the dialog reaches startCallPhone. The subscription is
     * not kept, which the CheckResult suppression allows.
     */
    @SuppressLint("CheckResult")
    private void callPhone(String phone, String title) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        CallPhoneDialog mCallPhoneDialog = new CallPhoneDialog(getContext());
                        mCallPhoneDialog.setTitle(title);
                        mCallPhoneDialog.setPhoneNumber(phone);
                        mCallPhoneDialog.setDialogClickListener(OrderDetailsNewActivity.this);
                        mCallPhoneDialog.show();
                    } else {
                        showInfo("请允许拨打电话的权限");
                    }
                });
    }

    @Override
    public void startCallPhone(String phone) {
        // Invoked by CallPhoneDialog with the number that callPhone gave it.
        Tools.startCall(getContext(), phone);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void dataBack(Object data, int flag) {
        // The superclass handler runs first for every flag, before this screen's own handling.
        super.dataBack(data, flag);
        switch (flag) {
            case 1:
                // Every field read below depends on orderDetails; the click handlers also read it,
                // and ignore taps made before this response arrives.
                orderDetails = MyGsonUtil.getBeanByJson(data, OrderDetails.class);
                tvOrderNumber.setText(orderDetails.getOrder_sn());
                // Labels the order by whether OrderUtil.isWmOrder holds; the same test also picks
                // finish_time or estimated_delivery as the delivery time in the later timing
                // helpers.
                tvOrderType.setText(OrderUtil.isWmOrder(orderDetails) ? "外卖订单" : "预定订单");
                tvOrderPayTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getPay_time()));
                // Shows the raw pay_time string, while the pay-time view above shows it
                // reformatted to hours and minutes.
                tvOrderCreateTime.setText(orderDetails.getPay_time());
                ImageUtil.getInstance().loadCircle(orderDetails.getOrder_shop().getLogo(), imgShopLogo, R.drawable.ic_shop_default);
                tvShopName.setText(orderDetails.getOrder_shop().getShop_name());
                tvRemark.setText(orderDetails.getUser_note());
                tvRemark.setVisibility(TextUtils.isEmpty(orderDetails.getUser_note()) ? View.GONE : View.VISIBLE);
                tvCustomerName.setText(orderDetails.getConsignee());
                tvCustomerAddress.setText(orderDetails.getAddress());
                tvDayNumber.setText(orderDetails.getDay_num());
                tvShop2Name.setText(orderDetails.getOrder_shop().getShop_name());
                tvShopAddress.setText(orderDetails.getOrder_shop().getAddr());
                // Appends without clearing, so a single flag-1 response per screen is expected; a
                // repeated one would list the goods twice.
                dishesBeanList.addAll(orderDetails.getOrder_goods());
                dishesAdapter.notifyDataSetChanged();
                // Start of each rider's span: the first rider's time is measured from here to
                // relay or confirm time.
                long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
                // These three run for every status. showOrderDownTime always starts tvOrderTime,
                // and the completed branch below stops it and writes a fixed text, so this order
                // of calls matters.
                showOrderTimeLabel();
                showOrderDownTime();
                showRiderOrderIncome();
                if (OrderUtil.isPickedOrder(orderDetails) || OrderUtil.isAppearedOrder(orderDetails)) {
                    llCompleteOrderInfo.setVisibility(View.GONE);
                    llOrderOnGoing.setVisibility(View.VISIBLE);
                    // On a relay order, the first rider sees their own progress. Another viewer is
                    // offered the scramble while it is still a part-time new order; otherwise they
                    // see the relay progress.
                    if (orderDetails.isIs_relay()) {
                        if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                            showAfterRobOrder();
                        } else {
                            if (OrderUtil.isPartTimeNewOrder(orderDetails)) {
                                showRobOrder();
                            } else {
                                showAfterRobOrder();
                            }
                        }
                    } else {
                        showAfterRobOrder();
                    }

                } else if (OrderUtil.isCompletedOrder(orderDetails)) {
                    // Stops the countdown that showOrderDownTime started a few lines up, so the
                    // fixed completion text is not overwritten.
                    tvOrderTime.stop();
                    tvOrderTime.setText("配送完成");
                    long completeTime = OrderUtil.getTimeByString(orderDetails.getConfirm_time());
                    llCompleteOrderInfo.setVisibility(View.VISIBLE);
                    llOrderOnGoing.setVisibility(View.GONE);
                    rlPsInfo.setVisibility(View.GONE);
                    if (orderDetails.getOrder_ps() != null) {
                        tvFullTimeRiderName.setText(orderDetails.getOrder_ps().getRealname());
                        tvFullTimeRiderUseTime.setText(OrderUtil.timeTransform(completeTime - rushTime));
                    }
                    btStateContent.setVisibility(View.GONE);

                    // With either rider missing, a relay order is judged like a single-rider order
                    // by oneRiderCompleteOrder.
                    if (orderDetails.isIs_relay()) {
                        long confirmTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
                        if (orderDetails.getOrder_ps() == null) {
                            oneRiderCompleteOrder(completeTime, rushTime);
                        } else {
                            if (orderDetails.getRelay_info() == null) {
                                oneRiderCompleteOrder(completeTime, rushTime);
                            } else {
                                // Splits the work at the relay time. For example, rush 12:00,
                                // relay 12:20 and confirm 12:45 give the full-time rider rush to
                                // relay (20 minutes) and the part-time rider relay to confirm (25
                                // minutes).
                                llFullTime.setVisibility(View.VISIBLE);
                                tvFullTimeRiderName.setText(orderDetails.getOrder_ps().getRealname());
                                tvFullTimeRiderUseTime.setText(OrderUtil.timeTransform(confirmTime - rushTime));

                                llPartTime.setVisibility(View.VISIBLE);
                                tvPartTimeRiderName.setText(orderDetails.getRelay_info().getRealname());
                                tvPartTimeRiderUseTime.setText(OrderUtil.timeTransform(completeTime - confirmTime));

                                if (orderDetails.getOrder_ps() != null && orderDetails.getRelay_info() != null) {
                                    // A full-time viewer gets the headline from their own leg:
                                    // overdue if the relay happened after the getYjRelayTime
                                    // deadline. The part-time row is coloured separately by
                                    // partRiderOut against completion.
                                    if (OrderUtil.isFullTimeRider(userInfo)) {
                                        if (getYjRelayTime() < confirmTime) {
                                            tvOrderTimeType.setText("订单超时");
                                            tvOrderTimeType.setSelected(true);
                                            isFullTimeRiderIsOutTime(true);
                                        } else {
                                            tvOrderTimeType.setText("准时送达");
                                            tvOrderTimeType.setSelected(false);
                                            isFullTimeRiderIsOutTime(false);
                                        }
                                        if (partRiderOut(completeTime)) {
                                            isPartTimeRiderOutTime(true);
                                        } else {
                                            isPartTimeRiderOutTime(false);
                                        }
                                    } else if (OrderUtil.isPartTimeRider(userInfo)) {
                                        if (getYjRelayConfirmTime() < completeTime) {
                                            tvOrderTimeType.setText("订单超时");
                                            tvOrderTimeType.setSelected(true);
                                            isPartTimeRiderOutTime(true);
                                        } else {
                                            tvOrderTimeType.setText("准时送达");
                                            tvOrderTimeType.setSelected(false);
                                            isPartTimeRiderOutTime(false);
                                        }


                                        if (fullRiderOut(confirmTime)) {
                                            isFullTimeRiderIsOutTime(true);
                                        } else {
                                            isFullTimeRiderIsOutTime(false);
                                        }
                                    }

                                }
                            }

                        }
                    } else {
                        oneRiderCompleteOrder(completeTime, rushTime);
                    }
                }


                break;
            // Shared by scramble, pickup, delivery, cancel and handover; each success reports
            // RESULT_OK and closes the screen.
            case 2:
                showInfo("操作成功");
                setResult(Activity.RESULT_OK);
                if ("confirm_time".equals(buttonType)) {
                    // Event 10002 is posted only after a confirmed delivery, as buttonType
                    // records.
                    new EventBusUtil<>().post(10002, true);
                }
                finish();
                break;

            case 3:
                showInfo("消息发送成功");
                break;
        }
    }

    /**
     * 显示骑手订单收益
     */
    private void showRiderOrderIncome() {
        if (orderDetails.isIs_relay() && OrderUtil.isPartTimeRider(userInfo) && OrderUtil.isFullTimeNewOrder(orderDetails)) {
            tvOrderIncome.setText("¥" + orderDetails.getHorseman_amount());
            tvIncomeGs.setText(orderDetails.getPs_formula());
        } else if (orderDetails.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                tvOrderIncome.setText("¥" + (orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getOne_money() : orderDetails.getHorseman_amount()));
                tvIncomeGs.setText(orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getOne_formula() : orderDetails.getPs_formula());
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                    tvOrderIncome.setText("¥" + orderDetails.getHorseman_amount());
                    tvIncomeGs.setText(orderDetails.getPs_formula());
                } else {
                    tvOrderIncome.setText("¥" + (orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getTwo_money() : orderDetails.getHorseman_amount()));
                    tvIncomeGs.setText(orderDetails.getOrder_distribution() != null ? orderDetails.getOrder_distribution().getTwo_formula() : orderDetails.getPs_formula());
                }
            }
        } else {
            tvOrderIncome.setText("¥" + orderDetails.getHorseman_amount());
            tvIncomeGs.setText(orderDetails.getPs_formula());
        }

    }

    /**
     * 一个配送员完成订单
     */
    private void oneRiderCompleteOrder(long completeTime, long rushTime) {
        llFullTime.setVisibility(View.VISIBLE);
        // Labels the row with the viewing user's rider type, not the type of the rider in
        // order_ps.
        tvRiderType.setText(OrderUtil.isFullTimeRider(userInfo) ? "全职配送员" : "兼职配送员");
        if (orderDetails.getOrder_ps() != null) {
            tvFullTimeRiderName.setText(orderDetails.getOrder_ps().getRealname());
            tvFullTimeRiderUseTime.setText(OrderUtil.timeTransform(completeTime - rushTime));
        }
        long readyTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time()) + MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long sendTime, fullTimeOut;
        if (OrderUtil.isWmOrder(orderDetails)) {
            sendTime = OrderUtil.getTimeByString(orderDetails.getFinish_time());
            if (readyTime > rushTime) {
                fullTimeOut = readyTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date());
            } else {
                fullTimeOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date()) + rushTime;
            }
        } else {
            // When isWmOrder is false, the estimated delivery time serves as the delivery time.
            // The deadline becomes sendTime itself only when it lies more than process_date
            // minutes after rush. For example, rush 12:00, estimate 13:00 and process 30 give
            // 13:00. An estimate of 12:20 gives 12:30.
            sendTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > sendTime) {
                fullTimeOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date()) + rushTime;

            } else {
                if (sendTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date())) {
                    fullTimeOut = sendTime;
                } else {
                    fullTimeOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getProcess_date()) + rushTime;
                }
            }
        }
        if (sendTime >= completeTime) {
            tvOrderTimeType.setText("准时送达");
            tvOrderTimeType.setSelected(false);
            isFullTimeRiderIsOutTime(false);
        } else {
            if (fullTimeOut >= completeTime) {
                tvOrderTimeType.setText("准时送达");
                tvOrderTimeType.setSelected(false);
                isFullTimeRiderIsOutTime(false);
            } else {
                tvOrderTimeType.setText("订单超时");
                tvOrderTimeType.setSelected(true);
                isFullTimeRiderIsOutTime(true);
            }
        }
    }

    /**
     * 全职配送员是否超时
     *
     * @param completeTime 完成时间
     */
    private boolean fullRiderOut(long completeTime) {
        return getYjRelayTime() < completeTime;
    }

    /**
     * 兼职配送员是否超时
     *
     * @param completeTime 完成时间
     */
    private boolean partRiderOut(long completeTime) {
        return getYjRelayConfirmTime() < completeTime;
    }

    /**
     * 全职配送员是否超时
     *
     * @param isOverTime 是否超时
     */
    private void isFullTimeRiderIsOutTime(boolean isOverTime) {
        if (isOverTime) {
            tvFullTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.theme_yellow));
        } else {
            tvFullTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.text_color_light_black));
        }

    }

    /**
     * 兼职配送员是否超时
     *
     * @param isOverTime 是否超时
     */
    private void isPartTimeRiderOutTime(boolean isOverTime) {
        if (isOverTime) {
            tvPartTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.theme_yellow));
        } else {
            tvPartTimeRiderUseTime.setTextColor(getContext().getResources().getColor(R.color.text_color_light_black));
        }
    }

    /**
     * 抢单之后显示
     */
    private void showAfterRobOrder() {
        if (OrderUtil.isFullTimeNewOrder(orderDetails)) {
            return;
        }
        btStateContent.setVisibility(View.VISIBLE);
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        switch (orderDetails.getShipping_status()) {
            case 0:
                // Status 0 as the first rider, or on a non-relay order, offers pickup confirmation
                // together with the two-minute cancel window.
                if (orderDetails.isIs_relay() && orderDetails.getPs_id() == userInfo.getUser_id()) {
                    btStateContent.setText("确认取餐");
                    twoMinuteCanCancel(tvCancelTimer, rushTime);
                } else if (orderDetails.isIs_relay() && orderDetails.getRelay_id() == userInfo.getUser_id()) {
                    tvOrderTime.stop();
                    btStateContent.setText("取消订单");
                    tvOrderTimeType.setVisibility(View.GONE);
                    btStateContent.setTextColor(getContext().getResources().getColor(R.color.text_color_light_black));
                    btStateContent.setBackground(getContext().getResources().getDrawable(R.drawable.round_deep_gray_line_50_shape));
                    showFullTimeRiderInfo();
                } else {
                    btStateContent.setText("确认取餐");
                    twoMinuteCanCancel(tvCancelTimer, rushTime);

                }
                break;
            case 1:
                tvCancelTimer.stop();
                tvCancelTimer.setVisibility(View.GONE);
                // A full-time viewer on a relay order: once a relay rider exists, their card is
                // shown. After handover (is_connect) the button hides and the overdue label
                // reflects whether the relay was later than the getYjRelayTime deadline; before
                // handover the button asks for handover confirmation.
                if (orderDetails.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                    if (!OrderUtil.isPartTimeNewOrder(orderDetails)) {
                        //show兼职配送员
                        showPartTimeRider();
                        //判断接力状态
                        if (orderDetails.isIs_connect()) {
                            tvOrderTime.stop();
                            btStateContent.setVisibility(View.GONE);
                            long relayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
                            // For example, a deadline of 12:40 with the relay at 12:38 hides the
                            // label, while a relay at 12:45 marks it overdue; the text above the
                            // label is the same in both cases.
                            if (getYjRelayTime() >= relayTime) {
                                tvOrderTime.setText("接力成功");
                                tvOrderTimeType.setVisibility(View.GONE);
                            } else {
                                tvOrderTime.setText("接力成功");
                                tvOrderTimeType.setText("订单超时");
                                tvOrderTimeType.setSelected(true);
                            }
                        } else {
                            //等待接力
                            btStateContent.setText("确认交接");
                        }
                    } else {
                        // No relay rider has taken the order yet, so the full-time rider finishes
                        // the delivery alone and the other-rider card stays hidden.
                        rlPsInfo.setVisibility(View.GONE);
                        btStateContent.setText("确认送达");
                    }
                } else if (orderDetails.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                        rlPsInfo.setVisibility(View.GONE);
                        btStateContent.setText("确认送达");
                    } else if (orderDetails.getRelay_id() == userInfo.getUser_id()) {
                        showFullTimeRiderInfo();
                        if (orderDetails.isIs_connect()) {
                            btStateContent.setText("确认送达");
                            tvCancelTimer.setVisibility(View.GONE);
                        } else {
                            btStateContent.setText("确认交接");
                            tvOrderTime.stop();
                            tvOrderTime.setText("等待交接");
                            tvOrderTimeType.setVisibility(View.GONE);
                            tvCancelTimer.setVisibility(View.VISIBLE);
                            tvCancelTimer.setText("取消订单");
                        }
                    }
                } else {
                    btStateContent.setText("确认送达");
                }
                break;
        }
    }

    /**
     * show 全职配送员
     */
    private void showFullTimeRiderInfo() {
        rlPsInfo.setVisibility(View.VISIBLE);
        ImageUtil.getInstance().loadCircle(orderDetails.getOrder_ps().getHeadimgurl(), imgRiderHead, R.drawable.touxiang);
        tvRiderName.setText(orderDetails.getOrder_ps().getRealname());
        tvRiderLabel.setText("全职配送员");
        switch (orderDetails.getShipping_status()) {
            case 0:
                // In status 0, isAppearedOrder separates "pickup in progress" from "shop still
                // preparing".
                if (OrderUtil.isAppearedOrder(orderDetails)) {
                    tvRiderOrderState.setText("取餐中");
                    tvOrderTime.setText("全职取餐中");
                } else {
                    tvRiderOrderState.setText("商户出餐中");
                    tvOrderTime.setText("商户出餐中");
                }
                break;
            case 1:
                if (orderDetails.isIs_connect()) {
                    tvRiderOrderState.setText("接力成功");
                } else {
                    tvRiderOrderState.setText("送餐中");
                    tvOrderTime.setText("全职送餐中");
                }
                break;
        }
    }

    /**
     * show 兼职配送员
     */
    private void showPartTimeRider() {
        rlPsInfo.setVisibility(View.VISIBLE);
        ImageUtil.getInstance().loadCircle(orderDetails.getRelay_info().getHeadimgurl(), imgRiderHead, R.drawable.touxiang);
        tvRiderName.setText(orderDetails.getRelay_info().getRealname());
        tvRiderLabel.setText("兼职配送员");
        if (orderDetails.isIs_connect()) {
            tvRiderOrderState.setText("配送中");
        } else {
            tvRiderOrderState.setText("正在等待接力");
        }
    }

    /**
     * 小于2分钟可以取消
     */
    private void twoMinuteCanCancel(CancelTimeView cancelTimeView, long rushTime) {
        cancelTimeView.setTimeListener(this);
        if ((MyTimeUtil.getCurrentTimeMillis() - rushTime) > MyTimeUtil.getMinuteMills(2)) {
            cancelTimeView.stop();
            cancelTimeView.setVisibility(View.GONE);
        } else {
            cancelTimeView.setVisibility(View.VISIBLE);
            cancelTimeView.start(rushTime + MyTimeUtil.getMinuteMills(2) - MyTimeUtil.getCurrentTimeMillis());
        }

    }

    @Override
    public void setTimerVisibility(boolean isStop) {
        // Hides the timer whatever isStop says.
        tvCancelTimer.stop();
        tvCancelTimer.setVisibility(View.GONE);
    }

    /**
     * show 距离配送时间
     */
    private void showOrderDownTime() {
        // organizeTime is the ensure time plus the shop's sell_time minutes, which is the moment
        // the food should be ready.
        long ensureTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time());
        long organizeTime = ensureTime + MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        // A relay order counts against the full-time leg deadline for a full-time viewer, or
        // against the whole-order deadline for a part-time viewer. A non-relay order counts
        // against process_date minutes. A relay viewer of neither type gets no countdown.
        if (orderDetails.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                showFullTimeOrderTime(organizeTime, rushTime, orderDetails.getArea().getFull_time_delivery());
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                //兼职配送员
                showPartTimeOrderTime(organizeTime, rushTime);
            }

        } else {
            //一个配送员
            showFullTimeOrderTime(organizeTime, rushTime, orderDetails.getArea().getProcess_date());

        }

    }

    /**
     * 全职配送员配送时间
     */
    private void showFullTimeOrderTime(long organizeTime, long rushTime, int fullTimeT) {
        if (OrderUtil.isWmOrder(orderDetails)) {
            //外卖
            if (organizeTime > rushTime) {
                countdownTime(tvOrderTime, organizeTime + MyTimeUtil.getMinuteMills(fullTimeT));
            } else {
                countdownTime(tvOrderTime, rushTime + MyTimeUtil.getMinuteMills(fullTimeT));
            }
        } else {
            //到店列表
            long sendTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > sendTime) {
                //准点时间在预估送达时间之后
                countdownTime(tvOrderTime, rushTime + MyTimeUtil.getMinuteMills(fullTimeT));
            } else {
                if (sendTime - rushTime > fullTimeT * MyTimeUtil.getOneMinuteTimeMills()) {
                    countdownTime(tvOrderTime, sendTime);
                } else {
                    countdownTime(tvOrderTime, rushTime + MyTimeUtil.getMinuteMills(fullTimeT));
                }
            }

        }
    }


    /**
     * 兼职配送员
     */
    private void showPartTimeOrderTime(long organizeTime, long rushTime) {
        long relayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
        long fullTimeTime;
        if (OrderUtil.isWmOrder(orderDetails)) {
            //外卖
            if (organizeTime > rushTime) {
                fullTimeTime = organizeTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else {
                fullTimeTime = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
            }
        } else {
            //到店
            long sendTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > sendTime) {
                //如果准点时间在预估送达时间之后
                fullTimeTime = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
            } else {
                if (sendTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery())) {
                    //预估送达时间晚于准点时间加全职配送时长
                    fullTimeTime = sendTime;
                } else {
                    fullTimeTime = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
                }
            }
        }
        if (fullTimeTime > relayTime) {
            countdownTime(tvOrderTime, fullTimeTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery()));
        } else {
            countdownTime(tvOrderTime, relayTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery()));
        }
    }

    /**
     * 接力时间
     */
    private long getYjRelayTime() {
        long sendTime;
        long customerTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time()) + MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long relayOut;
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        if (OrderUtil.isWmOrder(orderDetails)) {
            //是外卖订单
            if (customerTime > rushTime) {
                relayOut = customerTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else {
                relayOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
            }
        } else {
            //到店订单
            sendTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > sendTime) {
                //如果准点时间在预估送达时间之后
                relayOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
            } else {
                if (sendTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery())) {
                    //预估送达时间晚于准点时间加全职配送时长
                    relayOut = sendTime;
                } else {
                    relayOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
                }
            }
        }
        return relayOut;
    }


    /**
     * 接力时间
     */
    private long getYjRelayConfirmTime() {
        long sendTime;
        long customerTime = OrderUtil.getTimeByString(orderDetails.getEnsure_time()) + MyTimeUtil.getMinuteMills(orderDetails.getOrder_shop().getSell_time());
        long customerOut;
        long rushTime = OrderUtil.getTimeByString(orderDetails.getRush_time());
        if (OrderUtil.isWmOrder(orderDetails)) {
            //是外卖订单
            if (customerTime > rushTime) {
                customerOut = customerTime + MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery());
            } else {
                customerOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
            }
        } else {
            //到店订单

            sendTime = OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
            if (rushTime > sendTime) {
                //如果准点时间在预估送达时间之后
                customerOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
            } else {
                if (sendTime - rushTime > MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery())) {
                    //预估送达时间晚于准点时间加全职配送时长
                    customerOut = sendTime;
                } else {
                    customerOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getFull_time_delivery()) + rushTime;
                }
            }
        }
        // Taking the later of the two means a late handover shifts the part-time deadline instead
        // of counting against it.
        long relayTime = OrderUtil.getTimeByString(orderDetails.getRelay_time());
        long relayOut;
        if (customerOut > relayTime) {
            relayOut = customerOut + MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery());
        } else {
            relayOut = MyTimeUtil.getMinuteMills(orderDetails.getArea().getPart_time_delivery()) + relayTime;
        }
        return relayOut;
    }


    /**
     * 显示时间标签
     */
    private void showOrderTimeLabel() {
        long outTime = OrderUtil.isWmOrder(orderDetails) ? OrderUtil.getTimeByString(orderDetails.getFinish_time()) : OrderUtil.getTimeByString(orderDetails.getEstimated_delivery());
        if (OrderUtil.isPickedOrder(orderDetails) || OrderUtil.isAppearedOrder(orderDetails)) {
            //已配餐或者已出餐
            if (!OrderUtil.isTakeMeals(orderDetails)) {
                tvThreeTimeLabel.setText("预估送达时间");
                if (OrderUtil.isAppearedOrder(orderDetails)) {
                    tvTwoTimeLabel.setText("出餐时间");
                    tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getAppeared_time()));
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMM(outTime));
                } else {
                    tvTwoTimeLabel.setText("预估出餐时间");
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMM(outTime));
                    int publicT;
                    if (orderDetails.isIs_relay()) {
                        publicT = orderDetails.getArea().getFull_time_delivery() + orderDetails.getArea().getPart_time_delivery();
                    } else {
                        publicT = orderDetails.getArea().getProcess_date();
                    }
                    // For isWmOrder orders the estimated ready time is ensure plus sell_time.
                    // Otherwise it is outTime minus publicT: estimate 13:00 with full 25 and part
                    // 20 minutes on a relay order gives 12:15.
                    long readyTime = OrderUtil.isWmOrder(orderDetails) ? OrderUtil.getTimeByString(orderDetails.getEnsure_time()) + orderDetails.getOrder_shop().getSell_time() * MyTimeUtil.getOneMinuteTimeMills() : (outTime - MyTimeUtil.getMinuteMills(publicT));
                    tvOrderCcTime.setText(MyTimeUtil.getHHMM(readyTime));
                }
            } else {
                if (OrderUtil.isTakeMeals(orderDetails)) {
                    tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMM(outTime));
                    // After pickup on a relay order with the handover done, a full-time viewer
                    // sees pickup then handover time. A part-time viewer sees handover time then
                    // the estimated delivery.
                    if (orderDetails.isIs_relay()) {
                        if (orderDetails.isIs_connect()) {
                            if (OrderUtil.isFullTimeRider(userInfo)) {

                                tvTwoTimeLabel.setText("取餐时间");
                                tvThreeTimeLabel.setText("交接时间");
                                tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                                tvTwoTimeLabel.setText("交接时间");
                                tvThreeTimeLabel.setText("预估送达时间");
                                tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                            }
                        } else {
                            tvTwoTimeLabel.setText("取餐时间");
                            tvThreeTimeLabel.setText("预估送达时间");
                        }
                    } else {
                        tvTwoTimeLabel.setText("取餐时间");
                        tvThreeTimeLabel.setText("预估送达时间");
                    }
                }
            }
        } else if (OrderUtil.isCompletedOrder(orderDetails)) {
            //已配送完成
            tvOrderTime.setText("配送完成");
            // A completed relay order with both riders known shows the viewer's own leg: pickup to
            // relay for the first rider, relay to confirm for the relay rider. A viewer who is
            // neither leaves these labels unchanged.
            if (orderDetails.isIs_relay()) {
                if (orderDetails.getOrder_ps() == null || orderDetails.getRelay_info() == null) {
                    tvTwoTimeLabel.setText("取餐时间");
                    tvThreeTimeLabel.setText("确认送达时间");
                    tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                    tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getConfirm_time()));
                } else {
                    if (orderDetails.getPs_id() == userInfo.getUser_id()) {
                        tvTwoTimeLabel.setText("取餐时间");
                        tvThreeTimeLabel.setText("交接时间");
                        tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                        tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));

                    } else if (orderDetails.getRelay_id() == userInfo.getUser_id()) {
                        tvTwoTimeLabel.setText("交接时间");
                        tvThreeTimeLabel.setText("确认送达时间");
                        tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getRelay_time()));
                        tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getConfirm_time()));
                    }
                }
            } else {
                tvTwoTimeLabel.setText("取餐时间");
                tvThreeTimeLabel.setText("确认送达时间");
                tvOrderCcTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getTake_time()));
                tvOrderFinishTime.setText(MyTimeUtil.getHHMMByYYMMDDHHMMSSL(orderDetails.getConfirm_time()));
            }
        }
    }

    /**
     * 抢单
     */
    private void showRobOrder() {
        if (orderDetails.isIs_relay() && !OrderUtil.isFullTimeNewOrder(orderDetails)) {
            btStateContent.setText("抢单");
            btStateContent.setVisibility(View.VISIBLE);
            tvCancelTimer.setVisibility(View.GONE);
            tvOrderTimeType.setVisibility(View.GONE);
            tvOrderTime.stop();
            showFullTimeRiderInfo();
        }
    }

    /**
     * 倒计时
     */
    private void countdownTime(OrderTimeView labelTime, long deadTime) {
        if (MyTimeUtil.getCurrentTimeMillis() <= deadTime) {
            labelTime.start(deadTime - MyTimeUtil.getCurrentTimeMillis(), 1);
            tvOrderTimeType.setText("剩余时间");
            tvOrderTimeType.setSelected(false);
        } else {
            labelTime.start(MyTimeUtil.getCurrentTimeMillis() - deadTime, 2);
            tvOrderTimeType.setText("订单超时");
            tvOrderTimeType.setSelected(true);
        }
    }

    /**
     * Called back by OrderTimeView; it switches the label to the overdue state without reading
     * isOut.
     */
    @Override
    public void setOrderTimeType(boolean isOut) {
        tvOrderTimeType.setText("订单超时");
        tvOrderTimeType.setSelected(true);
    }
}
