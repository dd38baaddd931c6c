/*
 * One day's delivery totals: the date string, the order count and the amount earned.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 每日配送统计，day 格式 yyyy-MM-dd
 */
public class StatisticalBean implements Serializable {

    /**
     * Can be passed to MyTimeUtil.getYYMMDDLByString or getYear; an empty value parses to 0.
     */
    private String day;
    private int total_number;
    /**
     * A double. Summing several days can show floating-point tails, so round the result before
     * display.
     */
    private double total_amount;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }
}
