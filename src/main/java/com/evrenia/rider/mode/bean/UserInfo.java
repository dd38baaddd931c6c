/*
 * The logged-in rider's profile: ids, names, avatar, balance, job type, work state and payout
 * account numbers.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 骑手信息：rider_type 0 全职、1 兼职；work_status 1 接单中、0 休息中
 */
public class UserInfo implements Serializable {

    private int user_id;
    /**
     * An int id, which stays 0 when the server omits it.
     */
    private int area_id;
    private String nickname;
    private String realname;
    private String headimgurl;
    /**
     * The balance is kept as the server's text, such as "12.50", so parse it before comparing
     * amounts.
     */
    private String rider_money;
    /**
     * Only 0 and 1 are described, so compare with == 1 for part-time instead of treating nonzero
     * as full-time.
     */
    private int rider_type;
    /**
     * The state shown for taking orders. Any value other than 1 or 0 has no defined meaning here.
     */
    private int work_status;
    /**
     * Payout account numbers stored as Strings; either may be null when the rider has not set it.
     */
    private String alipay_number;
    private String wechat_number;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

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

    public String getRider_money() {
        return rider_money;
    }

    public void setRider_money(String rider_money) {
        this.rider_money = rider_money;
    }

    public int getRider_type() {
        return rider_type;
    }

    public void setRider_type(int rider_type) {
        this.rider_type = rider_type;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public String getAlipay_number() {
        return alipay_number;
    }

    public void setAlipay_number(String alipay_number) {
        this.alipay_number = alipay_number;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }
}
