/*
 * Static helpers for toasts, loading states, calls, tab spacing, version lookup, the clipboard,
 * WebView setup and list joining. Each helper that needs a Context takes the application context
 * from MyApplication, so they work without an Activity after the application has started. Only the
 * toast helper keeps state: a reference to the latest toast, which openShowInfo can cancel.
 */
package com.evrenia.rider.mode.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evrenia.rider.MyApplication;

import java.util.List;

import ezy.ui.layout.LoadingLayout;

/**
 * 常用工具
 */
public class Tools {

    /**
     * Only the most recent toast is remembered, so openShowInfo can cancel just that one.
     */
    private static Toast toast;

    public static void ShowInfo(String info) {
        toast = Toast.makeText(MyApplication.getContext(), info, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void ShowInfo(int resId) {
        // The resource id is resolved with the application context, so the strings follow the
        // app's configuration.
        ShowInfo(MyApplication.getContext().getString(resId));
    }

    /**
     * 取消正在显示的提示，下一条提示立即显示
     */
    public static void openShowInfo() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * 有数据时显示内容，否则显示空布局
     */
    public static void showLoading(LoadingLayout loadingLayout, boolean hasRows) {
        if (hasRows) {
            loadingLayout.showContent();
        } else {
            loadingLayout.showEmpty();
        }
    }

    /**
     * 拨打电话
     */
    public static void startCall(Context context, String phone) {
        // ACTION_CALL dials at once. On API 23 and later it needs the CALL_PHONE permission
        // granted at runtime, or startActivity throws a SecurityException.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * 设置 TabLayout 每个标签的左右边距(dp)
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Relies on the first child of a TabLayout being the LinearLayout that holds the tab
        // views.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // Converts dp to pixels, truncated: 10 dp at density 3.0 gives 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, minus the
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 当前版本号
     */
    public static int getCurrentVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 when the lookup fails, which means any positive server version_code compares as newer.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前版本名
     */
    public static String getCurrentVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void CopyToClipboard(String content) {
        ClipboardManager manager = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // "text" is only the clip's label; the copied value is content.
            manager.setPrimaryClip(ClipData.newPlainText("text", content));
        }
    }

    /**
     * WebView 设置：开启 js，在当前页面打开链接
     */
    public static void initWebView(WebView webView, Context context) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * 集合转换为逗号分隔的字符串
     */
    public static String getStringValueByList(List<String> list) {
        // Joins with no spaces, so ["a","b"] gives "a,b" and an empty list gives "".
        return TextUtils.join(",", list);
    }
}
