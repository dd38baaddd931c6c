/*
 * Exercises the home tab of MainActivity for a logged-in rider against the test server: figures
 * and notices, the work-state switch, auto-refresh polling of waiting orders, the avatar upload
 * and the duty check-in. Each test first calls start, which saves a login, starts MainActivity and
 * keeps the token and the home and order fragment views in fields. data posts with that token, so
 * expected values come from the same server the screen reads. Tests change server state directly
 * and wait for the screen with await, or move the main looper clock forward to fire timed polls.
 */
package com.evrenia.rider;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.fragment.HomeFragment;
import com.evrenia.rider.view.fragment.OrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home data, work state, auto refresh, avatar: the home tab of a logged-in rider. */
public class HomeTest extends RiderTestBase {

    /**
     * Set by start before a test checks anything; JUnit makes a new instance per test, so these
     * never carry over between tests.
     */
    private MainActivity main;
    private View home;
    private View orders;
    private String token;

    /**
     * Order matters: the token comes from the saved login, and the fragments only have views once
     * startMain has run.
     */
    private void start(String username) throws Exception {
        token = saveLogin(username, "123456").getAccess_token();
        main = startMain(null);
        home = fragment(main, HomeFragment.class).getView();
        orders = fragment(main, OrderFragment.class).getView();
    }

    /**
     * Returns the response's data object, so assertions compare against what the server holds now
     * rather than fixed numbers.
     */
    private JsonObject data(String path, String form) throws Exception {
        return RawApi.post(server.baseUrl(), path, token, form).getAsJsonObject("data");
    }

