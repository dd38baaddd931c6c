/*
 * Holds the profile and account data of one user record as a mutable, serializable bean: ids,
 * names, contact details, balances, lock and work status, token data and assignment ids.
 * OrderDetails uses this type for both its order_ps and relay_info fields, so the same shape
 * describes either person on an order. Each accessor only reads or writes one field, with no
 * checks or conversion.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed one and breaks
 * deserialization of instances serialized before the change.
 */
public class OrderPsBean implements Serializable {
    private String push_id;
    /**
     * user_id and area_id are the only int fields and default to 0 when unset; every other field
     * is a String and defaults to null.
     */
    private int user_id;
    private String username;
    private String nickname;
    private String wechat_number;
    private String alipay_number;
    private String address;
    private String email;
    private String email_validated;
    private String mobile;
    private String mobile_validated;
    /**
     * Balances and point values are held as Strings as given, so any arithmetic needs parsing by
     * the caller and must handle null.
     */
    private String frozen_money;
    private String type;
    private String openid;
    private String sex;
    private String headimgurl;
    private String moeny;
    private String points;
    /**
     * Flags such as lock state, work status and withdraw authorization are Strings, not booleans,
     * so callers must compare against the text values they expect.
     */
    private String is_lock;
    private String work_status;
    private int area_id;
    private String lock_at;
    private String last_login;
    /**
     * The access token and its expiry are plain String fields, written out with the rest of the
     * bean whenever an instance is serialized.
     */
    private String access_token;
    private String expiry_time;
    private String token_type;
    private String first_leader;
    private String realname;
    private String rider_money;
    private String mer_money;
    private String max_order;
    private String withdraw_auth;
    private String shift_id;
    private String quantity_id;

    public String getPush_id() {
        return push_id;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    public String getAlipay_number() {
        return alipay_number;
    }

    public void setAlipay_number(String alipay_number) {
        this.alipay_number = alipay_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail_validated() {
        return email_validated;
    }

    public void setEmail_validated(String email_validated) {
        this.email_validated = email_validated;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile_validated() {
        return mobile_validated;
    }

    public void setMobile_validated(String mobile_validated) {
        this.mobile_validated = mobile_validated;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * The accessor pair keeps the field's spelling moeny, so any name-based mapping of the field
     * must use that exact spelling.
     */
    public String getMoeny() {
        return moeny;
    }

    public void setMoeny(String moeny) {
        this.moeny = moeny;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getLock_at() {
        return lock_at;
    }

    public void setLock_at(String lock_at) {
        this.lock_at = lock_at;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getFirst_leader() {
        return first_leader;
    }

    public void setFirst_leader(String first_leader) {
        this.first_leader = first_leader;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRider_money() {
        return rider_money;
    }

    public void setRider_money(String rider_money) {
        this.rider_money = rider_money;
    }

    public String getMer_money() {
        return mer_money;
    }

    public void setMer_money(String mer_money) {
        this.mer_money = mer_money;
    }

    public String getMax_order() {
        return max_order;
    }

    public void setMax_order(String max_order) {
        this.max_order = max_order;
    }

    public String getWithdraw_auth() {
        return withdraw_auth;
    }

    public void setWithdraw_auth(String withdraw_auth) {
        this.withdraw_auth = withdraw_auth;
    }

    public String getShift_id() {
        return shift_id;
    }

    public void setShift_id(String shift_id) {
        this.shift_id = shift_id;
    }

    public String getQuantity_id() {
        return quantity_id;
    }

    public void setQuantity_id(String quantity_id) {
        this.quantity_id = quantity_id;
    }
}
