/*
 * The common wrapper that every response is parsed into before its data is turned into a typed
 * bean.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 接口返回的统一格式：code 200 成功，401 登录过期，其他为失败；data 按接口不同可能是对象、列表或字符串
 */
public class BaseBody implements Serializable {

    private int code;
    private String msg;
    /**
     * Declared as Object, so Gson fills it with maps, lists, strings or Double numbers;
     * MyGsonUtil.getBeanByJson converts it afterwards.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
