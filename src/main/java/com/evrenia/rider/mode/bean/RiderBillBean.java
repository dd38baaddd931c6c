/*
 * One line of the rider's account history, either income or outlay.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 骑手账单：type 1 收入，其他为支出
 */
public class RiderBillBean implements Serializable {

    /**
     * Only 1 is income. Any other value, including 0 when the key is missing, is treated as an
     * outlay.
     */
    private int type;
    private String money;
    private String remark;
    /**
     * A "yyyy-MM-dd HH:mm:ss" string, which MyTimeUtil.getHHMMByYYMMDDHHMMSSL can turn into an
     * HH:mm label.
     */
    private String created_at;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
