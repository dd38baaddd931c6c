/*
 * Holds the daily reward state for a rider: today's order count, whether the reward can be
 * claimed, the reward settings and the riders who have already claimed it. Progress is judged by
 * comparing order_num with award.condition.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 骑手每日红包：今日单量、是否可领取、红包设置和已领取的骑手
 */
public class RiderAwardInfo implements Serializable {

    /**
     * Compared with AwardBean.condition. With condition 10 and order_num 7 the rider is 3 orders
     * short.
     */
    private int order_num;
    /**
     * The getter for this field is isIs_receive, which is the bean form of the field name.
     */
    private boolean is_receive;
    /**
     * Gson leaves this null when the key is absent, so check it before reading condition or money.
     */
    private AwardBean award;
    /**
     * Entries may be empty slots with user_id 0, so count only entries with a nonzero user_id to
     * get how many have claimed out of send_num.
     */
    private List<UserBean> user_list;

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public AwardBean getAward() {
        return award;
    }

    public void setAward(AwardBean award) {
        this.award = award;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    /**
     * 红包设置：condition 达标单量，money 金额，send_num 红包个数
     */
    public static class AwardBean implements Serializable {

        private int condition;
        /**
         * A double amount per red packet, so format it before display.
         */
        private double money;
        /**
         * The number of packets on offer. user_list entries with a real user_id show how many of
         * them are taken.
         */
        private int send_num;

        public int getCondition() {
            return condition;
        }

        public void setCondition(int condition) {
            this.condition = condition;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }
    }
}
