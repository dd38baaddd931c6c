/*
 * Runs the main screen. It holds a home tab and an order tab as two fragments in one container,
 * switched by hiding and showing them, plus a red-packet entry. On start it registers with
 * EventBus, asks for user info (code 1) and the version (code 4), and starts a repeating token
 * refresh; each resume asks whether to show the red packet (code 5). Every reply comes back
 * through dataBack keyed by these codes. An intent whose come_from extra is "JPush" switches to
 * the order tab. Pressing back twice within two seconds exits the app.
 */
package com.evrenia.rider.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.bean.AwardVisible;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.bean.Version;
import com.evrenia.rider.mode.downapk.InstallUtils;
import com.evrenia.rider.mode.utils.Debug;
import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.ImmersionBarUtil;
import com.evrenia.rider.mode.utils.MyActivityGroup;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.SkipUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.dialog.VersionUpDataDialog;
import com.evrenia.rider.view.fragment.HomeFragment;
import com.evrenia.rider.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements VersionUpDataDialog.DialogClickListener {

    @BindView(R.id.rbt_order)
    RadioButton rbtOrder;
    @BindView(R.id.rbt_home)
    RadioButton rbtHome;
    @BindView(R.id.img_red_packet)
    ImageView imgRedPacket;

    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    /**
     * These are positions in fragments: 0 is home and 1 is order, which matches the order in which
     * initView adds them.
     */
    private int currentTabIndex;
    private int index;
    private List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long startTime;

    /**
     * Runs the token-refresh loop. The same handler and runnable are used to cancel the loop in
     * event() and onDestroy().
     */
    private Handler handler;
    private RefreshToken refreshToken;

    @Override
    public void initView() {
        hideTitleBar();
        ImmersionBarUtil.setBarColor(getActivity(), R.color.theme_color);
        fragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        orderFragment = new OrderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are newly created, so isAdded() is false and both branches run. This
        // leaves home at index 0 and order at index 1.
        if (!homeFragment.isAdded()) {
            transaction.add(R.id.fragment_container, homeFragment);
            fragments.add(homeFragment);
        }
        if (!orderFragment.isAdded()) {
            transaction.add(R.id.fragment_container, orderFragment);
            fragments.add(orderFragment);
        }
        // Home starts visible, which agrees with the default currentTabIndex of 0.
        transaction.show(homeFragment)
                .hide(orderFragment);
        transaction.commit();
    }

    @Override
    public void initData() {
        handler = new Handler();
        comeFromJPush(getIntent());

        refreshToken = new RefreshToken();

        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        HttpClient.getInstance(getContext()).getUserInfo(this, 1);
        HttpClient.getInstance(getContext()).checkVersion(this, 4);
        //在token过期前500秒刷新token
        handler.postDelayed(refreshToken, (getAccountInfo().getExpires_in() - 500L) * 1000L);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        comeFromJPush(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the red-packet entry follows the server's
        // latest answer.
        HttpClient.getInstance(this).awardVisible(this, 5);
    }

    @OnClick({R.id.rbt_order, R.id.rbt_home, R.id.img_red_packet})
    public void onViewClicked(View view) {
        // A red-packet tap leaves index unchanged, so the tab-switch block below is skipped.
        switch (view.getId()) {
            case R.id.rbt_order:
                index = 1;
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.white, true);
                break;
            case R.id.rbt_home:
                index = 0;
                ImmersionBarUtil.setBarColorAndDarkTextColor(getActivity(), R.color.theme_color, false);
                break;
            case R.id.img_red_packet:
                SkipUtil.getInstance(getContext()).startNewActivity(RedPacketActivity.class);
                break;
            default:
                break;
        }
        // A switch happens only when the tab changes. The current fragment is hidden and the
        // target is shown, and it is added first if it is not yet attached.
        if (currentTabIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments.get(currentTabIndex));
            if (fragments.get(index) != null && !fragments.get(index).isAdded()) {
                transaction.add(R.id.fragment_container, fragments.get(index));
            }
            transaction.show(fragments.get(index))
                    .hide(fragments.get(currentTabIndex))
                    .commit();
        }
        currentTabIndex = index;
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                // The user info is saved before both fragments are told to refresh their user
                // display.
                UserInfo userInfo = MyGsonUtil.getBeanByJson(data, UserInfo.class);
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                homeFragment.initUserInfo();
                orderFragment.initUserInfo();
                break;
            case 2:
                //更新极光ID到服务器成功
                Debug.logI("JPush", "更新极光id到服务器成功");
                break;
            case 3:
                //刷新token
                AccountInfo accountInfo = MyGsonUtil.getBeanByJson(data, AccountInfo.class);
                PreferencesHelper.getInstance().saveAccountInfo(accountInfo);
                break;
            case 4:
                Version version = MyGsonUtil.getBeanByJson(data, Version.class);
                // The update dialog appears only when the server's version code is strictly
                // greater than the installed one. An equal or lower code does nothing.
                if (version.getVersion_code() > Tools.getCurrentVersionCode()) {
                    VersionUpDataDialog dialog = new VersionUpDataDialog(getContext());
                    dialog.initData(version);
                    dialog.setDialogClickListener(this);
                    dialog.show();
                }
                break;
            case 5: //是否显示红包入口
                AwardVisible awardVisible = MyGsonUtil.getBeanByJson(data, AwardVisible.class);
                // The red-packet icon is shown when the server flag is true and removed from the
                // layout when it is false.
                imgRedPacket.setVisibility(awardVisible.isVisible() ? View.VISIBLE : View.GONE);
            default:
                break;
        }
    }

    /**
     * 如果是点击推送进来的 直接跳到骑士接单界面
     *
     * @param intent
     */
    private void comeFromJPush(Intent intent) {
        // An intent without the extra is ignored, and only the exact value "JPush" triggers the
        // tab switch.
        if (TextUtils.isEmpty(intent.getStringExtra("come_from"))) {
            return;
        }
        if (intent.getStringExtra("come_from").equals("JPush")) {
            // The switch is posted instead of run directly, so it happens after the current
            // lifecycle call returns. It selects the order tab and also checks its radio button to
            // keep the button in step.
            new Handler().post(() -> {
                onViewClicked(rbtOrder);
                rbtOrder.setChecked(true);
            });
        }
    }

    /**
     * 跳转到首页
     */
    public void rbtHomeClick() {
        // This uses the same posting as comeFromJPush, but selects the home tab and checks its
        // radio button.
        new Handler().post(() -> {
            onViewClicked(rbtHome);
            rbtHome.setChecked(true);
        });
    }

    @Override
    public void startUpDate(Version version) {
        // Called by the update dialog. It hands the version's download URI to the installer.
        InstallUtils.updateApk(getActivity(), version.getUri());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventBusUtil.Message event) {
        // A message of type 10000 cancels the pending token refresh. Any other type is ignored.
        if (event.getType() == 10000) {
            handler.removeCallbacks(refreshToken);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long endTime = System.currentTimeMillis();
            // For example, a first press at time T shows the hint and sets startTime to T. A
            // second press at T+1500 exits, while a press at T+2500 only shows the hint again.
            if (endTime - startTime >= 2000) {
                showInfo("再按一次退出应用");
                startTime = endTime;
            } else {
                MyActivityGroup.exitApp();
            }
            // Returning true consumes the back key, so the activity is never finished by the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing the callback keeps the refresh from firing, or rescheduling itself, after the
        // activity is gone.
        handler.removeCallbacks(refreshToken);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * As an inner class, it reaches the activity's handler and account info. Each run sends a
     * refresh with code 3 and schedules itself again, so it loops until removeCallbacks is called.
     */
    class RefreshToken implements Runnable {

        @Override
        public void run() {
            HttpClient.getInstance(getContext()).refreshToken(getCallBack(), 3);
            // The delay is expires_in minus 500 seconds, in milliseconds. For example, an
            // expires_in of 7200 gives (7200 - 500) × 1000 = 6,700,000 ms. It is read from the
            // AccountInfo stored at this moment, before the reply to this refresh has been saved.
            handler.postDelayed(this, (getAccountInfo().getExpires_in() - 500L) * 1000L);
        }
    }
}
