/*
 * Holds a set of summary flags, counts and time text, plus a nested order total, as Serializable
 * beans. Field names keep the snake_case keys shown in the sample comments, and every accessor
 * just reads or writes its own field.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

public class HomeData implements Serializable {

    /**
     * is_show : 1
     * average_minute : 0
     * rate : 0
     * order_month : {"day":"本月未完成订单(单)","total_number":1,"total_amount":"1.00"}
     */

    private String time_bucket;
    /**
     * A boolean field gets the bean-style getter isIs_check_in_time, built from "is" plus the
     * capitalised field name, while the int is_show keeps getIs_show.
     */
    private boolean is_check_in_time;
    private int is_show;
    private int average_minute;
    private int rate;
    /**
     * Stays null until it is set, so callers must check it before reading the nested totals.
     */
    private OrderMonthBean order_month;
    private String check_in_time;

    public String getTime_bucket() {
        return time_bucket;
    }

    public void setTime_bucket(String time_bucket) {
        this.time_bucket = time_bucket;
    }

    public boolean isIs_check_in_time() {
        return is_check_in_time;
    }

    public void setIs_check_in_time(boolean is_check_in_time) {
        this.is_check_in_time = is_check_in_time;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public OrderMonthBean getOrder_month() {
        return order_month;
    }

    public void setOrder_month(OrderMonthBean order_month) {
        this.order_month = order_month;
    }

    public int getAverage_minute() {
        return average_minute;
    }

    public void setAverage_minute(int average_minute) {
        this.average_minute = average_minute;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    /**
     * Because it is a static nested class, it can be built without a HomeData. It must stay
     * Serializable, or serializing a HomeData that holds one fails with NotSerializableException.
     */
    public static class OrderMonthBean implements Serializable {
        /**
         * day : 本月未完成订单(单)
         * total_number : 1
         * total_amount : 1.00
         */

        private String day;
        private int total_number;
        /**
         * Stored as a double, so the sample's 1.00 comes back as 1.0, and any two-decimal display
         * formatting is left to the caller.
         */
        private double total_amount;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }
    }
}
