/*
 * Account settings screen: it shows the bound accounts and the installed version name, and fetches
 * user info on start with request code 2. Row taps open the bind, second-account and password
 * dialogs or check the version with code 4, and dialog callbacks send bind (code 1) or password
 * (code 3) requests. Every reply comes back to dataBack, which switches on the code: a bind
 * success refetches user info, user info is saved and displayed, and a version reply is compared
 * with the installed version code.
 */
package com.evrenia.rider.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.bean.Version;
import com.evrenia.rider.mode.downapk.InstallUtils;
import com.evrenia.rider.mode.utils.BoardUtil;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.dialog.BindAlipayDialog;
import com.evrenia.rider.view.dialog.BindWeixinDialog;
import com.evrenia.rider.view.dialog.ChangePasswordDialog;
import com.evrenia.rider.view.dialog.VersionUpDataDialog;

@SuppressLint("SetTextI18n")
public class BindAccountActivity extends BaseActivity implements BindAlipayDialog.DialogClickListener, ChangePasswordDialog.DialogClickListener, VersionUpDataDialog.DialogClickListener {
    @BindView(R.id.tv_alipay_number)
    TextView tvAlipayNumber;
    @BindView(R.id.tv_weixin_number)
    TextView tvWeixinNumber;
    @BindView(R.id.rl_bind_alipay)
    RelativeLayout rlBindAlipay;
    @BindView(R.id.rl_bind_weixin)
    RelativeLayout rlBindWeixin;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public void initView() {
        setTitle("账号设置");
        // The version label is filled once here from the installed app, not from the server.
        tvVersionName.setText("当前版本:"+ Tools.getCurrentVersionName());
    }

    @Override
    public void initData() {
            HttpClient.getInstance(getContext()).getUserInfo(this, 2);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_account_bind;
    }

    @OnClick({R.id.rl_bind_alipay, R.id.rl_bind_weixin, R.id.tv_change_password, R.id.rl_check_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bind_alipay:
                BindAlipayDialog bindAlipayDialog = new BindAlipayDialog(getContext());
                bindAlipayDialog.setDialogClickListener(this);
                bindAlipayDialog.show();
                break;
            case R.id.rl_bind_weixin:
               BindWeixinDialog bindWeixinDialog=new BindWeixinDialog(getContext());
               // No listener is set on this dialog, so none of its results reach this activity.
               bindWeixinDialog.show();
                break;
            case R.id.tv_change_password:
                ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(getContext());
                changePasswordDialog.setDialogClickListener(this);
                changePasswordDialog.show();
                break;
            case R.id.rl_check_version:
                HttpClient.getInstance(getContext()).checkVersion(this, 4);
                break;
            default:
                break;
        }
    }


    @Override
    public void bindAlipayByDialog(String alipayNumber) {
        // An empty number is rejected before any request is sent.
        if (TextUtils.isEmpty(alipayNumber)) {
            showInfo("请输入支付宝号");
            return;
        }
        HttpClient.getInstance(getContext()).bindAccount(alipayNumber, this, 1);
    }

    @Override
    public void changePasswordByDialog(String oldPassword, String newPassword) {
        // The passwords are passed on without checks in this class.
        HttpClient.getInstance(getContext()).changePassword(oldPassword, newPassword, this, 3);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data,requestCode);
        switch (requestCode) {
            case 2:
                UserInfo userInfo = MyGsonUtil.getBeanByJson(data, UserInfo.class);
                // Saved so that getUserInfo() on other screens sees the fresh data.
                PreferencesHelper.getInstance().saveUserInfo(userInfo);
                disPlayUserInfo(userInfo);
                break;
            case 1:
                showInfo("操作成功");
                BoardUtil.closeBoardInActivity(this);
                // Refetches user info so the shown number and the row's enabled state reflect the
                // new binding.
                HttpClient.getInstance(getContext()).getUserInfo(this, 2);
                break;
            case 3:
                showInfo("修改成功");
                break;
            case 4:
                Version version = MyGsonUtil.getBeanByJson(data, Version.class);
                // For example, a server version code of 12 against an installed 11 opens the
                // update dialog; 11 or lower shows the up-to-date message.
                if (version.getVersion_code()>Tools.getCurrentVersionCode()){
                    VersionUpDataDialog versionUpDataDialog = new VersionUpDataDialog(getContext());
                    versionUpDataDialog.initData(version);
                    versionUpDataDialog.setDialogClickListener(this);
                    versionUpDataDialog.show();
                }else {
                    showInfo("当前已是最新版本");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void startUpDate(Version version) {
        // Called from the update dialog's listener with the version chosen in dataBack case 4.
        InstallUtils.updateApk(getActivity(),version.getUri());
    }

    private void disPlayUserInfo(UserInfo userInfo) {
        // A bound account disables its row, so it cannot be rebound from here; an empty value
        // clears the label and re-enables the row.
        if (!TextUtils.isEmpty(userInfo.getAlipay_number())) {
            tvAlipayNumber.setText(userInfo.getAlipay_number());
            rlBindAlipay.setEnabled(false);
        } else {
            rlBindAlipay.setEnabled(true);
            tvAlipayNumber.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getWechat_number())) {
            tvWeixinNumber.setText("已绑定");
            rlBindWeixin.setEnabled(false);
        } else {
            rlBindWeixin.setEnabled(true);
            tvWeixinNumber.setText("");
        }
    }


}
