/*
 * One goods line of an order, with its quantity, price parts, spec label and amount.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 订单商品，goods_price 与 spec_price 相加为单价
 */
public class OrderGoodsBean implements Serializable {

    private String goods_name;
    private String spec_key_name;
    private int goods_num;
    /**
     * This is a double. The unit price is this plus spec_price, so 12.5 and 2.0 give 14.5, and
     * three items come to 43.5.
     */
    private double goods_price;
    /**
     * Gson leaves this at 0.0 when the key is missing, so the sum is then just goods_price.
     */
    private double spec_price;
    /**
     * A String, unlike the two double prices, so it must be parsed before any arithmetic.
     */
    private String goods_amount;
    private String details_figure;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public double getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(double spec_price) {
        this.spec_price = spec_price;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getDetails_figure() {
        return details_figure;
    }

    public void setDetails_figure(String details_figure) {
        this.details_figure = details_figure;
    }
}
