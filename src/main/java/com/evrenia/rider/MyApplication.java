/*
 * Holds the application context in a static field so that static helpers such as Tools can reach
 * resources and system services without being passed a Context.
 */
package com.evrenia.rider;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局的 application context
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until this runs, and set again only if the process restarts, so getContext must not
        // be called before Application.onCreate.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
