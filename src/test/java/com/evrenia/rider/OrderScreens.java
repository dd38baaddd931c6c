package com.evrenia.rider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrenia.rider.mode.utils.EventBusUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.activity.OrderDetailsNewActivity;
import com.evrenia.rider.view.fragment.OrderFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the order tests: a rider with a saved login starts MainActivity and taps the orders
 * tab; rows are read from the order list as the rider sees them (day number per row).
 */
public abstract class OrderScreens extends RiderTestBase {

    protected MainActivity main;
    protected ActivityController<MainActivity> mainController;
    protected View orders;
    private Intent detailsIntent;

    /** Saved login, MainActivity started, user info in, orders tab tapped, first list shown. */
    protected void openOrders(String user, String password) throws Exception {
        saveLogin(user, password);
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // The user info request lands on the io threads; the tab is tapped only once it is saved.
        await(() -> PreferencesHelper.getInstance().getUserInfo() != null);
        click(main, R.id.rbt_order);
        orders = fragment(main, OrderFragment.class).getView();
        await(() -> !rows().isEmpty());
    }

    /** The app closed, another rider's login saved, the app started again on the orders tab. */
    protected void switchRider(String user, String password) throws Exception {
        mainController.pause().stop().destroy();
        // Without this, the next openOrders would pass its user-info wait at once on the previous
        // rider's info.
        PreferencesHelper.getInstance().put("userInfo_key", (String) null);
        openOrders(user, password);
    }

    /** Taps the tab at this position (0 抢单, 1 待取货, 2 待送达, 3 已完成). */
    protected void tab(int position) {
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    /** Day numbers of the rows on screen; empty while the list is loading or empty. */
    protected List<String> rows() {
        RecyclerView list = orders.findViewById(R.id.lv_data);
        List<String> days = new ArrayList<>();
        // While the loading or empty view covers the list, its old children are not counted, so
        // awaitRows cannot match a stale list.
        if (!list.isShown()) {
            return days;
        }
        // RecyclerView binds only the rows that fit, so it is laid out 30000 px tall to bind every
        // row as a child.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(30000, EXACTLY));
        list.layout(0, 0, 1080, 30000);
        for (int i = 0; i < list.getChildCount(); i++) {
            days.add(text(list.getChildAt(i), R.id.tv_order_number));
        }
        return days;
    }

    protected void awaitRows(String... days) {
        try {
            await(() -> rows().equals(Arrays.asList(days)));
        } catch (AssertionError e) {
            // Replaces the bare timeout with the rows actually seen.
            fail("rows " + rows() + ", expected " + Arrays.asList(days));
        }
    }

    /** Waits for the list's empty view (暂无订单). */
    protected void awaitEmpty() {
        ViewGroup loading = orders.findViewById(R.id.loading);
        await(() -> {
            for (int i = 0; i < loading.getChildCount(); i++) {
                View child = loading.getChildAt(i);
                // The empty view is the shown child of the loading layout that does not hold the
                // list; its second child carries the text.
                if (child.isShown() && child.findViewById(R.id.lv_data) == null && child instanceof ViewGroup) {
                    return "暂无订单".equals(((TextView) ((ViewGroup) child).getChildAt(1)).getText().toString());
                }
            }
            return false;
        });
    }

    /** The row showing this day number. */
    protected View row(String day) {
        // Lays the list out so its children exist before they are searched.
        rows();
        RecyclerView list = orders.findViewById(R.id.lv_data);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (day.equals(text(list.getChildAt(i), R.id.tv_order_number))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + day + " in " + rows());
    }

    /** Taps the row's 订单详情 and starts the screen it asks for, loaded. */
    protected Activity details(String day) {
        click(row(day), R.id.tv_order_details);
        // The intent is kept so that returnFrom can answer this exact request.
        detailsIntent = shadowOf(main).getNextStartedActivity();
        // Robolectric does not start the next activity itself, so it is built from the captured
        // intent.
        Activity details = Robolectric.buildActivity(OrderDetailsNewActivity.class, detailsIntent).setup().get();
        await(() -> !text(details, R.id.tv_order_number).isEmpty());
        return details;
    }

    /** The details screen closed with its result, handed back to the order list. */
    protected void returnFrom(Activity details) {
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        // Delivers the result to MainActivity as the framework would, so the list reacts to it.
        shadowOf(main).receiveResult(detailsIntent, Activity.RESULT_OK, null);
        idle();
    }

    /** Taps the view (ButterKnife takes one tap per looper turn, so the looper runs after it). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** Taps the latest dialog's confirm button (CommonDialog, CallPhoneDialog, CommonInputDialog); older toasts are dropped. */
    protected static void confirm() {
        // Toasts from before the tap are cleared so that awaitToast sees only the ones this
        // confirm causes.
        ShadowToast.reset();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
    }

    protected static String titleOf(Dialog dialog) {
        return text(dialog.getWindow().getDecorView(), R.id.tv_title);
    }

    /** A request of another rider's phone, straight to the backend stand-in: returns the reply's data. */
    protected static JsonObject post(String path, String authorization, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        JsonObject body = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
        // data is null when the reply carries no object there.
        return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
    }

    /** Records the event codes posted on EventBus. */
    public static class Events {
        public final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventBusUtil.Message message) {
            types.add(message.getType());
        }
    }
}
