/*
 * Builds a Retrofit ApiService against getBaseUrl() and runs request Observables through one
 * dispatcher that talks to a DataCallBack. call optionally shows the loading dialog, subscribes on
 * the IO scheduler and delivers on the main thread. Each BaseBody is then sorted by code: 200 goes
 * to dataBack with its data and the caller's requestCode, 401 goes to exitLogin, and any other
 * code goes to failBack plus a toast of the message. finishBack follows both onComplete and
 * onError, so screens can end refresh or loading state in one place whatever the outcome.
 */
package com.evrenia.rider.presenter.net;

import android.content.Context;

import com.evrenia.rider.mode.base.BaseApi;
import com.evrenia.rider.mode.bean.BaseBody;
import com.evrenia.rider.mode.utils.DialogUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.myInterface.DataCallBack;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 发起请求并分发结果：code 200 成功，401 登录过期，其他为失败；结束时都回调 finishBack
 */
public class HttpService extends BaseApi {

    protected ApiService apiService;

    /**
     * Package-private, so instances can only be created from this package.
     */
    HttpService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                // data 解析成 Map / List 时数字保留接口原文(1 不会变成 1.0)，字符串字段才能得到原值
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 显示加载弹窗的请求
     */
    protected void call(Observable<BaseBody> observable, final DataCallBack back, final int requestCode, Context context) {
        // Same as the five-argument call with showDialog set to true.
        call(observable, back, requestCode, context, true);
    }

    /**
     * @param showDialog 是否显示加载弹窗
     */
    @SuppressWarnings("unchecked")
    protected void call(Observable<BaseBody> observable, final DataCallBack back, final int requestCode, Context context, boolean showDialog) {
        if (showDialog) {
            // The dialog is shown on the calling thread before the request is subscribed.
            DialogUtil.getInstance().showDialog(context);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBody body) {
                        // requestCode is handed back unchanged, so one callback can tell several
                        // of its own requests apart.
                        switch (body.getCode()) {
                            case 200:
                                back.dataBack(body.getData(), requestCode);
                                break;
                            case 401://登录过期
                                // Neither failBack nor the toast run for 401; exitLogin alone
                                // handles it.
                                back.exitLogin();
                                break;
                            default:
                                back.failBack(body.getMsg(), requestCode);
                                Tools.ShowInfo(body.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors reach errorBack with only the exception
                        // message and never reach failBack, so a screen that rolls back state on
                        // failure must handle both.
                        back.errorBack(e.getMessage());
                        back.finishBack();
                    }

                    @Override
                    public void onComplete() {
                        // Called after onNext for a response that completes normally; not called
                        // after onError, which calls finishBack itself.
                        back.finishBack();
                    }
                });
    }
}
