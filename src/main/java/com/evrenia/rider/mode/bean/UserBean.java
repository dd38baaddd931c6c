/*
 * A rider who has claimed the red packet, or an empty slot in the claimer list.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 领取红包的骑手，user_id 为 0 表示空位
 */
public class UserBean implements Serializable {

    /**
     * Test for 0 before reading ps_info, because an empty slot has no rider to show.
     */
    private int user_id;
    private String created_at;
    /**
     * Gson leaves this null when the key is absent, so guard it before reading the name or avatar.
     */
    private PsInfoBean ps_info;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public PsInfoBean getPs_info() {
        return ps_info;
    }

    public void setPs_info(PsInfoBean ps_info) {
        this.ps_info = ps_info;
    }

    /**
     * 骑手的姓名和头像
     */
    public static class PsInfoBean implements Serializable {

        /**
         * Can be null; fall back to a blank name when it is missing.
         */
        private String realname;
        /**
         * Avatar address that GlideLoaderImpl.loadCircle can load directly.
         */
        private String headimgurl;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
