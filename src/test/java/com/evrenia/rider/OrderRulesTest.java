/*
 * Checks the order rules in two ways: directly, on OrderBean and UserInfo objects parsed from the
 * test backend's stored JSON, and on screen, through the order list and details screens as a
 * logged-in rider sees them. The screen tests always call openOrders first. They then tap a tab
 * and wait with awaitRows for the exact day numbers, in order, before reading a row, because row()
 * only finds rows that are laid out at that moment. Countdown labels are driven past their
 * deadlines by advancing the main looper's clock with idleFor.
 */
package com.evrenia.rider;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.MyTimeUtil;
import com.evrenia.rider.mode.utils.OrderUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the order jobs rest on: durations and times, order and rider kinds, the row states per
 * order state and rider role, the details' on-time labels, and the list's optional request fields.
 */
public class OrderRulesTest extends OrderScreens {

    /**
     * Parses the backend's stored order into an OrderBean with the app's Gson helper, so the
     * predicates see the fields the server holds. Each call parses it again.
     */
    private static OrderBean order(int id) {
        return MyGsonUtil.getBeanByJson(server.order(id).toString(), OrderBean.class);
    }

    @Test
    public void timesAndKinds() {
        // minutes round any part of a minute up; seconds are exact; hours are cut; a day or more is one label
        assertEquals("0分钟", OrderUtil.timeTransform(0));
        // Exactly 60000 ms is one whole minute. The next line, at 61000 ms, has one extra second
        // and is rounded up to two minutes.
        assertEquals("1分钟", OrderUtil.timeTransform(60000));
        assertEquals("2分钟", OrderUtil.timeTransform(61000));
        // 7199000 ms is 1 h 59 min 59 s; the hours are cut, not rounded, so the label still says
        // one hour.
        assertEquals("超1小时", OrderUtil.timeTransform(7199000));
        // 86400000 ms is exactly 24 hours, the smallest value that gets the day label.
        assertEquals("超1天", OrderUtil.timeTransform(86400000));
        assertEquals("0秒", OrderUtil.timeTransformS(999));
        // 125000 ms is 2 min 5 s. At a whole 120000 ms on the next line, the seconds part is
        // dropped and the minute label is used.
        assertEquals("2分5秒", OrderUtil.timeTransformS(125000));
        assertEquals("2分钟", OrderUtil.timeTransformS(120000));
        assertEquals("超2小时", OrderUtil.timeTransformS(7200000));
        // times: empty, missing or date-only texts are 0 (unset), the others are read to the second
        assertEquals(0, OrderUtil.getTimeByString(""));
        assertEquals(0, OrderUtil.getTimeByString(null));
        assertEquals(0, OrderUtil.getTimeByString("2024-05-01"));
        assertEquals("", MyTimeUtil.getHHMMByYYMMDDHHMMSSL(""));
        // The date and time text is read to the second, so 12:30:45 keeps its seconds in the
        // milliseconds value.
        long time = OrderUtil.getTimeByString("2024-05-01 12:30:45");
        assertEquals("12:30", MyTimeUtil.getHHMM(time));
        assertEquals("05-01", MyTimeUtil.getMMDD(time));
        // Taking away 45 s and 750 minutes (12:30) from the parsed time gives midnight of that
        // date, which the date-only reader must return.
        assertEquals(time - 45000 - MyTimeUtil.getMinuteMills(12 * 60 + 30), MyTimeUtil.getYYMMDDLByString("2024-05-01"));
        assertEquals(MyTimeUtil.getOneMinuteTimeMills() * 30, MyTimeUtil.getMinuteMills(30));

        // order kinds, from the stored orders
        assertTrue(OrderUtil.isPickedOrder(order(101)) && !OrderUtil.isAppearedOrder(order(101)));
        assertTrue(OrderUtil.isAppearedOrder(order(102)) && OrderUtil.isCompletedOrder(order(111)));
        // Order 103 counts as new for both rider kinds, while 104 counts as new only for part-time
        // riders.
        assertTrue(OrderUtil.isFullTimeNewOrder(order(103)) && OrderUtil.isPartTimeNewOrder(order(103)));
        assertTrue(!OrderUtil.isFullTimeNewOrder(order(104)) && OrderUtil.isPartTimeNewOrder(order(104)));
        assertFalse(OrderUtil.isPartTimeNewOrder(order(107)));
        assertTrue(OrderUtil.isTakeMeals(order(104)) && !OrderUtil.isTakeMeals(order(109)));
        assertTrue(OrderUtil.isWmOrder(order(101)) && !OrderUtil.isWmOrder(order(116)));
        // rider kinds
        UserInfo fullTime = MyGsonUtil.getBeanByJson(server.rider(1).toString(), UserInfo.class);
        UserInfo partTime = MyGsonUtil.getBeanByJson(server.rider(2).toString(), UserInfo.class);
        assertTrue(OrderUtil.isFullTimeRider(fullTime) && !OrderUtil.isPartTimeRider(fullTime));
        assertTrue(OrderUtil.isPartTimeRider(partTime) && !OrderUtil.isFullTimeRider(partTime));
    }