    @Test
    public void showsHomeDataAndReloadsOnPull() throws Exception {
        start("rider1"); // full-time, duty setting, an area that invites
        // Reads the figures as the screen does, so the checks below stay correct if the fixture
        // data changes.
        JsonObject figures = data("delivery/index", "");
        // The value shown in tv_today_order_count is order_month's total_number; it is awaited
        // because the home request ends after start returns.
        await(() -> text(home, R.id.tv_today_order_count)
                .equals(figures.getAsJsonObject("order_month").get("total_number").getAsString()));
        assertEquals(figures.get("average_minute").getAsString(), text(home, R.id.tv_average_use_time));
        // The rate gets a percent sign appended, e.g. a rate of 98 shows as 98%.
        assertEquals(figures.get("rate").getAsString() + "%", text(home, R.id.tv_accuracy_rate));
        assertEquals("张明", text(home, R.id.tv_rider_name));
        // The fixture balance, shown with a currency sign and two decimals.
        assertEquals("¥256.80", text(home, R.id.tv_my_balance));
        assertEquals("全职配送员", text(home, R.id.tv_rider_type));
        assertEquals("接单中", text(home, R.id.tv_work_status));
        // both entries are hidden until the server's answers show them
        await(() -> home.findViewById(R.id.tv_zb_set).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.rl_invite).getVisibility() == View.VISIBLE);
        // Notices come as an array under data, so the raw response is read here; data() would
        // fail, since it expects an object.
        JsonArray notices = RawApi.post(server.baseUrl(), "delivery/notice", token, "").getAsJsonArray("data");
        ViewGroup marquee = home.findViewById(R.id.marqueeView);
        // One marquee child per notice, loaded by a separate request, hence the wait.
        await(() -> marquee.getChildCount() == notices.size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_news).getVisibility());
        assertEquals(notices.get(0).getAsJsonObject().get("title").getAsString(), text(marquee.getChildAt(0), R.id.tv_news_content));
        // the marquee is left scrolling through the notices
        assertTrue(((ViewFlipper) marquee).isFlipping());

        // changed elsewhere (another device): a pull shows what the server now holds
        data("change_info", "work_status=0");
        // Drags the refresh layout down by 390; the reload brings work_status 0 into both the
        // status text and the checkbox.
        pull(home.findViewById(R.id.refresh), 390);
        await(() -> "休息中".equals(text(home, R.id.tv_work_status)));
        assertFalse(((CheckBox) home.findViewById(R.id.cb_work_state)).isChecked());
    }

    @Test
    public void workStateSwitchesOffAndOn() throws Exception {
        start("rider1");
        // The click flips the checkbox and sends the change; the toast confirms the server
        // accepted it before rider 1's stored status is read.
        home.findViewById(R.id.cb_work_state).performClick();
        awaitToast("关闭成功");
        assertEquals(0, server.rider(1).get("work_status").getAsInt());
        await(() -> "休息中".equals(text(home, R.id.tv_work_status)));
        // On the orders tab, being off duty swaps the list for the no-work panel.
        main.findViewById(R.id.rbt_order).performClick();
        idle();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_noWork).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.refreshLayout).getVisibility());

        main.findViewById(R.id.rbt_home).performClick();
        idle();
        // Back on home, a second click turns work on again, and the orders tab's no-work panel is
        // hidden without revisiting that tab.
        home.findViewById(R.id.cb_work_state).performClick();
        awaitToast("开启成功");
        assertEquals(1, server.rider(1).get("work_status").getAsInt());
        await(() -> "接单中".equals(text(home, R.id.tv_work_status)));
        assertEquals(View.GONE, orders.findViewById(R.id.ll_noWork).getVisibility());
    }

    @Test
    public void autoRefreshPollsEveryMinuteAndBannerOpensGrabTab() throws Exception {
        start("rider1");
        // Up to 100 waiting orders from page 1, so the whole count is known for the banner text.
        JsonArray waiting = data("delivery/order_list", "type=0&page=1&page_size=100").getAsJsonArray("data");
        View banner = orders.findViewById(R.id.ll_new_order_come);
        // Switching auto refresh on is stored in preferences and polls at once, so the banner
        // shows without moving the clock.
        home.findViewById(R.id.cb_refresh_state).performClick();
        assertEquals("已开启", text(home, R.id.tv_refresh_status));
        assertTrue(PreferencesHelper.getInstance().isAutoRefresh());
        await(() -> banner.getVisibility() == View.VISIBLE
                && ("您有" + waiting.size() + "个待抢订单").equals(text(orders, R.id.tv_new_order_come)));

        // another rider grabs one: the next poll, a minute later, counts one less
        String other = RawApi.token(server.baseUrl(), "rider3", "123456");
        // rider3 grabs the first waiting order through the API; code 200 means the server took the
        // grab.
        int taken = waiting.get(0).getAsJsonObject().get("order_id").getAsInt();
        assertEquals(200, RawApi.post(server.baseUrl(), "delivery/scramble_order", other,
                "phases=one&order_id=" + taken).get("code").getAsInt());
        // Moves the main looper clock one minute so the next poll fires; the count then drops by
        // one, e.g. 4 waiting becomes 3.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        await(() -> ("您有" + (waiting.size() - 1) + "个待抢订单").equals(text(orders, R.id.tv_new_order_come)));

        main.findViewById(R.id.rbt_order).performClick();
        idle();
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // Selecting the second tab first gives the banner tap something to undo: it must select
        // tab 0 again.
        tabs.getTabAt(1).select();
        idle();
        banner.performClick();
        idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        main.findViewById(R.id.rbt_home).performClick();
        idle();
        // off duty the banner goes; back on duty polling runs again at once, as at start, and brings it back
        home.findViewById(R.id.cb_work_state).performClick();
        // The status text and the banner are awaited together, since going off duty updates home
        // and hides the banner.
        await(() -> "休息中".equals(text(home, R.id.tv_work_status)) && banner.getVisibility() == View.GONE);
        home.findViewById(R.id.cb_work_state).performClick();
        await(() -> "接单中".equals(text(home, R.id.tv_work_status)) && banner.getVisibility() == View.VISIBLE);

        // Switching auto refresh off clears the preference at once; the banner is gone after the
        // looper runs.
        home.findViewById(R.id.cb_refresh_state).performClick();
        assertEquals("已关闭", text(home, R.id.tv_refresh_status));
        assertFalse(PreferencesHelper.getInstance().isAutoRefresh());
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void avatarPickedUploadedAndSaved() throws Exception {
        start("rider1");
        ImageView head = home.findViewById(R.id.img_head);
        // Before the upload the drawable's bitmap is not as wide as the view, so it is not yet an
        // image fitted to the view.
        assertTrue(((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() != head.getWidth());
        home.findViewById(R.id.img_head).performClick();
        // The click starts a content picker for a result, which is answered below.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A small red PNG in the cache dir gives the result a real file whose size can be checked
        // against the upload.
        File image = new File(main.getCacheDir(), "face.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with the file's URI to the request the screen made.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // headimgurl goes from empty to a URL once the upload and the profile update have
        // finished.
        await(() -> !server.rider(1).get("headimgurl").getAsString().isEmpty());
        JsonObject upload = server.state().getAsJsonArray("uploads").get(0).getAsJsonObject();
        // The server's first recorded upload has the file's byte count, so the whole image was
        // sent.
        assertEquals(image.length(), upload.get("size").getAsLong());
        String url = upload.get("url").getAsString();
        assertEquals(url, server.rider(1).get("headimgurl").getAsString());
        // The new URL is saved in the locally stored user info as well.
        await(() -> url.equals(PreferencesHelper.getInstance().getUserInfo().getHeadimgurl()));
        // the avatar is loaded again, from the new address: an image fitted to the view, no longer the placeholder
        await(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == head.getWidth());
    }

    @Test
    public void checksInOnDuty() throws Exception {
        start("rider1"); // has a duty to check in for
        // The check-in block shows only when the server reports a duty, with the label 值班打卡 before
        // the rider checks in.
        await(() -> home.findViewById(R.id.rl_sign).getVisibility() == View.VISIBLE
                && text(home, R.id.tv_sign).equals("值班打卡"));
        home.findViewById(R.id.rl_sign).performClick();
        awaitToast("打卡成功");
        // After success the label becomes 已打卡, and the duty's time range is shown.
        await(() -> text(home, R.id.tv_sign).equals("已打卡"));
        assertEquals("11:00-13:00", text(home, R.id.tv_sign_time));
        // The server has recorded exactly one check-in.
        assertEquals(1, server.state().getAsJsonArray("check_ins").size());
    }
}
