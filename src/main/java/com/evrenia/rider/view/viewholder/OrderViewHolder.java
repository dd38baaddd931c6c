/*
 * Binds one delivery order into a reused list row for the signed-in rider, choosing per order and
 * per rider type which labels, call icons, buttons and timer to show. bindData resets the shared
 * buttons, fills the common fields, then routes by order state: picked or appeared orders go to
 * showRobOrder or showAfterRobOrder depending on the relay flag, rider type and whether the
 * rider's id matches the order, and completed orders get a grey or red completion text. Deadlines
 * are built from the order's timestamp strings plus per-area minute offsets; they either drive the
 * TimeView through countdownTime or are compared with the recorded confirm or relay time. Clicks
 * go to an AdapterListener, and the main button picks its callback from the label that binding
 * wrote into it.
 */
package com.evrenia.rider.view.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.MyTimeUtil;
import com.evrenia.rider.mode.utils.OrderUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.view.customview.TimeView;

@SuppressLint("SetTextI18n")
public class OrderViewHolder extends BaseViewHolder<OrderBean> {
    @BindView(R.id.tv_time_view)
    TimeView tvTimeView;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_state_one)
    TextView tvStateOne;
    @BindView(R.id.img_call_to_store)
    ImageView imgCallToStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.ll_store_left)
    LinearLayout llStoreLeft;
    @BindView(R.id.tv_expect_time)
    TextView tvExpectTime;
    @BindView(R.id.tv_customer_state)
    TextView tvCustomerState;
    @BindView(R.id.img_call_to_customer)
    ImageView imgCallToCustomer;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_distance)
    TextView tvCustomerDistance;
    @BindView(R.id.tv_customer_address)
    TextView tvCustomerAddress;
    @BindView(R.id.ll_customer_left)
    LinearLayout llCustomerLeft;
    @BindView(R.id.ll_order_details)
    RelativeLayout rlOrderDetails;
    @BindView(R.id.bt_button_content)
    Button btButtonContent;
    @BindView(R.id.bt_cancel_order)
    Button btCancelOrder;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_have_relay)
    LinearLayout llHaveRelay;
    @BindView(R.id.tv_relay_name)
    TextView tvRelayName;
    @BindView(R.id.tv_relay_state)
    TextView tvRelayState;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    /**
     * Receives every click forwarded by onViewClicked; it must be set through setAdapterListener
     * before the row can be tapped, since no click handler checks it for null.
     */
    private AdapterListener listener;
    /**
     * Rider profile read once when the holder is created and reused for every later bind; all
     * rider-type checks and all ps_id or relay_id comparisons in this class read it.
     */
    private UserInfo userInfo = PreferencesHelper.getInstance().getUserInfo();

    public OrderViewHolder(LayoutInflater inflater, ViewGroup group) {
        super(R.layout.adapter_order_layout, inflater, group);
    }

    @Override
    public void bindData(Context context, final OrderBean dataBean) {
        // Called before any helper because the helper methods below read the inherited dataBean
        // and context fields, not this parameter, so those must already hold the order being
        // bound.
        superData(context, dataBean);
        // A reused row may carry state from another order, so each bind restarts with the main
        // button shown and the cancel button hidden; only the relay-rider branch of
        // showAfterRobOrder shows the cancel button again.
        btButtonContent.setVisibility(View.VISIBLE);
        btCancelOrder.setVisibility(View.GONE);
        tvOrderNumber.setText(dataBean.getDay_num());
        tvCustomerName.setText(dataBean.getConsignee());
        tvCustomerAddress.setText(dataBean.getAddress());
        tvStoreName.setText(dataBean.getOrder_shop().getShop_name());
        tvStoreAddress.setText(dataBean.getOrder_shop().getAddr());
        // The remark row hides when user_note is null or empty; the next line still writes the
        // prefixed text, which then sits in the hidden view.
        llRemark.setVisibility(TextUtils.isEmpty(dataBean.getUser_note()) ? View.GONE : View.VISIBLE);
        tvRemark.setText("\u5907\u6ce8\uff1a" + dataBean.getUser_note());
        // Runs after the store fields are set above, because for a part-time relay rider who is
        // not the first rider it overwrites the store name and address with that rider's name and
        // a status text.
        showShopInfoOrPsInfo();
        showRiderOrderIncome(dataBean);
        // Picked and appeared orders get the action layout. Completed orders get the finished
        // layout. Any other state keeps the common fields set above, with no timer and no action.
        if (OrderUtil.isPickedOrder(dataBean) || OrderUtil.isAppearedOrder(dataBean)) {
            // Relay orders: a full-time new order always gets showRobOrder; otherwise a full-time
            // rider gets showAfterRobOrder, and a part-time rider gets it only when its user id
            // equals ps_id or relay_id. A rider of neither type gets neither layout.
            if (dataBean.isIs_relay()) {
                if (OrderUtil.isFullTimeNewOrder(dataBean)) {
                    showRobOrder();
                } else if (OrderUtil.isFullTimeRider(userInfo)) {
                    showAfterRobOrder();
                } else if (OrderUtil.isPartTimeRider(userInfo)) {
                    if (dataBean.getPs_id() == userInfo.getUser_id() || dataBean.getRelay_id() == userInfo.getUser_id()) {
                        showAfterRobOrder();
                    } else {
                        showRobOrder();
                    }
                }
            } else {
                // Without relay, only the full-time new-order check decides between the two
                // layouts.
                if (OrderUtil.isFullTimeNewOrder(dataBean)) {
                    showRobOrder();
                } else {
                    showAfterRobOrder();
                }
            }
        } else if (OrderUtil.isCompletedOrder(this.dataBean)) {
            // Completed orders get no countdown: the timer is stopped and later given fixed text,
            // while call icons, the action button and the order code are hidden and the details
            // row stays visible.
            tvTimeView.stop();
            btButtonContent.setVisibility(View.GONE);
            imgCallToCustomer.setVisibility(View.GONE);
            imgCallToStore.setVisibility(View.GONE);
            rlOrderDetails.setVisibility(View.VISIBLE);
            tvOrderCode.setVisibility(View.GONE);
            tvExpectTime.setText(dataBean.getDistribution_status().getValue());
            //是否为商家配送
            tvExpectTime.setVisibility(OrderUtil.isSellerDelivery(this.dataBean) ? View.VISIBLE : View.GONE);
            // The relay row is shown only to a full-time rider on a relay order whose relay_info
            // is present; every other case hides it so a reused row does not keep it.
            if (this.dataBean.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                if (this.dataBean.getRelay_info() != null) {
                    llHaveRelay.setVisibility(View.VISIBLE);
                    tvRelayName.setText(this.dataBean.getRelay_info().getRealname());
                    tvRelayState.setText("\u914d\u9001\u6210\u529f");
                } else {
                    llHaveRelay.setVisibility(View.GONE);
                }
            } else {
                llHaveRelay.setVisibility(View.GONE);
            }
            if (dataBean.isIs_relay()) {
                // A relay order with both rider records is judged against the relay deadlines; one
                // missing either record falls back to the single-rider rule in
                // oneRiderCompleteOrder.
                if (dataBean.getPs_info() != null && dataBean.getRelay_info() != null) {
                    if (OrderUtil.isFullTimeRider(userInfo)) {
                        // Full-time rider: grey text when the predicted relay deadline from
                        // getYjRelayTime is not earlier than the recorded relay_time. Example:
                        // deadline 12:45 with relay at 12:40 gives grey; relay at 12:50 gives red.
                        if (getYjRelayTime() >= OrderUtil.getTimeByString(dataBean.getRelay_time())) {
                            tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u5df2\u5b8c\u6210</font>"));
                        } else {
                            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>\u5df2\u5b8c\u6210(\u8d85\u65f6)</font>"));
                        }
                    } else if (OrderUtil.isPartTimeRider(userInfo)) {
                        // Part-time rider: the recorded confirm_time is judged against
                        // getYjRelayConfirmTime, the deadline for the leg after the relay.
                        if (getYjRelayConfirmTime() >= OrderUtil.getTimeByString(dataBean.getConfirm_time())) {
                            tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u5df2\u5b8c\u6210</font>"));
                        } else {
                            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>\u5df2\u5b8c\u6210(\u8d85\u65f6)</font>"));
                        }
                    }
                } else {
                    oneRiderCompleteOrder(dataBean);
                }
            } else {
                oneRiderCompleteOrder(dataBean);
            }
        } else {
            // Any other state: timer stopped and emptied, no action button.
            tvTimeView.stop();
            tvTimeView.setText("");
            btButtonContent.setVisibility(View.GONE);
        }
    }

    /**
     * A part-time rider on a relay order that is still a full-time new order sees horseman_amount.
     * On other relay orders a full-time rider sees one_money, and a part-time rider who is not the
     * first rider (ps_id) sees two_money, each falling back to horseman_amount when
     * order_distribution is null. The first rider and non-relay orders show horseman_amount; a
     * relay order seen by a rider of neither type leaves the previous text.
     */
    private void showRiderOrderIncome(OrderBean dataBean) {
        if (dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo) && OrderUtil.isFullTimeNewOrder(dataBean)) {
            tvEarnings.setText("\u00a5" + dataBean.getHorseman_amount());
        } else if (dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                tvEarnings.setText("\u00a5" + (dataBean.getOrder_distribution() != null ? dataBean.getOrder_distribution().getOne_money() : dataBean.getHorseman_amount()));
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                if (dataBean.getPs_id() == userInfo.getUser_id()) {
                    tvEarnings.setText("\u00a5" + dataBean.getHorseman_amount());
                } else {
                    tvEarnings.setText("\u00a5" + (dataBean.getOrder_distribution() != null ? dataBean.getOrder_distribution().getTwo_money() : dataBean.getHorseman_amount()));
                }
            }
        } else {
            tvEarnings.setText("\u00a5" + dataBean.getHorseman_amount());
        }
    }

    /**
     * Gives a completed order grey or red text. The expected finish yjTime is finish_time for
     * orders passing isWmOrder and estimated_delivery otherwise; a second deadline is built from
     * rush_time and the area's process_date minutes. The order gets grey when confirm_time is not
     * after either of the two.
     */
    private void oneRiderCompleteOrder(OrderBean dataBean) {
        long yjRushTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        long sjConfirmTime = OrderUtil.getTimeByString(dataBean.getConfirm_time());
        // Goods ready time is ensure_time plus the shop's sell_time minutes; for example ensure
        // 12:00 with sell_time 15 gives 12:15.
        long goodsReadyTime = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long yjTime;
        if (OrderUtil.isWmOrder(dataBean)) {
            yjTime = OrderUtil.getTimeByString(dataBean.getFinish_time());
            // The deadline starts from the later of goods ready time and rush time. Example: ready
            // 12:15, rush 12:10, process_date 30 gives 12:45.
            if (goodsReadyTime > yjRushTime) {
                yjRushTime = goodsReadyTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date());
            } else {
                yjRushTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date()) + yjRushTime;
            }
        } else {
            yjTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            // If the rush time already passed estimated_delivery, or the gap to it is not more
            // than process_date, the deadline is rush time plus process_date; otherwise it is
            // estimated_delivery itself. With process_date 30 and estimate 13:00: rush 12:20 (gap
            // 40) gives 13:00, rush 12:40 (gap 20) gives 13:10, rush 13:05 gives 13:35.
            if (yjRushTime > yjTime) {
                yjRushTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date()) + yjRushTime;
            } else {
                if (yjTime - yjRushTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date())) {
                    yjRushTime = yjTime;
                } else {
                    yjRushTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getProcess_date()) + yjRushTime;
                }
            }
        }
        // Meeting either deadline is enough: confirm at 12:50 with finish 12:40 and a rush
        // deadline of 13:00 still gets grey text.
        if (yjTime >= sjConfirmTime) {
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u5df2\u5b8c\u6210</font>"));
        } else if (yjRushTime >= sjConfirmTime) {
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u5df2\u5b8c\u6210</font>"));
        } else {
            tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>\u5df2\u5b8c\u6210(\u8d85\u65f6)</font>"));
        }
    }

    /**
     * For a part-time rider on a relay order with ps_info present who is not the first rider, the
     * store block shows the first rider instead, with a status chosen by isTakeMeals,
     * isAppearedOrder and is_connect. Every other case, including a missing ps_info, shows the
     * shop through showShopInfo.
     */
    private void showShopInfoOrPsInfo() {
        if (dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                showShopInfo();
            } else if (OrderUtil.isPartTimeRider(userInfo) && dataBean.getPs_info() != null) {
                if (dataBean.getPs_id() == userInfo.getUser_id()) {
                    showShopInfo();
                } else {
                    tvStateOne.setText("\u63a5\u529b");
                    tvStateOne.setBackgroundResource(R.mipmap.circle_creen);
                    tvStoreName.setText(dataBean.getPs_info().getRealname());
                    if (!OrderUtil.isTakeMeals(dataBean)) {
                        if (OrderUtil.isAppearedOrder(dataBean)) {
                            tvStoreAddress.setText("\u53d6\u9910\u4e2d");
                        } else {
                            tvStoreAddress.setText("\u5546\u6237\u51fa\u9910\u4e2d");
                        }
                    } else if (OrderUtil.isTakeMeals(dataBean)) {
                        if (dataBean.isIs_connect()) {
                            tvStoreAddress.setText("\u63a5\u529b\u6210\u529f");
                        } else {
                            tvStoreAddress.setText("\u9001\u9910\u4e2d");
                        }
                    } else if (OrderUtil.isCompletedOrder(dataBean)) {
                        tvStoreAddress.setText("\u63a5\u529b\u6210\u529f");
                    }
                }
            } else {
                showShopInfo();
            }
        } else {
            showShopInfo();
        }
    }

    /**
     * Writes the shop label, yellow badge, name and address, which also resets the badge that the
     * relay branch above may have left on a reused row.
     */
    private void showShopInfo() {
        tvStateOne.setText("\u53d6\u9910");
        tvStateOne.setBackgroundResource(R.mipmap.circle_yellow);
        tvStoreName.setText(dataBean.getOrder_shop().getShop_name());
        tvStoreAddress.setText(dataBean.getOrder_shop().getAddr());
    }

    /**
     * The main button gets the label that onViewClicked maps to robOrder, unselected; call icons,
     * expected time, order code and relay row are hidden.
     */
    private void showRobOrder() {
        tvTimeView.stop();
        btButtonContent.setText("\u62a2\u5355");
        btButtonContent.setSelected(false);
        btButtonContent.setVisibility(View.VISIBLE);
        imgCallToCustomer.setVisibility(View.GONE);
        imgCallToStore.setVisibility(View.GONE);
        tvExpectTime.setVisibility(View.GONE);
        tvOrderCode.setVisibility(View.GONE);
        llHaveRelay.setVisibility(View.GONE);
        // A relay order that is no longer a full-time new order: when the user is ps_id the row
        // shows how long the customer has waited; anyone else sees the details row and a fixed
        // status text in place of a timer.
        if (dataBean.isIs_relay() && !OrderUtil.isFullTimeNewOrder(dataBean)) {
            if (dataBean.getPs_id() == userInfo.getUser_id()) {
                rlOrderDetails.setVisibility(View.GONE);
                // Waiting time is now minus pay_time; for example paid 12:00 and bound at 12:07
                // gives 7 minutes, formatted by timeTransform and written once per bind.
                long cuTime = MyTimeUtil.getCurrentTimeMillis() - OrderUtil.getTimeByString(dataBean.getPay_time());
                tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u987e\u5ba2\u5df2\u7b49  </font><font color='#1fb49c'>" + OrderUtil.timeTransform(cuTime) + "</font>"));
            } else {
                rlOrderDetails.setVisibility(View.VISIBLE);
                tvTimeView.stop();
                if (OrderUtil.isTakeMeals(dataBean)) {
                    // Once connected, the timer text is cleared, so none from the previous bind on
                    // this reused view remains.
                    if (!dataBean.isIs_connect()) {
                        tvTimeView.setText("\u5168\u804c\u9001\u9910\u4e2d");
                    } else {
                        tvTimeView.setText("");
                    }
                } else {
                    if (OrderUtil.isAppearedOrder(dataBean)) {
                        tvTimeView.setText("\u5168\u804c\u53d6\u9910\u4e2d");
                    } else {
                        tvTimeView.setText("\u5546\u6237\u51fa\u9910\u4e2d");
                    }
                }
            }
        } else {
            rlOrderDetails.setVisibility(View.GONE);
            long cuTime = MyTimeUtil.getCurrentTimeMillis() - OrderUtil.getTimeByString(dataBean.getPay_time());
            tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u987e\u5ba2\u5df2\u7b49  </font><font color='#1fb49c'>" + OrderUtil.timeTransform(cuTime) + "</font>"));
        }
    }

    /**
     * The countdown from showOrderDownTime is started first; branches below that need fixed text
     * stop it and overwrite it. Only shipping_status 0 and 1 change the views; any other value
     * keeps the started countdown and leaves the other views as they were.
     */
    @SuppressLint("ResourceAsColor")
    private void showAfterRobOrder() {
        long goodsReadyTime = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        showOrderDownTime();
        switch (dataBean.getShipping_status()) {
            case 0:
                btButtonContent.setVisibility(View.VISIBLE);
                btButtonContent.setSelected(false);
                tvExpectTime.setVisibility(View.VISIBLE);
                if (OrderUtil.isAppearedOrder(dataBean)) {
                    tvExpectTime.setText("\u5546\u5bb6\u5df2\u51fa\u9910");
                    // Appeared order: red when appeared_time is later than goods ready time, theme
                    // color otherwise.
                    if (OrderUtil.getTimeByString(dataBean.getAppeared_time()) > goodsReadyTime) {
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_color));
                    }
                } else {
                    // Not appeared yet: once past goods ready time the overrun is shown in red,
                    // for example ready 12:15 and now 12:20 gives 5 minutes; before that the
                    // expected HH:MM is shown in dark text.
                    if (MyTimeUtil.getCurrentTimeMillis() > goodsReadyTime) {
                        long cuTime = MyTimeUtil.getCurrentTimeMillis() - goodsReadyTime;
                        tvExpectTime.setText("\u51fa\u9910\u8d85\u65f6" + OrderUtil.timeTransform(cuTime));
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        tvExpectTime.setText("\u9884\u8ba1\u51fa\u9910 " + MyTimeUtil.getHHMM(goodsReadyTime));
                        tvExpectTime.setTextColor(context.getResources().getColor(R.color.text_color_light_black));
                    }
                }
                imgCallToCustomer.setVisibility(View.VISIBLE);
                imgCallToStore.setVisibility(View.VISIBLE);
                rlOrderDetails.setVisibility(View.VISIBLE);
                // First rider on a relay order: the order code is visible only to a full-time
                // rider and is left disabled and unselected; the button gets the label mapped to
                // pickUpGoods.
                if (dataBean.isIs_relay() && dataBean.getPs_id() == userInfo.getUser_id()) {
                    tvOrderCode.setVisibility(OrderUtil.isFullTimeRider(userInfo) ? View.VISIBLE : View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    tvOrderCode.setEnabled(false);
                    tvOrderCode.setSelected(false);
                    btButtonContent.setText("\u786e\u8ba4\u53d6\u9910");
                } else if (dataBean.isIs_relay() && dataBean.getRelay_id() == userInfo.getUser_id()) {
                    tvOrderCode.setVisibility(View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    tvTimeView.stop();
                    tvTimeView.setText(OrderUtil.isAppearedOrder(dataBean) ? "\u5168\u804c\u53d6\u9910\u4e2d" : "\u5546\u6237\u51fa\u9910\u4e2d");
                    btButtonContent.setVisibility(View.GONE);
                    btCancelOrder.setVisibility(View.VISIBLE);
                } else {
                    tvOrderCode.setVisibility(View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    btButtonContent.setText("\u786e\u8ba4\u53d6\u9910");
                }
                break;
            case 1:
                rlOrderDetails.setVisibility(View.VISIBLE);
                // Full-time rider on a relay order that is not a part-time new order: the relay
                // row names the relay rider, so relay_info must be present here. Once is_connect
                // is set the button is selected with a label onViewClicked does not map, and the
                // timer shows grey or red by comparing getYjRelayTime with relay_time.
                if (dataBean.isIs_relay() && OrderUtil.isFullTimeRider(userInfo)) {
                    if (!OrderUtil.isPartTimeNewOrder(dataBean)) {
                        llHaveRelay.setVisibility(View.VISIBLE);
                        tvOrderCode.setVisibility(View.GONE);
                        tvRelayName.setText(dataBean.getRelay_info().getRealname());
                        if (dataBean.isIs_connect()) {
                            tvRelayState.setText("\u914d\u9001\u4e2d");
                            btButtonContent.setText("\u8ba2\u5355\u63a5\u529b\u4e2d");
                            btButtonContent.setSelected(true);
                            tvTimeView.stop();
                            long cuTime = OrderUtil.getTimeByString(dataBean.getRelay_time());
                            if (getYjRelayTime() >= cuTime) {
                                tvTimeView.setText(Html.fromHtml("<font color='#999999'>\u63a5\u529b\u6210\u529f</font>"));
                            } else {
                                tvTimeView.setText(Html.fromHtml("<font color='#ff5555'>\u63a5\u529b\u6210\u529f</font>"));
                            }
                        } else {
                            tvRelayState.setText("\u7b49\u5f85\u63a5\u529b\u4e2d");
                            btButtonContent.setText("\u786e\u8ba4\u4ea4\u63a5");
                            btButtonContent.setSelected(false);
                        }
                    } else {
                        // Part-time new order for a full-time rider: the order code is shown,
                        // enabled and selected so a tap reaches showQRCode, and the button gets
                        // the label mapped to confirmDelivery.
                        tvOrderCode.setSelected(true);
                        llHaveRelay.setVisibility(View.GONE);
                        tvOrderCode.setVisibility(View.VISIBLE);
                        tvOrderCode.setEnabled(true);
                        btButtonContent.setText("\u786e\u8ba4\u9001\u8fbe");
                        btButtonContent.setSelected(false);
                    }
                } else if (dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    // Relay rider: before is_connect the button gets the label mapped to
                    // confirmConnect and the timer is replaced by fixed text; after it, the label
                    // maps to confirmDelivery and the countdown keeps running.
                    if (dataBean.getRelay_id() == userInfo.getUser_id()) {
                        tvOrderCode.setVisibility(View.GONE);
                        llHaveRelay.setVisibility(View.GONE);
                        if (dataBean.isIs_connect()) {
                            btButtonContent.setText("\u786e\u8ba4\u9001\u8fbe");
                        } else {
                            btButtonContent.setText("\u786e\u8ba4\u4ea4\u63a5");
                            tvTimeView.stop();
                            tvTimeView.setText("\u7b49\u5f85\u4ea4\u63a5");
                        }
                        btButtonContent.setSelected(false);
                    } else {
                        tvOrderCode.setVisibility(View.GONE);
                        llHaveRelay.setVisibility(View.GONE);
                        btButtonContent.setText("\u786e\u8ba4\u9001\u8fbe");
                        btButtonContent.setSelected(false);
                    }
                } else {
                    tvOrderCode.setVisibility(View.GONE);
                    llHaveRelay.setVisibility(View.GONE);
                    btButtonContent.setText("\u786e\u8ba4\u9001\u8fbe");
                    btButtonContent.setSelected(false);
                }
                // Shared by every status-1 branch: button shown, expected time hidden, both call
                // icons shown.
                btButtonContent.setVisibility(View.VISIBLE);
                tvExpectTime.setVisibility(View.GONE);
                imgCallToCustomer.setVisibility(View.VISIBLE);
                imgCallToStore.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 整体倒计时
     */
    private void showOrderDownTime() {
        // Relay orders use the area's full_time_delivery minutes for a full-time rider, or the
        // two-leg target of showPartTimeOrderTime for a part-time one; non-relay orders use
        // process_date. A relay order seen by a rider of neither type starts no countdown.
        long goodsReadyTime = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long yjRushTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        if (dataBean.isIs_relay()) {
            if (OrderUtil.isFullTimeRider(userInfo)) {
                showFullTimeOrderTime(goodsReadyTime, yjRushTime, dataBean.getArea().getFull_time_delivery());
            } else if (OrderUtil.isPartTimeRider(userInfo)) {
                showPartTimeOrderTime(goodsReadyTime, yjRushTime);
            }
        } else {
            showFullTimeOrderTime(goodsReadyTime, yjRushTime, dataBean.getArea().getProcess_date());
        }
    }

    /**
     * 预计接力时间
     */
    private long getYjRelayTime() {
        // Same rule as the deadline in oneRiderCompleteOrder but with full_time_delivery minutes:
        // for wm orders, the later of goods ready and rush time plus the offset; otherwise
        // estimated_delivery when it lies more than the offset after the rush time, else rush time
        // plus the offset.
        long goodsReadyTime = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long yjRushTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        long yjRelayTime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (goodsReadyTime > yjRushTime) {
                yjRelayTime = goodsReadyTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                yjRelayTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
            }
        } else {
            long yjSoTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (yjRushTime > yjSoTime) {
                yjRelayTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
            } else {
                if (yjSoTime - yjRushTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery())) {
                    yjRelayTime = yjSoTime;
                } else {
                    yjRelayTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
                }
            }
        }
        return yjRelayTime;
    }

    /**
     * 预计接力后送达时间
     */
    private long getYjRelayConfirmTime() {
        // The first-leg deadline is computed exactly as in getYjRelayTime.
        long goodsReadyTime = OrderUtil.getTimeByString(dataBean.getEnsure_time()) + MyTimeUtil.getMinuteMills(dataBean.getOrder_shop().getSell_time());
        long yjRushTime = OrderUtil.getTimeByString(dataBean.getRush_time());
        long yjRelayTime = OrderUtil.getTimeByString(dataBean.getRelay_time());
        long yjConfirmTime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (goodsReadyTime > yjRushTime) {
                yjConfirmTime = goodsReadyTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                yjConfirmTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
            }
        } else {
            long yjSoTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (yjRushTime > yjSoTime) {
                yjConfirmTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
            } else {
                if (yjSoTime - yjRushTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery())) {
                    yjConfirmTime = yjSoTime;
                } else {
                    yjConfirmTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
                }
            }
        }
        // The second leg starts from the later of that deadline and the actual relay_time, then
        // adds part_time_delivery minutes. Example: deadline 12:45, relay at 12:50,
        // part_time_delivery 20 gives 13:10; relay at 12:40 gives 13:05.
        if (yjConfirmTime > yjRelayTime) {
            yjConfirmTime = yjConfirmTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery());
        } else {
            yjConfirmTime = yjRelayTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery());
        }
        return yjConfirmTime;
    }

    /**
     * 兼职配送倒计时
     */
    private void showPartTimeOrderTime(long goodsReadyTime, long yjRushTime) {
        // The target is the same two-leg deadline getYjRelayConfirmTime returns: predicted relay
        // time, moved to the actual relay_time when that is later, plus part_time_delivery
        // minutes.
        long relayTime = OrderUtil.getTimeByString(dataBean.getRelay_time());
        long yjRelayTime;
        if (OrderUtil.isWmOrder(dataBean)) {
            if (goodsReadyTime > yjRushTime) {
                yjRelayTime = goodsReadyTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery());
            } else {
                yjRelayTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
            }
        } else {
            long yjMdTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (yjRushTime > yjMdTime) {
                yjRelayTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
            } else {
                if (yjMdTime - yjRushTime > MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery())) {
                    yjRelayTime = yjMdTime;
                } else {
                    yjRelayTime = MyTimeUtil.getMinuteMills(dataBean.getArea().getFull_time_delivery()) + yjRushTime;
                }
            }
        }
        if (yjRelayTime > relayTime) {
            countdownTime(tvTimeView, yjRelayTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery()));
        } else {
            countdownTime(tvTimeView, relayTime + MyTimeUtil.getMinuteMills(dataBean.getArea().getPart_time_delivery()));
        }
    }

    /**
     * @param goodsReadyTime  预计出品
     * @param yjRushTime      抢单时间
     * @param deliveryMinutes 配送时长（分钟）
     */
    private void showFullTimeOrderTime(long goodsReadyTime, long yjRushTime, int deliveryMinutes) {
        // Wm orders count to the later of goods ready and rush time plus deliveryMinutes. Other
        // orders count to estimated_delivery when it is more than deliveryMinutes after the rush
        // time, else to rush time plus deliveryMinutes.
        if (OrderUtil.isWmOrder(dataBean)) {
            if (goodsReadyTime > yjRushTime) {
                countdownTime(tvTimeView, goodsReadyTime + MyTimeUtil.getMinuteMills(deliveryMinutes));
            } else {
                countdownTime(tvTimeView, yjRushTime + MyTimeUtil.getMinuteMills(deliveryMinutes));
            }
        } else {
            long yjMdTime = OrderUtil.getTimeByString(dataBean.getEstimated_delivery());
            if (yjRushTime > yjMdTime) {
                countdownTime(tvTimeView, yjRushTime + MyTimeUtil.getMinuteMills(deliveryMinutes));
            } else {
                if (yjMdTime - yjRushTime > deliveryMinutes * MyTimeUtil.getOneMinuteTimeMills()) {
                    countdownTime(tvTimeView, yjMdTime);
                } else {
                    countdownTime(tvTimeView, yjRushTime + MyTimeUtil.getMinuteMills(deliveryMinutes));
                }
            }
        }
    }


    @OnClick({R.id.img_call_to_store, R.id.img_call_to_customer, R.id.tv_order_details, R.id.tv_order_code, R.id.bt_button_content, R.id.bt_cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_call_to_store:
                // For a part-time rider on a relay order the store icon calls the store only when
                // the user is the first rider and ps_info is present; otherwise it goes to
                // callToRider.
                if (dataBean.isIs_relay() && OrderUtil.isPartTimeRider(userInfo)) {
                    if (dataBean.getPs_info() != null && dataBean.getPs_id() == userInfo.getUser_id()) {
                        listener.callToStore(dataBean);
                    } else {
                        listener.callToRider(dataBean);
                    }
                } else {
                    listener.callToStore(dataBean);
                }
                break;
            case R.id.img_call_to_customer:
                listener.callToCustomer(dataBean);
                break;
            case R.id.tv_order_details:
                listener.skipToOrderDetails(dataBean);
                break;
            case R.id.tv_order_code:
                listener.showQRCode(dataBean);
                break;
            case R.id.bt_button_content:
                // The action is chosen from the label the layout methods wrote into the button, so
                // changing a label there needs the same change here; a label not listed, such as
                // the selected one set once the relay is connected, does nothing.
                switch (MyTextUtil.getValueByTextView(btButtonContent)) {
                    case "\u62a2\u5355":
                        listener.robOrder(dataBean);
                        break;
                    case "\u786e\u8ba4\u53d6\u9910":
                        listener.pickUpGoods(dataBean);
                        break;
                    case "\u786e\u8ba4\u9001\u8fbe":
                        listener.confirmDelivery(dataBean);
                        break;
                    case "\u786e\u8ba4\u4ea4\u63a5":
                        listener.confirmConnect(dataBean);
                        break;
                }
                break;
            case R.id.bt_cancel_order:
                listener.cancelOrder(dataBean);
                break;
        }
    }


    /**
     * Callbacks supplied by the owner of this holder; each receives the order currently held in
     * the inherited dataBean field.
     */
    public interface AdapterListener {
        void callToStore(OrderBean bean);

        void callToRider(OrderBean bean);

        void callToCustomer(OrderBean bean);

        void skipToOrderDetails(OrderBean bean);

        void showQRCode(OrderBean bean);

        void cancelOrder(OrderBean bean);

        void robOrder(OrderBean bean);

        void pickUpGoods(OrderBean bean);

        void confirmDelivery(OrderBean bean);

        void confirmConnect(OrderBean bean);
    }

    public void setAdapterListener(AdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the TimeView with the gap to sTime: mode 1 with the remaining milliseconds when sTime
     * is now or later, mode 2 with the milliseconds already past it. Example: target 12:45 bound
     * at 12:40 gives 300000 in mode 1; bound at 12:50 gives 300000 in mode 2.
     */
    private void countdownTime(final TimeView tvCountdownContent, final long sTime) {
        if (MyTimeUtil.getCurrentTimeMillis() <= sTime) {
            tvCountdownContent.start(sTime - MyTimeUtil.getCurrentTimeMillis(), 1);
        } else {
            tvCountdownContent.start(MyTimeUtil.getCurrentTimeMillis() - sTime, 2);
        }
    }
}
