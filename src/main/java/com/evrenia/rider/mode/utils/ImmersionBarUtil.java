/*
 * Thin wrappers over ImmersionBar that each configure one activity's status bar and apply it with
 * init(). They cover colour, dark text, transparency, hiding and keyboard handling, while destroy
 * ends the library's handling for that activity.
 */
package com.evrenia.rider.mode.utils;

import android.app.Activity;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 描述： 沉浸式状态栏工具类
 */

public class ImmersionBarUtil {

    /**
     * 更根据颜色值动态设置statusBar 颜色
     */
    public static void setBarColor(Activity activity, int color) {
        ImmersionBar.with(activity)
                .statusBarColor(color)     //状态栏颜色
                .init();
    }

    /**
     * 设置statusBar 颜色 文本颜色值
     */
    public static void setBarColorAndDarkTextColor(Activity activity, int color, boolean flag) {
        // flag true asks for dark status bar text, which suits a light bar colour.
        ImmersionBar.with(activity)
                .statusBarColor(color)     //状态栏颜色
                .statusBarDarkFont(flag)
                .init();
    }

    /**
     * 设置 statusBar 透明色
     */
    public static void setTransparentStatusBar(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().init();
    }

    /**
     * 设置全屏 statusBar 不可见
     */
    public static void setFullScreen(Activity activity) {
        // Only the status bar is hidden; the navigation bar is left as it is.
        ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    /**
     * 设置键盘是否应该影响状态栏
     */
    public static void keyboardEnable(Activity activity, boolean flag) {
        ImmersionBar.with(activity)
                .keyboardEnable(flag)  //解决软键盘与底部输入框冲突问题
                .init();
    }

    /**
     * 设置深色文本颜色
     */
    public static void setDarkTextColor(Activity activity, boolean flag) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(flag)
                .init();
    }

    public static void destroy(Activity activity) {
        // Unlike the other methods this ends with destroy rather than init, releasing what
        // ImmersionBar keeps for the activity.
        ImmersionBar.with(activity).destroy();
    }


}
