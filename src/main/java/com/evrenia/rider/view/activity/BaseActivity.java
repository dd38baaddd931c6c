/*
 * Base screen for the app's activities. onCreate sets a shared layout that holds a title bar and a
 * content container, then init inflates the subclass layout from getLayout into that container,
 * binds annotated views and calls initView, initData and initListener in that order. The title-bar
 * helpers show, hide and relabel the back icon, left text, title, right text and right image. The
 * many callback interfaces get empty defaults, so a subclass overrides only what it needs; network
 * replies arrive through DataCallBack tagged with an integer request code. Lifecycle overrides
 * report to the analytics agent, close the keyboard and dismiss the shared dialog.
 */
package com.evrenia.rider.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.BoardUtil;
import com.evrenia.rider.mode.utils.DialogUtil;
import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.ImmersionBarUtil;
import com.evrenia.rider.mode.utils.MyActivityGroup;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.myInterface.DataCallBack;
import com.evrenia.rider.presenter.myInterface.InitInter;
import com.evrenia.rider.presenter.myInterface.PickerBack;
import com.evrenia.rider.presenter.myInterface.RefreshInter;
import com.evrenia.rider.view.dialog.CommonDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, DataCallBack, InitInter, RefreshInter, CommonDialog.DialogClickListener, PickerBack, TextWatcher {
    private RelativeLayout title_bar;
    private ImageView imgBack;
    private ImageView imgRight;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout contentLayout;

    /**
     * These four fields all point at this activity once init has run, and their getters return
     * null before that.
     */
    private Activity activity;
    private Context context;
    private DataCallBack callBack;
    private View.OnClickListener clickListener;
    /**
     * When true, finishBack dismisses the shared DialogUtil dialog; setDisDialog(false) lets a
     * subclass keep it open after a request ends.
     */
    private boolean disMiss = true;
    /**
     * When true the back icon finishes the activity; when false it calls
     * dealDataThenFinishActivity, which does nothing here, so a subclass that sets false must
     * finish itself there.
     */
    public boolean isFinish = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_base must contain content_layout, title_bar and every title view, because init
        // and initTitleBar dereference them without null checks.
        setContentView(R.layout.activity_base);
        init();
    }


    public void init() {
        context = this;
        activity = this;
        callBack = this;
        clickListener = this;
        // Registers with MyActivityGroup, which exitLogin later hands this activity to.
        MyActivityGroup.addActivity(this);
        contentLayout = findViewById(R.id.content_layout);
        initTitleBar();
        // Inflated with a null parent, so the root's own layout_ attributes are ignored and the
        // explicit MATCH_PARENT params decide its size.
        contentLayout.addView(LayoutInflater.from(this).inflate(getLayout(), null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Binding must follow the inflation, or required views from the subclass layout would not
        // be found yet; the returned Unbinder is not kept.
        ButterKnife.bind(this);

        // Runs after binding, so @BindView fields are already set when initView, initData and
        // initListener use them.
        initView();
        initData();
        initListener();
    }


    public void initTitleBar() {
        title_bar = findViewById(R.id.title_bar);
        imgBack = findViewById(R.id.img_back);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        imgRight = findViewById(R.id.img_right);
        tvRight = findViewById(R.id.tv_right);
        // All four title views start with this activity as listener, but onClick reacts only to
        // img_back, so taps on the others do nothing until another listener is set.
        imgBack.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }


    /**
     * Only changes the text; unlike setTitle(String) it does not show the bar or touch the back
     * icon or right views.
     */
    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(getString(titleId));
    }

    /**
     * Shows the bar with a white background and dark title text and hides the right image, but
     * leaves tvRight and the back icon as they are.
     */
    public void setWhiteBarTitle(String title) {
        showTitleBar();
        hideImageRight();
        title_bar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_deep_black));
        tvTitle.setText(title);

    }

    public void setWhiteBarTitle(int titleId) {
        showTitleBar();
        hideImageRight();
        title_bar.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_deep_black));
        tvTitle.setText(getString(titleId));

    }

    /**
     * Shows the bar, hides both right views and makes the back icon visible; setTitleNotBack is
     * the same but hides the back icon.
     */
    public void setTitle(String title) {
        showTitleBar();
        hideImageRight();
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        imgBack.setVisibility(View.VISIBLE);
    }

    public void setTitleNotBack(String title) {
        showTitleBar();
        hideImageRight();
        tvRight.setVisibility(View.INVISIBLE);
        tvTitle.setText(title);
        imgBack.setVisibility(View.INVISIBLE);
    }


    public void showTitleBar() {
        if (title_bar.getVisibility() != View.VISIBLE) {
            title_bar.setVisibility(View.VISIBLE);
        }
    }

    public void hideTitleBar() {
        if (title_bar.getVisibility() != View.GONE) {
            title_bar.setVisibility(View.GONE);
        }
    }

    /**
     * The left text replaces the back icon, yet its listener is this activity, whose onClick
     * ignores tv_left; use the overload below to react to taps.
     */
    public void showLeftText(String text) {
        imgBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        tvLeft.setOnClickListener(this);
    }

    public void showLeftText(String text, View.OnClickListener clickLeftListener) {
        imgBack.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        tvLeft.setOnClickListener(clickLeftListener);
    }

    public void hideImageBack() {
        imgBack.setVisibility(View.INVISIBLE);
    }

    public void hideTitleRight() {
        tvRight.setVisibility(View.INVISIBLE);
    }

    public void hideImageRight() {
        imgRight.setVisibility(View.GONE);
    }

    /**
     * 设置title右键名称
     */
    public void showTitleRightBt(int idString) {
        // Sets only text and visibility; imgRight stays as it is and taps go to whatever listener
        // tvRight already has.
        tvRight.setText(getString(idString));
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * 设置title右键点击
     */
    public void showTitleRightBt(String idString, View.OnClickListener clickRightListener) {
        tvRight.setText(idString);
        tvRight.setVisibility(View.VISIBLE);
        imgRight.setVisibility(View.GONE);
        tvRight.setOnClickListener(clickRightListener);
    }

    /**
     * 设置title右键图片
     */
    public void showImageRight(int drawableId, View.OnClickListener clickRightListener) {
        tvRight.setVisibility(View.GONE);
        imgRight.setImageDrawable(getContext().getResources().getDrawable(
                drawableId));
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(clickRightListener);
    }

    /**
     * 设置title右键图片
     */
    public void showImageRight(int drawableId) {
        // Unlike the overload above, this keeps the listener imgRight already has, which is this
        // activity by default and ignores the tap.
        tvRight.setVisibility(View.GONE);
        imgRight.setImageDrawable(getContext().getResources().getDrawable(
                drawableId));
        imgRight.setVisibility(View.VISIBLE);
    }

    public void setTopBarBgColor(int colorId) {
        // colorId is a color resource id, resolved here to a color value.
        title_bar.setBackgroundColor(getActivity().getResources().getColor(colorId));
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            if (isFinish) {
                finish();
            } else {
                dealDataThenFinishActivity();
            }

        }
    }

    /**
     * Empty hook for subclasses that call setFinish(false) and need work before leaving.
     */
    public void dealDataThenFinishActivity() {

    }

    @Override
    public void dataBack(Object data, int requestCode) {

    }

    @Override
    public void failBack(Object data, int requestCode) {

    }

    @Override
    public void errorBack(String errorInfo) {
        // Only the error path dismisses the shared dialog here; dataBack and failBack leave it to
        // finishBack.
        DialogUtil.getInstance().disMissDialog();
    }

    @Override
    public void optionsBack(String content, int position) {

    }

    @Override
    public void optionsTimeBack(long time) {

    }

    @Override
    public void optionDismiss(int tag) {

    }



    @Override
    public void optionsBack(String content, int position, int type) {

    }


    @Override
    public void optionsTimeBack(long time, int type) {

    }

    @Override
    public void exitLogin() {
        MyActivityGroup.exitLogin(getActivity());
    }

    @Override
    public void finishBack() {
        if (disMiss) {
            DialogUtil.getInstance().disMissDialog();
        }
    }


    @Override
    public void setOnRefreshListener(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Auto load-more is off, so onLoadMore runs only when the user pulls up; both listeners
        // forward to the overridable onRefresh and onLoadMore.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> onRefresh());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> onLoadMore());

    }

    @Override
    public void setRefreshComplete(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // Ends both states, since the caller may not know whether a refresh or a load-more was
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public DataCallBack getCallBack() {
        return callBack;
    }

    protected abstract int getLayout();

    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        contentLayout.setFitsSystemWindows(fitsSystemWindows);
    }

    public void showInfo(String info) {
        Tools.ShowInfo(info);
    }

    @Override
    public void initListener() {

    }

    public void setDisDialog(boolean disMiss) {
        this.disMiss = disMiss;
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

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * 设置TabLayout 的margin
     *
     * @param leftDip  左边距
     * @param rightDip 右边距
     */
    public void setTabLayoutMargin(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        if (tabLayout == null) {
            return;
        }
        // Posted so the indicator is adjusted after the tab layout has been laid out.
        tabLayout.post(() -> Tools.setIndicator(tabLayout, leftDip, rightDip));
    }

    /**
     * Read from PreferencesHelper on every call; nothing is cached in the activity.
     */
    public AccountInfo getAccountInfo() {
        return PreferencesHelper.getInstance().getAccountInfo();
    }

    public UserInfo getUserInfo() {
        return PreferencesHelper.getInstance().getUserInfo();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void dialogSure() {

    }

    @Override
    public void dialogCancel() {
    }

    @Override
    public void dialogSure(int order) {

    }

    @Override
    public void dialogSure(Object data, int order) {

    }

    @Override
    public void dialogSure(Object data) {

    }


    public void setFinish(boolean finish) {
        isFinish = finish;
    }


    public void refreshData() {
        // refreshData is refreshDataByType with type 1000; each call creates a new EventBusUtil
        // and posts the type with true.
        EventBusUtil eventBus = new EventBusUtil();
        eventBus.post(1000, true);
    }

    public void refreshDataByType(int type) {
        EventBusUtil eventBus = new EventBusUtil();
        eventBus.post(type, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBarUtil.destroy(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the keyboard and dismisses the shared dialog so neither outlives the visible
        // screen.
        BoardUtil.closeBoardInActivity(getActivity());
        DialogUtil.getInstance().disMissDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Overwrites the support-library fragment state with null, so fragments are not restored
        // on recreation and must be added again by the subclass.
        outState.putParcelable("android:support:fragments", null);
    }
}
