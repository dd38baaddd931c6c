/*
 * Tells whether the invite entry is enabled and which page it opens.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 邀请好友信息：status 入口是否开启，url 为邀请页地址
 */
public class InvitationBean implements Serializable {

    /**
     * A primitive, so it reads false when the key is absent.
     */
    private boolean status;
    private String url;

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
