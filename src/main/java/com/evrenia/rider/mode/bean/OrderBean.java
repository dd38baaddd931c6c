/*
 * Carries one order as a flat Serializable bean: ids and status codes as ints, fields ending in
 * _time and created_at as text, and nested objects for the shop, the area, two OrderPsBean
 * records, the goods lines and the distribution breakdown. Most fields named for amounts, prices
 * or costs are String, while floor_amount, rider_amount and basic_distribution_fee are double.
 * Each getter returns its field directly and each setter stores its argument, with no validation
 * or cross-field checks; the one exception is isIs_relay, which turns the stored int into a
 * boolean. Fields that are never set stay null, 0, 0.0 or false.
 */
package com.evrenia.rider.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each referenced object (EnumBody,
 * OrderPsBean, AreaBean, OrderShopBean, OrderGoodsBean, the List and OrderDistribution) must be
 * serializable too, or writing an OrderBean throws NotSerializableException.
 */
public class OrderBean implements Serializable {

    /**
     * Ids and codes are primitive ints, so a missing value reads back as 0 and cannot be told
     * apart from a real zero.
     */
    private int order_id;
    private String order_sn;
    private int user_id;
    private int shop_id;
    private int area_id;
    private int address_id;
    private int ps_id;
    /**
     * relay_id, relay_time, relay_closing, relay_info and is_relay are independent fields, and no
     * setter keeps them in step, so a true isIs_relay does not guarantee that relay_info is
     * non-null.
     */
    private int relay_id;
    /**
     * Status and type codes are stored as raw ints; their meanings are not defined in this class,
     * and any int is accepted.
     */
    private int order_status;
    private int order_type;
    private int delivery_type;
    private int shipping_status;
    private int pay_status;
    private String consignee;
    private String address;
    private String mobile;
    private String pay_code;
    /**
     * Fields from goods_price to shop_amount are String, so arithmetic needs parsing first; for
     * example, new BigDecimal("10.00").add(new BigDecimal("1.00")) gives 11.00, while a null field
     * throws NullPointerException there.
     */
    private String goods_price;
    private String delivery_cost;
    private String packing_expense;
    private String user_money;
    private String coupon_price;
    private String integral;
    private String integral_money;
    private String platform_amount;
    private String order_amount;
    private String total_amount;
    private String horseman_amount;
    private String shop_amount;
    /**
     * Time fields keep the text they were given and are not parsed, so ordering or subtracting
     * them requires the caller to parse them in a known format.
     */
    private String ensure_time;
    private String appeared_time;
    private String take_time;
    private String rush_time;
    private String relay_time;
    private String confirm_time;
    private String pay_time;
    private String finish_time;
    private String user_note;
    private String admin_note;
    private String give_integral;
    /**
     * Fields named is_ use three types in this class: String here and in is_closing and
     * is_refund_account, boolean for is_connect, and int for is_relay. Compare each one by its own
     * type.
     */
    private String is_comment;
    private String is_closing;
    private String flag;
    private String relay_closing;
    private String cancel_time;
    /**
     * who_cancel and distribution_status are typed as EnumBody objects rather than ints like
     * order_status, so they stay null until set.
     */
    private EnumBody who_cancel;
    private EnumBody distribution_status;
    private String day_num;
    private String remark;
    private String transaction_id;
    private String ps_formula;
    private String shop_formula;
    /**
     * floor_amount, rider_amount and basic_distribution_fee are double, unlike the String amounts,
     * so combining them with a String amount means parsing the String side first. Doubles default
     * to 0.0.
     */
    private double floor_amount;
    private String build_attr_type;
    private String delivery_pid;
    private String delivery_id;
    private String service_charge;
    private String picked_up_mobile;
    private String picked_up_name;
    private String picked_up_time;
    private String estimated_delivery;
    private String is_refund_account;
    private String shop_assume_amount;
    private String platform_assume_amount;
    private String platform_rake;
    private double rider_amount;
    private String shop_pack_amount;
    private String created_at;
    /**
     * is_connect is a real boolean, while is_relay below is stored as an int and only exposed as a
     * boolean.
     */
    private boolean is_connect;
    private int is_relay;
    /**
     * ps_info and relay_info share the OrderPsBean type and are set independently of ps_id and
     * relay_id, so an id of 0 may sit beside a non-null object, or the reverse.
     */
    private OrderPsBean ps_info;
    private OrderPsBean relay_info;
    private AreaBean area;
    private OrderShopBean order_shop;
    private double basic_distribution_fee;
    private OrderDistribution order_distribution;
    /**
     * Null until set. The getter returns this same list and the setter keeps the caller's list
     * without copying, so changes made through either reference show up in this bean.
     */
    private List<OrderGoodsBean> order_goods;

    public double getBasic_distribution_fee() {
        return basic_distribution_fee;
    }

