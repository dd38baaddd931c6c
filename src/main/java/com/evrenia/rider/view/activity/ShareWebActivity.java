/*
 * Requests the invite-share info with requestCode 1, then loads the returned URL into the WebView
 * when dataBack answers that code.
 */
package com.evrenia.rider.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.InvitationBean;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;

/**
 * 邀请好友：先获取推广分享信息，再在WebView中打开分享页面
 */
public class ShareWebActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView web;

    @Override
    public void initView() {
        setTitle("邀请好友");
    }

    @Override
    public void initData() {
        // The WebView is set up before any URL is loaded into it.
        Tools.initWebView(web, getContext());
        HttpClient.getInstance(getContext()).getInviteShareInfo(this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            // The response data is parsed to an InvitationBean, and only its URL is used.
            InvitationBean invitationBean = MyGsonUtil.getBeanByJson(data, InvitationBean.class);
            web.loadUrl(invitationBean.getUrl());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share_web;
    }
}
