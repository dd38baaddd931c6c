/*
 * Carries a set of settlement figures as Strings: a withdraw type, several deduction amounts, a
 * pay service value and a merchant ratio. Callers set and read each value through a plain getter
 * and setter, with no parsing, defaults or checks, so every field is null until set.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or renaming a field changes the computed one and
 * breaks reading back earlier serialized data.
 */
public class SettlementBean implements Serializable {
    private String withdraw_type;
    private String coupon_deduction;
    private String full_activity;
    private String first_mins;
    private String integra_deduction;
    private String withdraw_int;
    private String pay_service;
    /**
     * The ratio is stored as a String like the other values, so a caller must parse it before
     * using it in any calculation.
     */
    private String merchant_ratio;

    public String getWithdraw_type() {
        return withdraw_type;
    }

    public void setWithdraw_type(String withdraw_type) {
        this.withdraw_type = withdraw_type;
    }

    public String getCoupon_deduction() {
        return coupon_deduction;
    }

    public void setCoupon_deduction(String coupon_deduction) {
        this.coupon_deduction = coupon_deduction;
    }

    public String getFull_activity() {
        return full_activity;
    }

    public void setFull_activity(String full_activity) {
        this.full_activity = full_activity;
    }

    public String getFirst_mins() {
        return first_mins;
    }

    public void setFirst_mins(String first_mins) {
        this.first_mins = first_mins;
    }

    public String getIntegra_deduction() {
        return integra_deduction;
    }

    public void setIntegra_deduction(String integra_deduction) {
        this.integra_deduction = integra_deduction;
    }

    public String getWithdraw_int() {
        return withdraw_int;
    }

    public void setWithdraw_int(String withdraw_int) {
        this.withdraw_int = withdraw_int;
    }

    public String getPay_service() {
        return pay_service;
    }

    public void setPay_service(String pay_service) {
        this.pay_service = pay_service;
    }

    public String getMerchant_ratio() {
        return merchant_ratio;
    }

    public void setMerchant_ratio(String merchant_ratio) {
        this.merchant_ratio = merchant_ratio;
    }
}
