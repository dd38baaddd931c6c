package com.evrenia.rider;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.utils.MyActivityGroup;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.view.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one backend stand-in per JVM on 127.0.0.1 (the app's HttpClient is built once),
 * the app pointed at it through BaseApi's settings, the seed reloaded and the saved data cleared before
 * each test, and waiting on the main looper while requests run on the io threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RiderTestBase {

    protected static BackendServer server;

    @Before
    public void startBackend() {
        // Started once per JVM, because the app's HttpClient and its base URL are fixed once; port
        // 0 takes any free port.
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("rider.api.url", server.baseUrl());
            System.setProperty("rider.image.url", server.baseUrl());
        }
        // Reloads the seed so each test starts from the same orders.
        server.reset();
        // Drops the previous test's saved login and user info.
        PreferencesHelper.getInstance().clear();
    }

    @After
    public void closeScreens() throws Exception {
        MyActivityGroup.finishAllActivity();
        idle();
        // finished screens of this test are not destroyed here, so they would stay subscribed: a fresh bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in on the backend as the login screen does and saves the account, as a started app has it. */
    protected AccountInfo saveLogin(String username, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // Values are URL-encoded here, unlike RawApi.
            out.write(("username=" + URLEncoder.encode(username, "UTF-8") + "&password="
                    + URLEncoder.encode(password, "UTF-8") + "&type=2").getBytes("UTF-8"));
        }
        JsonObject body = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
        AccountInfo accountInfo = MyGsonUtil.getBeanByJson(body.get("data").toString(), AccountInfo.class);
        PreferencesHelper.getInstance().saveAccountInfo(accountInfo);
        return accountInfo;
    }

    /** MainActivity as a saved login opens it, once the rider's info has loaded. */
    protected static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The rider name fills in only after the user info request has answered.
        await(() -> !text(main, R.id.tv_rider_name).isEmpty());
        return main;
    }

    protected static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A finger pull on the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        // Down, three moves 10 ms apart, then up, with dy split in thirds: dy = -600 moves 200 px
        // per step.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 3, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** A pull up in the list under root, laid out tall enough to show all its rows, until its request ends. */
    protected static void pullUp(View root) {
        View refresh = root.findViewById(R.id.refreshLayout);
        // The layout must be measured and placed before it can take touches, tall enough that
        // every row is inside it.
        refresh.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(30000, EXACTLY));
        refresh.layout(0, 0, 1080, 30000);
        pull(refresh, -600);
        // Checks that the pull started loading, so a pull that did nothing fails here instead of
        // passing the wait at once.
        assertTrue(busy(refresh, "loading"));
        await(() -> !busy(refresh, "loading"));
    }

    /** The pull layout's refreshing / loading state (its header and footer). */
    protected static boolean busy(View refreshLayout, String state) {
        try {
            // Reads SmartRefreshLayout's private boolean field of that name ("loading" here).
            Field field = SmartRefreshLayout.class.getDeclaredField(state);
            field.setAccessible(true);
            return field.getBoolean(refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests answer on it), failing after 10 s. */
    protected static void await(BooleanSupplier condition) {
        // Uses the wall clock, not looper time, because requests run on real io threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // A short sleep gives the io threads time to answer between looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until a toast with this text is shown. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
