/*
 * One withdrawal request: bank, card number, status code, amount and creation time.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;

/**
 * 提现记录：status 0、3 提现中，1 成功，2 失败
 */
public class WithdrawalBean implements Serializable {

    private String bank_name;
    /**
     * The card number is kept as text so that leading zeros and its full length survive.
     */
    private String bank_card;
    /**
     * Two codes, 0 and 3, both mean pending, so a switch needs both cases. Any other code falls to
     * its default branch.
     */
    private int status;
    private String money;
    private String created_at;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
