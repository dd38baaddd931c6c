/*
 * Provides the shared scaffolding for the app's fragments. onCreateView inflates the subclass
 * layout and binds its views with ButterKnife. It then runs initView, initData and initListener in
 * that order, so all three can use bound views. Each callback interface the class lists is given
 * an empty body, so a subclass overrides only the click, text, tab, picker, dialog and network
 * callbacks it needs. Helpers wire a SmartRefreshLayout to onRefresh and onLoadMore and end its
 * spinners, which subclasses do from finishBack.
 */
package com.evrenia.rider.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.DialogUtil;
import com.evrenia.rider.mode.utils.MyActivityGroup;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.myInterface.DataCallBack;
import com.evrenia.rider.presenter.myInterface.InitInter;
import com.evrenia.rider.presenter.myInterface.PickerBack;
import com.evrenia.rider.presenter.myInterface.RefreshInter;
import com.evrenia.rider.view.dialog.CommonDialog;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, TextWatcher,
        DataCallBack, InitInter, RefreshInter, CommonDialog.DialogClickListener, TabLayout.OnTabSelectedListener, PickerBack {
    /**
     * Set to this fragment in onCreateView, so getCallBack returns null until the view has been
     * created.
     */
    private DataCallBack callBack;

    /**
     * Layout resource that onCreateView inflates; each subclass returns its own.
     */
    protected abstract int getLayout();

    private Unbinder unbinder;

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // Binding comes before the init hooks, otherwise @BindView fields would still be null
        // inside them.
        unbinder = ButterKnife.bind(this, view);
        callBack = this;
        // An exception from any of the three hooks is swallowed after a generic toast and the view
        // is still returned, so the later hooks in the sequence are skipped and the screen stays
        // partly initialised.
        try {
            initView();
            initData();
            initListener();
        } catch (Exception e) {
            Tools.ShowInfo(R.string.apk_error);
        }
        return view;
    }

    /**
     * Empty default, run last by onCreateView after views and data are set up.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the fragment's hidden flag in the outgoing state bundle under
        // STATE_SAVE_IS_HIDDEN.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    /**
     * 退出登录
     */
    @Override
    public void exitLogin() {
        MyActivityGroup.exitLogin(getActivity());
    }

    /**
     * 请求结束，关闭加载弹窗
     */
    @Override
    public void finishBack() {
        // Closes the loading dialog held by the DialogUtil singleton; subclasses that override
        // finishBack call super first so the dialog still closes.
        DialogUtil.getInstance().disMissDialog();
    }

    public DataCallBack getCallBack() {
        return callBack;
    }

    /**
     * Does nothing for a null layout. Automatic load-more is turned off, so the next page loads
     * only on an explicit pull-up. Pull-down routes to onRefresh and pull-up to onLoadMore, both
     * no-ops until a subclass overrides them.
     */
    public void setOnRefreshListener(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            onRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            onLoadMore();
        });
    }

    /**
     * 刷新状态的结束
     */
    public void setRefreshComplete(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Both spinners are ended because the same finishBack follows either a refresh or a
        // load-more request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    public Activity getMActivity() {
        return getActivity();
    }

    public Context getMContext() {
        return getContext();
    }

    /**
     * 设置TabLayout的下划线长度
     */
    public void setTabLayoutMargin(TabLayout tabs, int leftDip, int rightDip) {
        if (tabs == null) {
            return;
        }
        // Posted so Tools.setIndicator runs from the view's message queue after the current call,
        // once the TabLayout has had its pending layout pass.
        tabs.post(() -> Tools.setIndicator(tabs, leftDip, rightDip));
    }

    protected void showInfo(String value) {
        Tools.ShowInfo(value);
    }

    public UserInfo getUserInfo() {
        // Returns the profile last written through PreferencesHelper.saveUserInfo, not a fresh
        // server copy.
        return PreferencesHelper.getInstance().getUserInfo();
    }

    /**
     * Network callbacks do nothing by default; type echoes the request code the caller passed to
     * HttpClient, which lets one fragment tell its requests apart.
     */
    @Override
    public void dataBack(Object data, int type) {

    }

    @Override
    public void errorBack(String result) {
    }

    @Override
    public void failBack(Object data, int type) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Picker and dialog callbacks are empty defaults too, overridden only where a subclass opens a
     * picker or a CommonDialog.
     */
    @Override
    public void optionsBack(String content, int position) {

    }

    @Override
    public void optionsBack(String content, int position, int type) {

    }

    @Override
    public void optionsTimeBack(long timestamp) {

    }

    @Override
    public void optionsTimeBack(long timestamp, int type) {

    }

    @Override
    public void optionDismiss(int type) {

    }

    @Override
    public void dialogSure() {

    }

    @Override
    public void dialogSure(int order) {

    }

    @Override
    public void dialogSure(Object data) {

    }

    @Override
    public void dialogSure(Object data, int order) {

    }

    @Override
    public void dialogCancel() {

    }

    @Override
    public void onDestroy() {
        // The Unbinder is null if onCreateView never ran; unbinding drops ButterKnife's references
        // to the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