    public void setBasic_distribution_fee(double basic_distribution_fee) {
        this.basic_distribution_fee = basic_distribution_fee;
    }

    /**
     * Returns the stored OrderDistribution directly. Since that class is a non-static inner class,
     * building one needs an enclosing OrderBean instance, as in order.new OrderDistribution().
     */
    public OrderDistribution getOrder_distribution() {
        return order_distribution;
    }

    public void setOrder_distribution(OrderDistribution order_distribution) {
        this.order_distribution = order_distribution;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * order_sn is text while order_id is an int, and the two are set independently of each other.
     */
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getPs_id() {
        return ps_id;
    }

    public void setPs_id(int ps_id) {
        this.ps_id = ps_id;
    }

    public int getRelay_id() {
        return relay_id;
    }

    public void setRelay_id(int relay_id) {
        this.relay_id = relay_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    /**
     * Stores any int unchanged; nothing here restricts the range.
     */
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(int delivery_type) {
        this.delivery_type = delivery_type;
    }

    public int getShipping_status() {
        return shipping_status;
    }

    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Contact text is stored as given, with no format or length checks.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    /**
     * Kept as text like the other String amounts, so an empty or non-numeric value only fails when
     * a caller parses it.
     */
    public String getDelivery_cost() {
        return delivery_cost;
    }

    public void setDelivery_cost(String delivery_cost) {
        this.delivery_cost = delivery_cost;
    }

    public String getPacking_expense() {
        return packing_expense;
    }

    public void setPacking_expense(String packing_expense) {
        this.packing_expense = packing_expense;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public String getPlatform_amount() {
        return platform_amount;
    }

    public void setPlatform_amount(String platform_amount) {
        this.platform_amount = platform_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getHorseman_amount() {
        return horseman_amount;
    }

    public void setHorseman_amount(String horseman_amount) {
        this.horseman_amount = horseman_amount;
    }

    public String getShop_amount() {
        return shop_amount;
    }

    public void setShop_amount(String shop_amount) {
        this.shop_amount = shop_amount;
    }

    public String getEnsure_time() {
        return ensure_time;
    }

    public void setEnsure_time(String ensure_time) {
        this.ensure_time = ensure_time;
    }

    public String getAppeared_time() {
        return appeared_time;
    }

    public void setAppeared_time(String appeared_time) {
        this.appeared_time = appeared_time;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getRush_time() {
        return rush_time;
    }

    public void setRush_time(String rush_time) {
        this.rush_time = rush_time;
    }

    public String getRelay_time() {
        return relay_time;
    }

    public void setRelay_time(String relay_time) {
        this.relay_time = relay_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getAdmin_note() {
        return admin_note;
    }

    public void setAdmin_note(String admin_note) {
        this.admin_note = admin_note;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getIs_closing() {
        return is_closing;
    }

    public void setIs_closing(String is_closing) {
        this.is_closing = is_closing;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRelay_closing() {
        return relay_closing;
    }

    public void setRelay_closing(String relay_closing) {
        this.relay_closing = relay_closing;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public EnumBody getWho_cancel() {
        return who_cancel;
    }

    public void setWho_cancel(EnumBody who_cancel) {
        this.who_cancel = who_cancel;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public EnumBody getDistribution_status() {
        return distribution_status;
    }

    public void setDistribution_status(EnumBody distribution_status) {
        this.distribution_status = distribution_status;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getPs_formula() {
        return ps_formula;
    }

    public void setPs_formula(String ps_formula) {
        this.ps_formula = ps_formula;
    }

    public String getShop_formula() {
        return shop_formula;
    }

    public void setShop_formula(String shop_formula) {
        this.shop_formula = shop_formula;
    }

    /**
     * Returns the primitive double, which is 0.0 when the value was never set.
     */
    public double getFloor_amount() {
        return floor_amount;
    }

    public void setFloor_amount(double floor_amount) {
        this.floor_amount = floor_amount;
    }

    public String getBuild_attr_type() {
        return build_attr_type;
    }

    public void setBuild_attr_type(String build_attr_type) {
        this.build_attr_type = build_attr_type;
    }

    /**
     * delivery_pid and delivery_id are String, even though most other ids in this class are int,
     * so compare them as text.
     */
    public String getDelivery_pid() {
        return delivery_pid;
    }

    public void setDelivery_pid(String delivery_pid) {
        this.delivery_pid = delivery_pid;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getPicked_up_mobile() {
        return picked_up_mobile;
    }

    public void setPicked_up_mobile(String picked_up_mobile) {
        this.picked_up_mobile = picked_up_mobile;
    }

    public String getPicked_up_name() {
        return picked_up_name;
    }

    public void setPicked_up_name(String picked_up_name) {
        this.picked_up_name = picked_up_name;
    }

    public String getPicked_up_time() {
        return picked_up_time;
    }

    public void setPicked_up_time(String picked_up_time) {
        this.picked_up_time = picked_up_time;
    }

    public String getEstimated_delivery() {
        return estimated_delivery;
    }

    public void setEstimated_delivery(String estimated_delivery) {
        this.estimated_delivery = estimated_delivery;
    }

    public String getIs_refund_account() {
        return is_refund_account;
    }

    public void setIs_refund_account(String is_refund_account) {
        this.is_refund_account = is_refund_account;
    }

    public String getShop_assume_amount() {
        return shop_assume_amount;
    }

    public void setShop_assume_amount(String shop_assume_amount) {
        this.shop_assume_amount = shop_assume_amount;
    }

    public String getPlatform_assume_amount() {
        return platform_assume_amount;
    }

    public void setPlatform_assume_amount(String platform_assume_amount) {
        this.platform_assume_amount = platform_assume_amount;
    }

    public String getPlatform_rake() {
        return platform_rake;
    }

    public void setPlatform_rake(String platform_rake) {
        this.platform_rake = platform_rake;
    }

    public double getRider_amount() {
        return rider_amount;
    }

    public void setRider_amount(double rider_amount) {
        this.rider_amount = rider_amount;
    }

    public String getShop_pack_amount() {
        return shop_pack_amount;
    }

    public void setShop_pack_amount(String shop_pack_amount) {
        this.shop_pack_amount = shop_pack_amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * A bean-style boolean accessor: the "is" prefix is added to the field name is_connect, which
     * itself already starts with "is_".
     */
    public boolean isIs_connect() {
        return is_connect;
    }

    public void setIs_connect(boolean is_connect) {
        this.is_connect = is_connect;
    }

    /**
     * Any nonzero stored int counts as true, so 1, 2 and -1 all give true, and only 0 gives false.
     */
    public boolean isIs_relay() {
        return is_relay != 0;
    }

    /**
     * Takes the raw int rather than a boolean, so reading it back through isIs_relay loses the
     * exact value: setIs_relay(2) followed by isIs_relay() yields true, not 2.
     */
    public void setIs_relay(int is_relay) {
        this.is_relay = is_relay;
    }


    public OrderPsBean getPs_info() {
        return ps_info;
    }

    public void setPs_info(OrderPsBean ps_info) {
        this.ps_info = ps_info;
    }


    /**
     * May be null when no relay record was set, whatever isIs_relay reports.
     */
    public OrderPsBean getRelay_info() {
        return relay_info;
    }

    public void setRelay_info(OrderPsBean relay_info) {
        this.relay_info = relay_info;
    }

    /**
     * AreaBean holds only ints, so its fields read 0 when absent. The area_id field in this class
     * is a separate int and is not synced with area.getArea_id().
     */
    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public OrderShopBean getOrder_shop() {
        return order_shop;
    }

    public void setOrder_shop(OrderShopBean order_shop) {
        this.order_shop = order_shop;
    }

    /**
     * 订单分配
     */
    public class OrderDistribution implements Serializable {

        /**
         * order_id : 8
         * one_formula : 序号:0 (OK) target: 500 01:57:09 出去 0 out < start < in 0 out < end < in
         * two_formula : (序号:0) 10.00 + ((序号:0) 10.00 * (商圈:601) 0.10) + ((雨天) 26.02 * (商圈:601) 0.00) + 0
         * one_money : 10.00
         * two_money : 48.02
         */

        private int order_id;
        /**
         * Each instance of this inner class keeps a hidden reference to its enclosing OrderBean,
         * so serializing it also serializes that order. Its own order_id is separate from the
         * outer one, and nothing keeps the two equal.
         */
        private String one_formula;
        /**
         * Formula fields are free text, stored and returned unchanged; nothing here evaluates them
         * or checks them against one_money and two_money.
         */
        private String two_formula;
        /**
         * Amounts are String, as in the sample "10.00", so they need parsing before arithmetic and
         * stay null when absent.
         */
        private String one_money;
        private String two_money;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOne_formula() {
            return one_formula;
        }

        public void setOne_formula(String one_formula) {
            this.one_formula = one_formula;
        }

        public String getTwo_formula() {
            return two_formula;
        }

        public void setTwo_formula(String two_formula) {
            this.two_formula = two_formula;
        }

        /**
         * Returns the text exactly as stored, keeping trailing zeros such as 10.00 that a double
         * would drop.
         */
        public String getOne_money() {
            return one_money;
        }

        public void setOne_money(String one_money) {
            this.one_money = one_money;
        }

        public String getTwo_money() {
            return two_money;
        }

        /**
         * Stores the given text without checking that it is numeric.
         */
        public void setTwo_money(String two_money) {
            this.two_money = two_money;
        }
    }

}