    /**
     * What a row shows: income | button (selected) | cancel relay | QR code (disabled) | relay rider/state |
     * expected meal time | timer (countdowns to the minute).
     */
    private String state(String day) {
        // row() lays out the list before searching it, so the views read here have been measured.
        View row = row(day);
        List<String> parts = new ArrayList<>();
        parts.add(text(row, R.id.tv_earnings));
        View button = row.findViewById(R.id.bt_button_content);
        if (button.getVisibility() == View.VISIBLE) {
            parts.add(text(row, R.id.bt_button_content) + (button.isSelected() ? "(选中)" : ""));
        }
        if (row.findViewById(R.id.bt_cancel_order).getVisibility() == View.VISIBLE) {
            parts.add("取消接力");
        }
        View code = row.findViewById(R.id.tv_order_code);
        if (code.getVisibility() == View.VISIBLE) {
            parts.add("二维码" + (code.isEnabled() ? "" : "(停用)"));
        }
        if (row.findViewById(R.id.ll_have_relay).getVisibility() == View.VISIBLE) {
            parts.add(text(row, R.id.tv_relay_name) + "/" + text(row, R.id.tv_relay_state));
        }
        if (row.findViewById(R.id.tv_expect_time).getVisibility() == View.VISIBLE) {
            parts.add(text(row, R.id.tv_expect_time));
        }
        // Collapses whitespace and cuts the seconds from countdowns, so "剩余 20分30秒" and "剩余 20分钟"
        // both become "剩余 20分". Labels such as "顾客已等 6分钟" do not match the pattern and stay whole.
        parts.add(text(row, R.id.tv_time_view).replaceAll("\\s+", " ")
                .replaceAll("(剩余|已超时) (\\d+分)(\\d+秒|钟)", "$1 $2"));
        return String.join(" | ", parts);
    }

