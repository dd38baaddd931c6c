/*
 * One promotion applied to an order: its title, an int type code and the amount it takes off.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 订单的优惠活动
 */
public class PromBean implements Serializable {

    private String prom_title;
    private int prom_type;
    /**
     * Text rather than a number, so a value like "5.00" keeps its two decimals for display.
     */
    private String deduction_money;

    public String getProm_title() {
        return prom_title;
    }

    public void setProm_title(String prom_title) {
        this.prom_title = prom_title;
    }

    public int getProm_type() {
        return prom_type;
    }

    public void setProm_type(int prom_type) {
        this.prom_type = prom_type;
    }

    public String getDeduction_money() {
        return deduction_money;
    }

    public void setDeduction_money(String deduction_money) {
        this.deduction_money = deduction_money;
    }
}
