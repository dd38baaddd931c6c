/*
 * Runs the login screen. On a login tap it checks that both fields are non-empty and sends the
 * account and password to the server with request code 1. When the reply comes back through
 * dataBack under that code, it stores the returned AccountInfo and the typed credentials, closes
 * the other grouped activities and opens MainActivity. The two fields are filled from the stored
 * credentials whenever the screen is created or receives a new intent.
 */
package com.evrenia.rider.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.utils.ImmersionBarUtil;
import com.evrenia.rider.mode.utils.MyActivityGroup;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.MyTextUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.SkipUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_password)
    EditText editPassword;

    @Override
    public void initView() {
        hideTitleBar();
        setFitsSystemWindows(false);
        ImmersionBarUtil.keyboardEnable(getActivity(), true);
    }

    @Override
    public void initData() {
        initValue();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An existing instance that receives a new intent does not run initData again, so the
        // fields are refilled here from the stored values.
        initValue();
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                String account = MyTextUtil.getValueByEditText(editAccount);
                String password = MyTextUtil.getValueByEditText(editPassword);
                // The account is checked first. If both fields are empty, only the username prompt
                // appears, and no request is sent until both checks pass.
                if (TextUtils.isEmpty(account)) {
                    showInfo("请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showInfo("请输入密码");
                    return;
                }
                Tools.openShowInfo();
                // Code 1 is the tag that dataBack switches on to recognise this login reply.
                HttpClient.getInstance(getContext()).login(account, password, this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        switch (requestCode) {
            case 1:
                AccountInfo accountInfo = MyGsonUtil.getBeanByJson(data, AccountInfo.class);
                PreferencesHelper.getInstance().saveAccountInfo(accountInfo);
                // The credentials are read from the fields when the reply arrives, not when the
                // button was tapped, so any edit made in between is what gets stored.
                PreferencesHelper.getInstance().put("username_key", MyTextUtil.getValueByEditText(editAccount));
                PreferencesHelper.getInstance().put("password_key", MyTextUtil.getValueByEditText(editPassword));
                // This screen leaves the group before the group's activities are finished. It
                // closes itself through finish() after MainActivity has been started.
                MyActivityGroup.removeActivity(this);
                MyActivityGroup.finishAllActivity();
                SkipUtil.getInstance(getContext()).startNewActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void initValue(){
        editAccount.setText(PreferencesHelper.getInstance().getString("username_key"));
        editPassword.setText(PreferencesHelper.getInstance().getString("password_key"));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

}
