/*
 * Drives the rider home screen. initData asks for home statistics, the user profile, the notice
 * list and whether the duty-setting entry is shown. Every reply reaches dataBack with the request
 * code that was passed to HttpClient (1 to 9); dataBack updates the matching views and sometimes
 * chains another request. The profile is cached through PreferencesHelper, and initUserInfo
 * redraws the header, balance and switches from that cache rather than from the response. Changing
 * the avatar chains a gallery pick, an upload from onActivityResult (code 2) and a profile update
 * (code 3), and EventBus message 10002 from elsewhere triggers a reload.
 */
package com.evrenia.rider.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.base.BaseApi;
import com.evrenia.rider.mode.bean.HomeData;
import com.evrenia.rider.mode.bean.HomeNotice;
import com.evrenia.rider.mode.bean.InvitationBean;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.ImageUtil;
import com.evrenia.rider.mode.utils.MyActivityGroup;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PictureSelectorUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.SkipUtil;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.activity.BindAccountActivity;
import com.evrenia.rider.view.activity.ComplaintsActivity;
import com.evrenia.rider.view.activity.DeliveryStatisticsActivity;
import com.evrenia.rider.view.activity.HistoryOrderActivity;
import com.evrenia.rider.view.activity.MyWalletActivity;
import com.evrenia.rider.view.activity.QRScanActivity;
import com.evrenia.rider.view.activity.ShareWebActivity;
import com.evrenia.rider.view.activity.ProblemActivity;
import com.evrenia.rider.view.dialog.CommonDialog;
import com.sunsky.marqueeview.MarqueeView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lint's SetTextI18n warning is suppressed because several setText calls build text by
 * concatenation, such as the "%" and "¥" strings.
 */
