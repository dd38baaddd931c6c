/*
 * Shows the rider's orders in four tabs (grab, to pick up, to deliver, done) and runs the
 * per-order actions. Every list load ends in getOrderDataList, which sends the current type, dorm
 * filter, group, page and keyword to HttpClient. Each request carries a number, and dataBack
 * branches on that same number when the answer arrives. Row buttons open confirm dialogs whose
 * dialogSure sends the action and then reloads. A Handler re-posts RefreshOrder every 60 seconds
 * to poll waiting orders; work status, the auto refresh setting and EventBus messages start and
 * stop that polling.
 */
package com.evrenia.rider.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.GroupBean;
import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.utils.BoardUtil;
import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.PickerViewUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.activity.OrderDetailsNewActivity;
import com.evrenia.rider.view.activity.QRScanActivity;
import com.evrenia.rider.view.adapter.NewOrderAdapter;
import com.evrenia.rider.view.dialog.CallPhoneDialog;
import com.evrenia.rider.view.dialog.CommonDialog;
import com.evrenia.rider.view.dialog.QRCodeDialog;
import com.evrenia.rider.view.viewholder.OrderViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to the adapter's row buttons and to the call dialog; dataBack, optionsBack, the tab
 * callbacks and dialogSure override BaseFragment hooks and call super first.
 */
