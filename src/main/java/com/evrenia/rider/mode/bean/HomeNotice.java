/*
 * A home-page notice made of a title and the address to open when it is tapped.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 首页公告
 */
public class HomeNotice implements Serializable {

    private String title;
    /**
     * Kept as a String exactly as received; it may be null when the notice has no link.
     */
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
