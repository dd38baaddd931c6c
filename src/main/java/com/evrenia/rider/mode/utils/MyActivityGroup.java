/*
 * Tracks open screens in a static list so that they can all be closed together. Each activity must
 * call addActivity when created and removeActivity when destroyed for the list to stay accurate.
 * finishAllActivity closes every tracked screen and empties the list. exitLogin builds on it to
 * return to the login screen.
 */
package com.evrenia.rider.mode.utils;

import android.app.Activity;
import android.content.Intent;

import com.evrenia.rider.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的界面
 */
public class MyActivityGroup {

    /**
     * The list holds strong references, so an activity that never calls removeActivity stays
     * referenced until finishAllActivity clears it.
     */
    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭全部界面
     */
    public static void finishAllActivity() {
        for (Activity activity : activityList) {
            // A screen that is already finishing is skipped, so finish is not called on it a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied after the loop, so removeActivity calls that later arrive from
        // onDestroy find nothing to remove.
        activityList.clear();
    }

    /**
     * 退出应用
     */
    public static void exitApp() {
        finishAllActivity();
    }

    /**
     * 退出登录：通知停止定时任务(10000)，清除保存的账号，关闭全部界面后打开登录界面
     */
    public static void exitLogin(Activity activity) {
        new EventBusUtil<Boolean>().post(10000, true);
        PreferencesHelper.getInstance().put("account_key", null);
        finishAllActivity();
        // The passed activity is only marked finishing at this point, so it can still start the
        // login screen.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
