/*
 * Holds the shop details shown with an order: name, address, two phone fields, logo and
 * preparation time.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 订单的商家信息，sell_time 为出餐时长（分钟）
 */
public class OrderShopBean implements Serializable {

    private String shop_name;
    private String addr;
    /**
     * Phone numbers are kept as Strings so that leading zeros and separators survive.
     */
    private String mobile;
    private String tel;
    private String logo;
    /**
     * Minutes. MyTimeUtil.getMinuteMills converts it, so 15 becomes 900000 ms, and that can be
     * added to an order time in milliseconds.
     */
    private int sell_time;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSell_time() {
        return sell_time;
    }

    public void setSell_time(int sell_time) {
        this.sell_time = sell_time;
    }
}
