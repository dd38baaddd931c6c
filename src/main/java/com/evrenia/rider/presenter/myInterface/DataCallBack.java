package com.evrenia.rider.presenter.myInterface;

/**
 * Callback for one request; requestCode tells the receiver which call the result belongs to, so
 * one receiver can serve several requests.
 */
public interface DataCallBack<T> {

    /**
     * 登陆过期，退出到登陆界面，清除数据
     */
    void exitLogin();

    /**
     * 加载数据失败
     * @param errorType
     * @param requestCode
     */
    void failBack(T errorType, int requestCode);


    /**
     * 网络连接相关的错误，与业务不相关
     * @param errorInfo
     */
    void errorBack(String errorInfo);


    /**
     * 请求结束
     */
    void finishBack();

    /**
     * 请求成功之后传递回来的数据
     * @param data
     * @param requestCode
     */
    void dataBack(T data, int requestCode);
}