@SuppressLint("SetTextI18n")
public class OrderFragment extends BaseFragment implements OrderViewHolder.AdapterListener, CallPhoneDialog.DialogClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refresh;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lv_data)
    RecyclerView lvData;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_new_order_come)
    TextView tvNewOrderCount;
    @BindView(R.id.ll_new_order_come)
    LinearLayout llNewOrderCome;
    @BindView(R.id.tv_dorm_type)
    TextView tvDormType;
    @BindView(R.id.img_dorm_type)
    ImageView imgDormType;
    @BindView(R.id.ll_noWork)
    LinearLayout llNoWork;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.ll_sx)
    LinearLayout llSx;
    @BindView(R.id.rbt_all_ss)
    RadioButton rbtAllSs;
    @BindView(R.id.rbt_boy_ss)
    RadioButton rbtBoySs;
    @BindView(R.id.rbt_girl_ss)
    RadioButton rbtGirlSs;

    /**
     * Values sent as attrType for the boy and girl dorm choices; optionsBack picks one by picker
     * index.
     */
    private String ATTRTYPE_BOY = "1";
    private String ATTRTYPE_GIRL = "2";

    /**
     * Kept as fields because other paths select them: the new-order banner selects tabOne, and a
     * scan result selects tabThree.
     */
    private TabLayout.Tab tabOne, tabThree;
    /**
     * Each confirm action builds a new dialog and overwrites this reference.
     */
    private CommonDialog commonDialog;

    private NewOrderAdapter orderAdapter;
    /**
     * Created once in initData and afterwards only cleared or appended to in dataBack, never
     * replaced.
     */
    private List<OrderBean> orderList;

    private List<String> dormList;
    /**
     * Stays null until the request tagged 5 answers, so the group picker does nothing before then;
     * once loaded it has a blank entry at index 0.
     */
    private List<GroupBean> groupBeanList;

    /**
     * Always equals the selected tab position, set in tabClick, and is sent as the list type.
     */
    private int type = 0;//0待抢单，1待取货，2待送达，3已完成
    /**
     * One-based; page 1 makes dataBack clear the list before adding results.
     */
    private int page = 1;
    private int dorm_index = 0;//接单宿舍的位置
    /**
     * group_id stays 0 until a group is picked; group_index is the picker position used to
     * preselect it next time.
     */
    private int group_id, group_index = 0;//分组类型，顺序

    private String attrType;//null为全部;1为男生;2为女生
    private String searchKeyWord;
    /**
     * Set in dialogSure just before the request and read when its answer (code 3) comes back; null
     * for handover and cancel.
     */
    private String buttonType;//取货或送达

    private Handler handler;
    /**
     * The same instance must be posted and removed, otherwise removeCallbacks would not stop the
     * running chain.
     */
    private RefreshOrder refreshOrder;

    @Override
    public void initView() {
        tabOne = tabLayout.newTab().setText("抢单");
        TabLayout.Tab tabTwo = tabLayout.newTab();
        tabThree = tabLayout.newTab();
        TabLayout.Tab tabFour = tabLayout.newTab();
        tabLayout.addTab(tabOne);
        tabLayout.addTab(tabTwo);
        tabLayout.addTab(tabThree);
        tabLayout.addTab(tabFour);
        tabTwo.setText("待取货");
        tabThree.setText("待送达");
        tabFour.setText("已完成");

        setTabLayoutMargin(tabLayout, 20, 20);

        // From here on event() receives messages on the main thread.
        EventBus.getDefault().register(this);

        // The layout LoadingLayout shows when a load leaves the list empty.
        loading.setEmpty(R.layout.no_order_layout);
        // Bound to the looper of the thread running initView, so RefreshOrder and its view changes
        // run there.
        handler = new Handler();
        refreshOrder = new RefreshOrder();
    }

    @Override
    public void initData() {
        // Loads the group list first; its answer (code 5) fills groupBeanList.
        HttpClient.getInstance(getMContext()).requestGroupList(this, 5);

        dormList = new ArrayList<>();
        // Order must match the indices handled in optionsBack: 0 gives attrType null, 1 gives "1",
        // 2 gives "2".
        Collections.addAll(dormList, "全部宿舍", "男生宿舍", "女生宿舍");

        orderList = new ArrayList<>();
        lvData.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new NewOrderAdapter(getContext(), orderList, this);
        lvData.setAdapter(orderAdapter);
        // First load uses the defaults: grab tab, no filters, page 1.
        refreshOrder();
    }

    public void initUserInfo() {
        judgeWorkStatus();
        // Polling starts here only when the auto refresh setting is on.
        if (PreferencesHelper.getInstance().isAutoRefresh())
            startSearchOrder();
    }

    @Override
    public void initListener() {
        super.initListener();
        setOnRefreshListener(refresh);
        tabLayout.addOnTabSelectedListener(this);
        editSearch.addTextChangedListener(this);
        // Only the keyboard search action searches; any other action returns false and gets
        // default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyWord = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(keyWord)) {
                    showInfo("请输入关键字");
                    // Returning true consumes the action so the keyboard stays open for typing.
                    return true;
                }
                searchKeyWord = keyWord;
                refreshOrder();
            }
            return false;
        });
    }

    @OnClick({R.id.img_scan, R.id.img_search, R.id.tv_start_work,
            R.id.ll_new_order_come, R.id.ll_select_dorm, R.id.ll_select_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan://扫描取货码
                // Camera permission is asked before opening the scanner; the scan result returns
                // with request code 2 to onActivityResult.
                new RxPermissions(getMActivity()).request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(new Intent(getContext(), QRScanActivity.class), 2);
                            } else
                                showInfo("请允许相机权限");
                        });
                break;

            case R.id.img_search:
                String keyWord = MyTextUtil.getValueByEditText(editSearch);
                if (TextUtils.isEmpty(keyWord))
                    showInfo("请输入关键词");
                else {
                    searchKeyWord = keyWord;
                    refreshOrder();
                }
                break;

            case R.id.tv_start_work:
                // getActivity is null once the fragment is detached, so the cast result is checked
                // before use.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null)
                    mainActivity.rbtHomeClick();
                break;

            case R.id.ll_new_order_come:
                // Switches to the grab tab, resets the search and reloads, then asks again for the
                // waiting-order count.
                tabOne.select();
                tabClick(0);
                getWaitOrderList();
                break;

            case R.id.ll_select_dorm:
                // Picker type 1 routes the choice back to optionsBack case 1; dorm_index
                // preselects the last choice.
                PickerViewUtil.showOptionsList("接单宿舍", dormList, getMActivity(), this, dorm_index, 1);
                break;

            case R.id.ll_select_group:
                if (groupBeanList != null) {
                    // Names are added in list order, so the picker index returned later indexes
                    // groupBeanList directly.
                    List<String> classNameList = new ArrayList<>();
                    for (int i = 0; i < groupBeanList.size(); i++) {
                        classNameList.add(groupBeanList.get(i).getName());
                    }
                    PickerViewUtil.showOptionsList("选择分组", classNameList, getMActivity(), this, group_index, 2);
                }
                break;
        }
    }

    @Override
    public void optionsBack(String option, int optionIndex, int pickerType) {
        super.optionsBack(option, optionIndex, pickerType);

        switch (pickerType) {
            case 1://宿舍类型
                dorm_index = optionIndex;
                tvDormType.setText(option);
                // Each branch sets the icon and attrType, then reloads from page 1 so the filter
                // applies to a fresh list.
                switch (optionIndex) {
                    case 0://全部
                        imgDormType.setImageResource(R.mipmap.allsexual_gray);
                        attrType = null;
                        refreshOrder();
                        break;
                    case 1:
                        imgDormType.setImageResource(R.mipmap.boy_gray);
                        attrType = ATTRTYPE_BOY;
                        refreshOrder();
                        break;
                    case 2:
                        imgDormType.setImageResource(R.mipmap.girl_gray);
                        attrType = ATTRTYPE_GIRL;
                        refreshOrder();
                        break;
                }
                break;

            case 2://分组类型
                group_index = optionIndex;
                tvGroupType.setText(option);
                // Index 0 is the blank bean added in dataBack, so picking it sets group_id from
                // that bean.
                group_id = groupBeanList.get(optionIndex).getId();
                refreshOrder();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        super.onTabSelected(tab);
        tabClick(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        super.onTabReselected(tab);
        // Reselecting the current tab also clears the search and reloads it.
        tabClick(tab.getPosition());
    }

    private void tabClick(int position) {
        // The dorm and group filter bar llSx only shows on the grab tab; the other tabs hide it.
        switch (position) {
            case 0://抢单
                type = 0;
                llSx.setVisibility(View.VISIBLE);
                break;
            case 1://待取货
                type = 1;
                llSx.setVisibility(View.GONE);
                break;
            case 2://待送达
                type = 2;
                llSx.setVisibility(View.GONE);
                break;
            case 3://已完成
                type = 3;
                llSx.setVisibility(View.GONE);
                break;
        }
        // The search box and the keyword are cleared together when the tab changes.
        searchKeyWord = null;
        editSearch.setText("");
        refreshOrder();
        // Called after type changes because the no-work panel depends on whether the grab tab is
        // showing.
        judgeWorkStatus();
    }

    private void refreshOrder() {
        // Unlike onRefresh, this also shows the loading overlay while page 1 is requested.
        page = 1;
        loading.showLoading();
        getOrderDataList();
    }

    public void getOrderDataList() {
        // Reads all filters from fields at call time, so callers set type, attrType, group_id,
        // page or searchKeyWord before calling.
        HttpClient.getInstance(getContext()).getOrderList(type, attrType, group_id, page, searchKeyWord, this, 1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull to refresh restarts at page 1 without the overlay.
        page = 1;
        getOrderDataList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // For example, after pages 1 and 2 this asks for page 3, and dataBack appends its orders
        // to the ones already shown.
        page += 1;
        getOrderDataList();
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                List<OrderBean> list = MyGsonUtil.getBeanListByData(data, new TypeToken<List<OrderBean>>() {
                });
                // A null parse returns early, so the list, loading state and refresh indicator are
                // left as they were.
                if (list == null) return;
                if (page == 1)
                    orderList.clear();
                orderList.addAll(list);
                orderAdapter.notifyDataSetChanged();
                // Shows the list when it holds at least one order, otherwise the empty layout.
                Tools.showLoading(loading, orderList.size() > 0);
                BoardUtil.closeBoard(editSearch);
                break;

            case 2:
                showInfo("抢单成功");
                // After a successful grab, the list reloads from page 1 and the waiting-order
                // count is fetched again.
                refreshOrder();
                getWaitOrderList();
                break;

            case 3://取货、送达等操作
                showInfo("操作成功");
                refreshOrder();
                // buttonType holds the action chosen in the dialog, so only a confirmed delivery
                // posts event 10002; a pickup ("take_time"), handover or cancel does not.
                if ("confirm_time".equals(buttonType))//送达成功发送消息
                    new EventBusUtil<Boolean>().post(10002, true);
                break;

            case 4:
                List<OrderBean> orderBeans = MyGsonUtil.getBeanListByData(data, new TypeToken<List<OrderBean>>() {
                });
                if (orderBeans == null) return;

                // Code 4 is the waiting-order poll; an empty answer hides the banner and reloads
                // only if the list still shows orders.
                if (orderBeans.size() < 1) {//没有接单数量时，如果之前有订单则刷新
                    llNewOrderCome.setVisibility(View.GONE);
                    if (orderList.size() != 0)
                        refreshOrder();
                } else {
                    // The banner shows only when work status is 1; three waiting orders, for
                    // example, put the count 3 into its text.
                    if (getUserInfo() != null && getUserInfo().getWork_status() == 1) {
                        llNewOrderCome.setVisibility(View.VISIBLE);
                        tvNewOrderCount.setText("您有" + orderBeans.size() + "个待抢订单");
                    } else
                        llNewOrderCome.setVisibility(View.GONE);
                }
                break;

            case 5:
                groupBeanList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<GroupBean>>() {
                });
                if (groupBeanList == null)
                    groupBeanList = new ArrayList<>();
                // The blank bean goes in front so group picker indices line up with this list.
                groupBeanList.add(0, new GroupBean());
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the pull-to-refresh or load-more animation when a request finishes.
        setRefreshComplete(refresh);
    }

    @Override
    public void robOrder(OrderBean orderBean) {
        // Relay orders send "one" while ps_id is 0, "two" while relay_id is 0, and nothing when
        // both are set; other orders always send "one".
        if (orderBean.isIs_relay()) {//接力订单
            if (orderBean.getPs_id() == 0)
                HttpClient.getInstance(getContext()).relayScrambleOrder(orderBean.getOrder_id(), "one", this, 2);
            else if (orderBean.getRelay_id() == 0)
                HttpClient.getInstance(getContext()).relayScrambleOrder(orderBean.getOrder_id(), "two", this, 2);
        } else {
            HttpClient.getInstance(getContext()).relayScrambleOrder(orderBean.getOrder_id(), "one", this, 2);
        }
    }

    @Override
    public void callToStore(OrderBean orderBean) {
        // The shop mobile is tried first, then the landline; only when both are empty is a message
        // shown.
        if (!TextUtils.isEmpty(orderBean.getOrder_shop().getMobile()))
            call(orderBean.getOrder_shop().getMobile(), "是否拨打商家电话");
        else if (!TextUtils.isEmpty(orderBean.getOrder_shop().getTel()))
            call(orderBean.getOrder_shop().getTel(), "是否拨打商家电话");
        else
            showInfo("暂无商家电话");
    }

    @Override
    public void callToRider(OrderBean orderBean) {
        // The call goes through call(), so the permission check and confirm dialog apply here too.
        call(orderBean.getPs_info().getMobile(), "是否拨打配送员电话");
    }

    @Override
    public void callToCustomer(OrderBean orderBean) {
        call(orderBean.getMobile(), "是否拨打顾客电话");
    }

    @Override
    public void pickUpGoods(OrderBean orderBean) {
        commonDialog = new CommonDialog(getActivity());
        // The order set here (1 to 4) selects the matching case in dialogSure, and setData hands
        // back the bean.
        commonDialog.setData(orderBean);
        commonDialog.setTitle("是否确认取餐");
        commonDialog.setOrder(1);
        commonDialog.setDialogClickListener(this);
        commonDialog.show();
    }

    @Override
    public void confirmDelivery(OrderBean orderBean) {
        commonDialog = new CommonDialog(getActivity());
        commonDialog.setData(orderBean);
        commonDialog.setTitle("是否确认送达");
        commonDialog.setOrder(2);
        commonDialog.setDialogClickListener(this);
        commonDialog.show();
    }

    @Override
    public void skipToOrderDetails(OrderBean orderBean) {
        Intent intent = new Intent(getContext(), OrderDetailsNewActivity.class);
        intent.putExtra("data_key1", orderBean);
        // Request code 1 makes onActivityResult reload the list when the details screen returns
        // RESULT_OK.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showQRCode(OrderBean orderBean) {
        QRCodeDialog qrCodeDialog = new QRCodeDialog(getContext());
        qrCodeDialog.initData(orderBean);
        qrCodeDialog.show();
    }

    @Override
    public void confirmConnect(OrderBean orderBean) {//确认交接
        commonDialog = new CommonDialog(getMActivity());
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("是否确认交接");
        commonDialog.setData(orderBean);
        commonDialog.setOrder(3);
        commonDialog.show();
    }

    @Override
    public void cancelOrder(OrderBean orderBean) {//取消订单
        commonDialog = new CommonDialog(getMActivity());
        commonDialog.setDialogClickListener(this);
        commonDialog.setTitle("是否取消订单");
        commonDialog.setData(orderBean);
        commonDialog.setOrder(4);
        commonDialog.show();
    }

    @Override
    public void dialogSure(Object data, int order) {
        super.dialogSure(data, order);
        // The bean passed to setData on the dialog comes back here as data.
        OrderBean orderBean = (OrderBean) data;
        switch (order) {
            case 1://取餐
                // buttonType is set before the request so that dataBack can later tell a pickup
                // from a delivery.
                buttonType = "take_time";
                HttpClient.getInstance(getContext()).takeDelivery(orderBean.getOrder_id(), buttonType, this, 3);
                break;
            case 2://送达
                buttonType = "confirm_time";
                HttpClient.getInstance(getContext()).takeDelivery(orderBean.getOrder_id(), buttonType, this, 3);
                break;
            case 3://确认交接
                buttonType = null;
                HttpClient.getInstance(getContext()).confirmOrderRelay(orderBean.getOrder_id(), this, 3);
                break;
            case 4://取消订单
                buttonType = null;
                HttpClient.getInstance(getContext()).cancelConnect(orderBean.getOrder_id(), this, 3);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void call(String phoneNumber, String title) {
        // The dialog opens only after CALL_PHONE is granted; its listener later calls
        // startCallPhone.
        new RxPermissions(getMActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                        callPhoneDialog.setTitle(title);
                        callPhoneDialog.setPhoneNumber(phoneNumber);
                        callPhoneDialog.setDialogClickListener(this);
                        callPhoneDialog.show();
                    } else
                        showInfo("请允许拨打电话的权限");
                });
    }

    @Override
    public void startCallPhone(String phoneNumber) {
        // Reached from the call dialog's listener with the number shown in that dialog.
        Tools.startCall(getMActivity(), phoneNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    refreshOrder();
                    break;

                case 2:
                    // After a scan, switches to the to-deliver tab and reloads it.
                    tabThree.select();
                    refreshOrder();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message msg) {
        // Message types are matched by number; unknown types are ignored.
        switch (msg.getType()) {
            case 10001://上下班
                judgeWorkStatus();
                // Back on duty, polling runs again as at start when auto refresh is on.
                if (getUserInfo() != null && getUserInfo().getWork_status() == 1 && PreferencesHelper.getInstance().isAutoRefresh())
                    startSearchOrder();
                break;

            case 10000://停止查询待抢订单
                stopSearchOrder();
                break;

            case 10003://刷新订单
                // Refreshes only while the grab tab is showing, and without the loading overlay.
                if (type == 0) {
                    page = 1;
                    getOrderDataList();
                }
                break;

            case 10004:
                judgeAutoRefresh();
                break;
        }
    }

    /**
     * 判断上下班状态
     */
    private void judgeWorkStatus() {
        // Work status 1 always shows the list; otherwise the banner is hidden and polling stops if
        // it was enabled.
        if (getUserInfo() != null && getUserInfo().getWork_status() == 1) {
            refresh.setVisibility(View.VISIBLE);
            llNoWork.setVisibility(View.GONE);
        } else {
            if (PreferencesHelper.getInstance().isAutoRefresh())
                stopSearchOrder();
            llNewOrderCome.setVisibility(View.GONE);
            // Off duty, only the grab tab is replaced by the no-work panel; the other tabs still
            // list orders.
            if (type == 0) {
                refresh.setVisibility(View.GONE);
                llNoWork.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                llNoWork.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断自动刷新开关状态
     */
    private void judgeAutoRefresh() {
        // Re-reads the setting after it changes: polling runs only with a user and the setting on,
        // and stops in every other case.
        if (getUserInfo() != null && PreferencesHelper.getInstance().isAutoRefresh())
            startSearchOrder();
        else
            stopSearchOrder();
    }

    class RefreshOrder implements Runnable {

        @Override
        public void run() {
            getWaitOrderList();
            // Re-posts itself every 60 * 1000 = 60000 ms, so one post keeps the poll going until
            // removeCallbacks.
            handler.postDelayed(this, 60 * 1000);
        }
    }

    private void startSearchOrder() {
        // Stopping first removes any pending post, so a repeated start does not add a second
        // chain.
        stopSearchOrder();
        handler.post(refreshOrder);
    }

    private void stopSearchOrder() {
        // Hiding the banner here keeps an old waiting-order count from staying visible once
        // polling stops.
        llNewOrderCome.setVisibility(View.GONE);
        handler.removeCallbacks(refreshOrder);
    }

    private void getWaitOrderList() {
        // Checked on every tick, so a posted run sends no request once the setting is off or no
        // user is loaded.
        if (getUserInfo() != null && PreferencesHelper.getInstance().isAutoRefresh())
            HttpClient.getInstance(getContext()).getWaitOrderList(getCallBack(), 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered, so events do not reach a destroyed fragment, and
        // ends the polling chain it started.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(refreshOrder);
    }

    @Override
    protected int getLayout() {
        // Layout inflated for this fragment, holding every view bound above.
        return R.layout.fragment_order;
    }
}
