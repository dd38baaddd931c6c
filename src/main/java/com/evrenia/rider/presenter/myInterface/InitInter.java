/*
 * Declares the setup steps for a screen and accessors for its context, activity and data callback.
 */
package com.evrenia.rider.presenter.myInterface;

import android.app.Activity;
import android.content.Context;

public interface InitInter {
    void initView();

    void initListener();

    void initData();


    Context getContext();

    Activity getActivity();

    DataCallBack getCallBack();

}