    @Test
    public void fullTimeRiderRows() throws Exception {
        openOrders("rider1", "123456");
        // awaitRows compares the whole list of day numbers in order, so an extra, missing or
        // reordered row fails here.
        awaitRows("#13", "#12", "#14", "#17");
        assertEquals("¥5.00 | 抢单 | 顾客已等 6分钟", state("#12"));
        assertEquals("¥4.00 | 抢单 | 顾客已等 4分钟", state("#14"));
        tab(1);
        awaitRows("#9", "#10", "#15");
        assertEquals("¥6.00 | 确认取餐 | 商家已出餐 | 剩余 20分", state("#9"));
        assertEquals("¥4.00 | 确认取餐 | 二维码(停用) | 商家已出餐 | 剩余 15分", state("#10"));
        // The expected meal time shown for #15 is the order's ensure_time plus 15 minutes,
        // formatted as hours and minutes.
        String ready = MyTimeUtil.getHHMM(OrderUtil.getTimeByString(server.order(105).get("ensure_time").getAsString())
                + MyTimeUtil.getMinuteMills(15));
        assertEquals("¥5.00 | 确认取餐 | 预计出餐 " + ready + " | 剩余 41分", state("#15"));
        tab(2);
        awaitRows("#3", "#5", "#8");
        assertEquals("¥4.00 | 订单接力中(选中) | 李华/配送中 | 接力成功", state("#3"));
        assertEquals("¥4.00 | 确认交接 | 李华/等待接力中 | 剩余 5分", state("#5"));
        assertEquals("¥4.00 | 确认送达 | 二维码 | 剩余 10分", state("#8"));
        // a countdown that runs out goes on counting the overrun
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(7));
        assertEquals("¥4.00 | 确认交接 | 李华/等待接力中 | 已超时 1分", state("#5"));
        tab(3);
        awaitRows("#2", "#1", "#21");
        assertEquals("¥5.50 | 已完成", state("#2"));
        assertEquals("¥4.00 | 李华/配送成功 | 已完成", state("#1"));
        assertEquals("¥6.50 | 已完成(超时)", state("#21"));
    }

    @Test
    public void partTimeRiderRows() throws Exception {
        openOrders("rider2", "123456");
        awaitRows("#8", "#13", "#12", "#14", "#17");
        // The part-time rider can grab #8 while a full-time rider is delivering it, and the row
        // says so.
        assertEquals("¥3.00 | 抢单 | 全职送餐中", state("#8"));
        assertEquals("张明", text(row("#8"), R.id.tv_store_name));
        // The same order #14 pays ¥7.00 here against ¥4.00 for the full-time rider, so the income
        // shown depends on the rider's role.
        assertEquals("¥7.00 | 抢单 | 顾客已等 4分钟", state("#14"));
        tab(1);
        awaitRows("#10");
        assertEquals("¥3.00 | 取消接力 | 商家已出餐 | 全职取餐中", state("#10"));
        tab(2);
        awaitRows("#3", "#5", "#7");
        assertEquals("¥3.00 | 确认送达 | 剩余 9分", state("#3"));
        assertEquals("¥3.00 | 确认交接 | 等待交接", state("#5"));
        assertEquals("¥5.00 | 确认送达 | 剩余 25分", state("#7"));
        tab(3);
        awaitRows("#1");
        assertEquals("¥3.00 | 已完成", state("#1"));
    }

    @Test
    public void detailsTimeLabels() throws Exception {
        openOrders("rider1", "123456");
        tab(3);
        awaitRows("#2", "#1", "#21");
        // details() taps the row's details button and builds the details screen from the intent
        // that the tap started.
        Activity onTime = details("#2");
        assertEquals("准时送达", text(onTime, R.id.tv_order_time_type));
        assertEquals("配送完成", text(onTime, R.id.tv_order_time));
        assertEquals("张明 28分钟", text(onTime, R.id.tv_full_time_rider_name) + " " + text(onTime, R.id.tv_full_time_rider_use_time));
        Activity late = details("#21");
        assertEquals("订单超时", text(late, R.id.tv_order_time_type));
        // A use time over an hour gets the cut-hour label from the time formatter.
        assertEquals("超1小时", text(late, R.id.tv_full_time_rider_use_time));
        Activity relay = details("#1");
        assertEquals("准时送达", text(relay, R.id.tv_order_time_type));
        assertEquals("17分钟", text(relay, R.id.tv_full_time_rider_use_time));
        assertEquals("李华 12分钟", text(relay, R.id.tv_part_time_rider_name) + " " + text(relay, R.id.tv_part_time_rider_use_time));

        // an open order counts down, and turns overdue when its time runs out on screen
        tab(1);
        awaitRows("#9", "#10", "#15");
        Activity open = details("#9");
        assertEquals("剩余时间", text(open, R.id.tv_order_time_type));
        assertTrue(text(open, R.id.tv_order_time).startsWith("20分"));
        // Twenty-two minutes run past the 20-minute countdown, so the label must flip while the
        // screen is open.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(22));
        assertEquals("订单超时", text(open, R.id.tv_order_time_type));
        // The overdue label is also marked selected.
        assertTrue(((TextView) open.findViewById(R.id.tv_order_time_type)).isSelected());

        // the relay rider's leg of the relay order is judged by its own deadline
        switchRider("rider2", "123456");
        tab(3);
        awaitRows("#1");
        assertEquals("准时送达", text(details("#1"), R.id.tv_order_time_type));
    }

    /** attr_type is sent on the grab tab only; the keyword goes with the search box. */
    @Test
    public void listRequestFields() throws Exception {
        openOrders("rider1", "123456");
        awaitRows("#13", "#12", "#14", "#17");
        // Opens the dorm picker. Its second item narrows the grab list from four rows to #12 and
        // #14.
        click(orders, R.id.ll_select_dorm);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRows("#12", "#14");
        // The to-pick-up tab still shows all three rows, so the dorm choice does not limit it.
        // Back on the grab tab, the choice applies again.
        tab(1);
        awaitRows("#9", "#10", "#15");
        tab(0);
        awaitRows("#12", "#14");

        EditText search = orders.findViewById(R.id.edit_search);
        search.setText("牛肉面");
        // The search action sends the keyword, and only #12 matches it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows("#12");
        tab(1);
        // Changing tabs empties the search box, and the next list is loaded without the keyword.
        assertEquals("", search.getText().toString());
        awaitRows("#9", "#10", "#15");
    }
}
