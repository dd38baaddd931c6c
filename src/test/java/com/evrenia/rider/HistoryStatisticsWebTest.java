/*
 * Robolectric tests for the history order list with paging and refresh, the seven-day delivery
 * statistics list and chart, and the web pages opened from MainActivity. Each test starts from
 * rider1's typed or saved login and checks rows and chart values against the test backend. The
 * paging test stops the backend and starts it again on the same port so that one page request
 * fails.
 */
package com.evrenia.rider;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.evrenia.rider.view.activity.DeliveryStatisticsActivity;
import com.evrenia.rider.view.activity.HistoryOrderActivity;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.activity.OrderDetailsNewActivity;
import com.evrenia.rider.view.activity.ProblemActivity;
import com.evrenia.rider.view.activity.ShareWebActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * History orders, delivery statistics, web pages: from MainActivity with rider1's login.
 */
public class HistoryStatisticsWebTest extends HomeEntryTestBase {

    @Test
    public void historyOrdersListPageOneAndOpenDetails() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        HistoryOrderActivity history = open(main, R.id.tv_history_order, HistoryOrderActivity.class);
        assertEquals("历史订单", text(history, R.id.tv_title));
        ListView list = history.findViewById(R.id.lv_data);
        // rider1's completed orders, last delivered first
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("#2", text(row(list, 0), R.id.tv_order_number));
        assertEquals("#1", text(row(list, 1), R.id.tv_order_number));
        assertEquals("东区4号楼201室", text(row(list, 0), R.id.tv_customer_address));
        assertEquals("牛肉面等1件商品", text(row(list, 0), R.id.tv_order_content));
        // a pull down reloads page 1 in place
        pull(history.findViewById(R.id.refreshLayout), 600);
        idle();
        await(() -> list.getAdapter().getCount() == 3);

        OrderDetailsNewActivity details = open(history, row(list, 0).findViewById(R.id.ll_content), OrderDetailsNewActivity.class);
        // The details page shows the order_sn stored on the server for order 111, and its day
        // number matches the list's #2.
        String orderSn = server.order(111).get("order_sn").getAsString();
        await(() -> text(details, R.id.tv_order_number).equals(orderSn));
        assertEquals("#2", text(details, R.id.tv_day_number));
    }

    /** rider1's three completed orders and 13 copies of #2: a second page of one row. */
    private void sixteenCompleted() throws Exception {
        // Saving the login lets MainActivity start without a login intent, as the null intent
        // below needs.
        saveLogin("rider1", "123456");
        for (int id = 201; id <= 213; id++) {
            // Ids 201 to 213 make 13 copies; with rider1's 3 orders that gives 16, one more than
            // the 15-row first page.
            server.copyOrder(111, id);
        }
    }

    @Test
    public void historyFailedLoadMoreIsAskedForAgain() throws Exception {
        sixteenCompleted();
        MainActivity main = startMain((Intent) null);
        HistoryOrderActivity history = open(main, R.id.tv_history_order, HistoryOrderActivity.class);
        ListView list = history.findViewById(R.id.lv_data);
        // Page 1 is 15 rows, so one order is left for page 2.
        await(() -> list.getAdapter().getCount() == 15);
        // the server cannot be reached: page 2 fails; back with the same orders, the next pull up brings it
        int port = URI.create(server.baseUrl()).getPort();
        // With the backend down, the page 2 request fails.
        server.stop();
        pullUp(history.getWindow().getDecorView());
        server = BackendServer.start(port);
        // The restarted backend is seeded again with the same login and orders.
        sixteenCompleted();
        pullUp(history.getWindow().getDecorView());
        // 15 + 1 = 16: the failed page was requested again rather than skipped.
        assertEquals(16, list.getAdapter().getCount());
    }

    @Test
    public void statisticsListPerDayAndChart() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        DeliveryStatisticsActivity statistics = open(main, R.id.tv_send_statistics, DeliveryStatisticsActivity.class);
        RecyclerView days = statistics.findViewById(R.id.rv_data);
        // One row per day for seven days.
        await(() -> days.getAdapter().getItemCount() == 7);
        RecyclerView.ViewHolder today = days.getAdapter().createViewHolder(days, 0);
        // Binding a holder directly for position 6, the last day, checks today's row without
        // scrolling.
        days.getAdapter().bindViewHolder(today, 6);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("MM-dd").format(now), text(today.itemView, R.id.tv_month_day));
        assertEquals(new SimpleDateFormat("yyyy").format(now), text(today.itemView, R.id.tv_year));
        // Today shows rider1's 2 orders and 9.5 in earnings.
        assertEquals("2", text(today.itemView, R.id.tv_oder_count));
        assertEquals("9.5", text(today.itemView, R.id.tv_order_money));

        LineChart chart = statistics.findViewById(R.id.line_chart);
        assertEquals(7, chart.getData().getXVals().size());
        // The chart has seven x labels in MM-dd form, the last being today.
        assertEquals(new SimpleDateFormat("MM-dd").format(now), chart.getData().getXVals().get(6));
        LineDataSet line = chart.getData().getDataSets().get(0);
        assertEquals("配送单量", line.getLabel());
        // Entry 6 has value 2, the same as today's row, and sits at x index 6.
        assertEquals(2f, line.getYVals().get(6).getVal(), 0f);
        assertEquals(6, line.getYVals().get(6).getXIndex());
    }

    @Test
    public void dutyNoticeAndInvitePagesLoadTheirAddresses() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        // The duty settings entry appears only after MainActivity's data loads.
        await(() -> main.findViewById(R.id.tv_zb_set).getVisibility() == View.VISIBLE);
        ProblemActivity duty = open(main, R.id.tv_zb_set, ProblemActivity.class);
        assertEquals("值班设置", text(duty, R.id.tv_title));
        // The duty page address is the backend base URL with rider1's user_id of 1.
        assertEquals(server.baseUrl() + "mobile/ClockIn/index?user_id=1",
                shadowOf((WebView) duty.findViewById(R.id.web)).getLastLoadedUrl());

        // The notice view may be created only after loading, so the test waits for it to exist.
        await(() -> main.findViewById(R.id.tv_news_content) != null);
        View notice = main.findViewById(R.id.tv_news_content);
        assertTrue(notice.isShown());
        assertEquals("雨天路滑，配送途中注意安全", ((android.widget.TextView) notice).getText().toString());
        ProblemActivity news = open(main, notice, ProblemActivity.class);
        assertEquals("配送公告", text(news, R.id.tv_title));
        assertEquals(server.baseUrl() + "notice/1", shadowOf((WebView) news.findViewById(R.id.web)).getLastLoadedUrl());

        await(() -> main.findViewById(R.id.rl_invite).getVisibility() == View.VISIBLE);
        ShareWebActivity invite = open(main, R.id.rl_invite, ShareWebActivity.class);
        assertEquals("邀请好友", text(invite, R.id.tv_title));
        WebView web = invite.findViewById(R.id.web);
        // The invite page loads its address asynchronously, hence the wait on the last loaded URL.
        await(() -> (server.baseUrl() + "invite?area_id=1").equals(shadowOf(web).getLastLoadedUrl()));
    }
}