@SuppressLint("SetTextI18n")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_zb_set)
    TextView tvZbSet;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_work_status)
    TextView tvWorkStatus;
    @BindView(R.id.tv_rider_type)
    TextView tvRiderType;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_my_balance)
    TextView tvMyBalance;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_refresh_status)
    TextView tvRefreshStatus;
    @BindView(R.id.tv_today_order_count)
    TextView tvTodayOrderCount;
    @BindView(R.id.tv_average_use_time)
    TextView tvAverageUseTime;
    @BindView(R.id.tv_accuracy_rate)
    TextView tvAccuracyRate;
    @BindView(R.id.cb_work_state)
    CheckBox cbWorkState;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    @BindView(R.id.tv_send_statistics)
    TextView tvSendStatistics;
    @BindView(R.id.cb_refresh_state)
    CheckBox cbRefreshState;
    @BindView(R.id.tv_bind_zfb)
    TextView tvBindZfb;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout rlMyWallet;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;

    /**
     * Latest code 1 reply; the sign tap reads its checked-in flag.
     */
    private HomeData homeData;
    /**
     * URL returned by the upload (code 2), held until code 3 succeeds and it is written into the
     * cached profile.
     */
    private String headImage;
    /**
     * Replaced wholesale by each code 6 reply; the notice click lambdas index into whatever list
     * the field holds at tap time.
     */
    private List<HomeNotice> noticeList;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Pairs with unregister in onDestroy; event() is the subscriber method.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        noticeList = new ArrayList<>();
        getHomeData();
        // Code 9 decides whether the duty-setting entry is visible; it is asked once here and not
        // on pull-down refresh.
        HttpClient.getInstance(getMContext()).haveZhiBanSet(this, 9);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-up is disabled because this screen has no pages to load.
        refresh.setEnableLoadMore(false);
        setOnRefreshListener(refresh);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-down reruns the same three requests as startup, without the code 9 check.
        getHomeData();
    }

    private void getHomeData() {
        // Three independent requests whose replies may arrive in any order; each is handled by its
        // own case in dataBack.
        HttpClient.getInstance(getContext()).getHomeData(this, 1);
        HttpClient.getInstance(getContext()).getUserInfo(this, 4);
        HttpClient.getInstance(getContext()).getRiderNotice(this, 6);
    }

    @OnClick({R.id.rl_sign, R.id.tv_history_order, R.id.img_head, R.id.rl_my_wallet, R.id.rl_scan_code, R.id.rl_invite,
            R.id.tv_send_statistics, R.id.cb_refresh_state, R.id.cb_work_state, R.id.tv_bind_zfb, R.id.tv_zb_set,
            R.id.tv_complaints, R.id.tv_exit, R.id.rl_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // The picked images come back through onActivityResult, which starts the upload.
                PictureSelectorUtil.getInstance(this).openGallery(1, true);
                break;
            case R.id.rl_my_wallet:
                SkipUtil.getInstance(getContext()).startNewActivity(MyWalletActivity.class);
                break;
            case R.id.rl_sign:
                // homeData is assigned only when response 1 arrives; without it the tap does
                // nothing.
                if (homeData == null) {
                    return;
                }
                // When the rider has already checked in, only a toast is shown; otherwise the sign
                // request goes out as code 7, whose reply reloads the home data.
                if (homeData.isIs_check_in_time()) {
                    showInfo("您已经打过卡了");
                } else {
                    HttpClient.getInstance(getContext()).riderSign(this, 7);
                }
                break;
            case R.id.tv_history_order:
                SkipUtil.getInstance(getContext()).startNewActivity(HistoryOrderActivity.class);
                break;
            case R.id.tv_send_statistics:
                SkipUtil.getInstance(getContext()).startNewActivity(DeliveryStatisticsActivity.class);
                break;
            case R.id.tv_zb_set:
                // The user_id query parameter needs a cached profile; with none the tap is
                // ignored.
                if (getUserInfo() == null) {
                    return;
                }
                String url = BaseApi.getBaseImageUrl() + "mobile/ClockIn/index?user_id=" + getUserInfo().getUser_id();
                SkipUtil.getInstance(getMContext()).startNewActivityWithTwoData(ProblemActivity.class, "值班设置", url);
                break;
            case R.id.tv_complaints://投诉与建议
                SkipUtil.getInstance(getContext()).startNewActivity(ComplaintsActivity.class);
                break;
            case R.id.tv_exit://退出登录
                CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setTitle("是否退出程序");
                commonDialog.setDialogClickListener(this);
                commonDialog.show();
                break;
            case R.id.cb_refresh_state://自动刷新
                // The checkbox has already toggled when the click arrives, so isChecked is the new
                // state. It is stored as "1" or "0", the switch is redrawn from the stored value,
                // and event 10004 is posted.
                if (cbRefreshState.isChecked()) {
                    PreferencesHelper.getInstance().saveAutoRefreshState("1");
                } else {
                    PreferencesHelper.getInstance().saveAutoRefreshState("0");
                }
                showRefreshSwitch();
                new EventBusUtil<Boolean>().post(10004, true);
                break;
            case R.id.cb_work_state://接单状态
                // Sends 1 or 0 under code 5; that reply refetches the profile, and initUserInfo
                // then sets the box from the server's work_status.
                if (cbWorkState.isChecked()) {
                    HttpClient.getInstance(getMContext()).startWork(1, this, 5);
                } else {
                    HttpClient.getInstance(getMContext()).startWork(0, this, 5);
                }
                break;
            case R.id.rl_scan_code:
                // RxPermissions asks for CAMERA and emits one boolean; the scanner opens only when
                // it is granted.
                RxPermissions rxPermissions = new RxPermissions(getMActivity());
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                SkipUtil.getInstance(getContext()).startNewActivity(QRScanActivity.class);
                            } else {
                                showInfo("请允许相机权限");
                            }
                        });
                break;
            case R.id.tv_bind_zfb:
                SkipUtil.getInstance(getContext()).startNewActivity(BindAccountActivity.class);
                break;
            case R.id.rl_invite://邀请好友
                SkipUtil.getInstance(getMContext()).startNewActivity(ShareWebActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void dialogSure() {
        super.dialogSure();
        // Runs when the exit dialog opened from tv_exit is confirmed; dialogCancel keeps its empty
        // default.
        MyActivityGroup.exitLogin(getActivity());
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        switch (type) {
            case 1:
                // On an unparsable reply the method returns early and the views keep their
                // previous values.
                homeData = MyGsonUtil.getBeanByJson(data, HomeData.class);
                if (homeData == null) {
                    return;
                }
                tvTodayOrderCount.setText(String.valueOf(homeData.getOrder_month().getTotal_number()));
                tvAverageUseTime.setText(String.valueOf(homeData.getAverage_minute()));
                tvAccuracyRate.setText(homeData.getRate() + "%");
                // An is_show of 0 hides the sign block. Otherwise a rider who has checked in sees
                // "已打卡" with time_bucket, and one who has not sees "值班打卡" with check_in_time.
                if (homeData.getIs_show() == 0) {//判断是否显示打卡模块
                    rlSign.setVisibility(View.GONE);
                } else {
                    rlSign.setVisibility(View.VISIBLE);
                    if (homeData.isIs_check_in_time()) {
                        tvSign.setText("已打卡");
                        tvSignTime.setText(homeData.getTime_bucket());
                    } else {
                        tvSign.setText("值班打卡");
                        tvSignTime.setText(homeData.getCheck_in_time());
                    }
                }
                break;
            case 2:
                // Upload reply: only the first URL is used, and an empty or null list ends the
                // avatar chain here.
                List<String> list = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<String>>() {
                });
                if (list == null || list.size() < 1) {
                    return;
                }
                headImage = list.get(0);
                HttpClient.getInstance(getMContext()).upDateHeadimg(headImage, this, 3);
                break;
            case 3:
                // The server accepted the new avatar, so it is copied into the cached profile,
                // saved, and the header is redrawn.
                UserInfo userInfo = getUserInfo();
                userInfo.setHeadimgurl(headImage);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                initUserInfo();
                break;
            case 4://获取用户信息
                // Replaces the cached profile, redraws it and posts 10001, then asks for invite
                // info (code 8), so invite visibility is rechecked on every profile load.
                UserInfo info = MyGsonUtil.getBeanByJson(data, UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(info);
                initUserInfo();
                new EventBusUtil<Boolean>().post(10001, true);
                HttpClient.getInstance(getContext()).getInviteShareInfo(this, 8);//获取邀请信息
                break;
            case 5://开启接单状态
                // isChecked still holds the state the user chose, so the toast matches the
                // requested change.
                if (cbWorkState.isChecked()) {
                    showInfo("开启成功");
                } else {
                    showInfo("关闭成功");
                }
                HttpClient.getInstance(getContext()).getUserInfo(this, 4);
                break;
            case 6:
                // Builds one marquee view per notice; a null or empty list hides the news row and
                // leaves the marquee as it was.
                noticeList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<HomeNotice>>() {
                });
                if (noticeList == null || noticeList.size() == 0) {
                    rlNews.setVisibility(View.GONE);
                    return;
                } else {
                    rlNews.setVisibility(View.VISIBLE);
                }
                List<View> viewList = new ArrayList<>();
                for (int i = 0; i < noticeList.size(); i++) {
                    // Inflated without a parent; the MarqueeView attaches the views.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_item_layout, null);
                    TextView tvNewsContent = view.findViewById(R.id.tv_news_content);
                    tvNewsContent.setText(noticeList.get(i).getTitle());
                    viewList.add(view);
                    // A copy of i is needed because a lambda can only capture effectively final
                    // locals, and it gives each click handler its own index.
                    int position = i;
                    tvNewsContent.setOnClickListener(v ->
                            SkipUtil.getInstance(getContext()).startNewActivityWithTwoData(ProblemActivity.class, "配送公告", noticeList.get(position).getJump_url()));
                }
                marqueeView.setViews(viewList);
                marqueeView.startFlipping();
                break;
            case 7://打卡成功之后   获取数据
                showInfo("打卡成功");
                // Only the home data is reloaded, which updates the sign label and time.
                HttpClient.getInstance(getContext()).getHomeData(this, 1);
                break;
            case 8://获取邀请信息
                InvitationBean invitationBean = MyGsonUtil.getBeanByJson(data, InvitationBean.class);
                // Shown only when the parsed bean exists and its status is true.
                rlInvite.setVisibility(invitationBean != null && invitationBean.getStatus() ? View.VISIBLE : View.GONE);
                break;
            case 9://判断值班设置是否显示 -- 接口查询
                // Expects a String reply; Boolean.parseBoolean gives true only for "true" in any
                // case, so any other text or null hides the entry.
                boolean showSet = Boolean.parseBoolean((String) data);
                tvZbSet.setVisibility(showSet ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the cached profile, so callers save it first. Example: work_status 1 checks the box,
     * selects the label and shows "接单中", and any other value shows "休息中". rider_type 0 shows the
     * full-time text and any other value the part-time text. The name falls back to the nickname
     * when realname is empty.
     */
    public void initUserInfo() {
        UserInfo userInfo = getUserInfo();
        showRefreshSwitch();
        tvMyBalance.setText("¥" + userInfo.getRider_money());
        cbWorkState.setChecked(userInfo.getWork_status() == 1);
        tvWorkStatus.setSelected(userInfo.getWork_status() == 1);
        tvRiderType.setText(userInfo.getRider_type() == 0 ? "全职配送员" : "兼职配送员");
        tvWorkStatus.setText(userInfo.getWork_status() == 1 ? "接单中" : "休息中");
        ImageUtil.getInstance().loadCircle(userInfo.getHeadimgurl(), imgHead, R.drawable.touxiang);
        tvRiderName.setText(!TextUtils.isEmpty(userInfo.getRealname()) ? userInfo.getRealname() : userInfo.getNickname());
    }

    private void showRefreshSwitch() {
        // The checkbox, the label's selected state and its text are all taken from the stored
        // preference, not from the click.
        cbRefreshState.setChecked(PreferencesHelper.getInstance().isAutoRefresh());
        tvRefreshStatus.setSelected(PreferencesHelper.getInstance().isAutoRefresh());
        tvRefreshStatus.setText(PreferencesHelper.getInstance().isAutoRefresh() ? "已开启" : "已关闭");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends the pull-down spinner after any of this screen's requests completes.
        setRefreshComplete(refresh);
    }

    /**
     * 收到刷新消息时重新获取首页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message msg) {
        // Only message type 10002 triggers a reload; other types are ignored.
        if (msg.getType() == 10002) {
            getHomeData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Request 188 carries the chosen images, whose paths are
        // uploaded under code 2 with this fragment as the callback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://选择图片返回
                    List<String> pathList = ImageUtil.getImageListByIntent(data);
                    HttpClient.getInstance(getContext()).upLoadImages(pathList, getCallBack(), 2);
                    break;
            }
        }
    }
}
