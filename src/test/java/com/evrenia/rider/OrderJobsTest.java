/*
 * Runs the orders tab's jobs against the test server: lists and filters, grabbing, pickup and
 * delivery, relay handover by QR code, phone calls and the order details screen. Each test starts
 * with openOrders for one rider and works on rows found by their # labels, checking both the
 * screen and the server's stored orders and riders. The local helpers act on the orders view: pick
 * confirms an option in a filter picker, busy reads the refresh layout's state, and pull waits for
 * the refresh or load it starts to end, so the next awaitRows sees the new data.
 */
package com.evrenia.rider;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.evrenia.rider.view.activity.OrderDetailsNewActivity;
import com.evrenia.rider.view.activity.QRScanActivity;
import com.evrenia.rider.view.activity.ScanResultActivity;
import com.evrenia.rider.view.dialog.CallPhoneDialog;
import com.evrenia.rider.view.dialog.QRCodeDialog;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order jobs, each from MainActivity with a saved login and the orders tab.
 */
public class OrderJobsTest extends OrderScreens {

    /** Order lists: tabs, pull down / pull up, search, dorm and group pickers. */
    @Test
    public void orderLists() throws Exception {
        // rider1 sees four rows on tab 0, and tabs 1 to 3 each have their own set.
        openOrders("rider1", "123456");
        awaitRows("#13", "#12", "#14", "#17");
        tab(1);
        awaitRows("#9", "#10", "#15");
        tab(2);
        awaitRows("#3", "#5", "#8");
        tab(3);
        awaitRows("#2", "#1", "#21");

        // another rider grabs #12: a pull down reloads page 1 without it
        tab(0);
        awaitRows("#13", "#12", "#14", "#17");
        // Logs rider3 in directly to act as a second rider; its token is sent with a Bearer
        // prefix.
        JsonObject rider3 = post("login", null, "username=rider3&password=123456&type=2");
        String rider3Token = "Bearer " + rider3.get("access_token").getAsString();
        // Order 101 is the row labelled #12, which the reload below drops.
        post("delivery/scramble_order", rider3Token, "order_id=101&phases=one");
        // in a list longer than the screen, a drag down from its middle scrolls it back to the top and
        // does not refresh; at the top the same drag refreshes
        View refresh = orders.findViewById(R.id.refreshLayout);
        RecyclerView list = orders.findViewById(R.id.lv_data);
        // A 1080x500 size makes the list taller than its space, so it can scroll.
        refresh.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(500, EXACTLY));
        refresh.layout(0, 0, 1080, 500);
        // Scrolled 200 px, the list can move both ways: the middle position from which a drag must
        // not refresh.
        list.scrollBy(0, 200);
        assertTrue(list.canScrollVertically(-1) && list.canScrollVertically(1));
        // Here the drag only scrolls: no refresh starts, and after idle the list is back at its
        // top.
        pull(refresh, 400);
        assertFalse(busy("refreshing"));
        idle();
        assertFalse(list.canScrollVertically(-1));
        // At the top the same 400 drag refreshes, and page 1 comes back without #12.
        pull(400);
        awaitRows("#13", "#14", "#17");
        // #17 is grabbed too: a pull up appends page 2 (empty), the shown page stays; a pull down reloads it
        post("delivery/scramble_order", rider3Token, "order_id=116&phases=one");
        // A negative pull drags up to load the next page; page 2 is empty, so the rows, grabbed
        // #17 included, stay as they are.
        pull(-400);
        awaitRows("#13", "#14", "#17");
        pull(400);
        awaitRows("#13", "#14");

        // dorm picker: 男生 / 女生 send attr_type 1 / 2, 全部 none; group picker: 西区小组 (group 2), then 全部
        pick(R.id.ll_select_dorm, 1);
        // The chosen label replaces the dorm selector's text; option 1 leaves only #14.
        assertEquals("男生宿舍", text(orders, R.id.tv_dorm_type));
        awaitRows("#14");
        pick(R.id.ll_select_dorm, 2);
        awaitRows("#13");
        // Option 0 removes the filter, and both rows come back.
        pick(R.id.ll_select_dorm, 0);
        awaitRows("#13", "#14");
        pick(R.id.ll_select_group, 2);
        assertEquals("西区小组", text(orders, R.id.tv_group_type));
        awaitRows("#13");
        pick(R.id.ll_select_group, 0);
        awaitRows("#13", "#14");

        // search: empty box → message; a keyword filters
        click(orders, R.id.img_search);
        // The search icon with an empty box only shows a toast; the keyboard's search action shows
        // a differently worded one.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        EditText search = orders.findViewById(R.id.edit_search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The keyboard's search action filters by the typed word; the icon does the same for the
        // next word.
        search.setText("鲜果");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows("#14");
        search.setText("川味");
        click(orders, R.id.img_search);
        awaitRows("#13");
    }

    /** Grab: row 抢单 (phase one) and details 抢单 (phase two of a relay order). */
    @Test
    public void grab() throws Exception {
        // rider2 also sees #8 on the waiting tab, which rider1 does not.
        openOrders("rider2", "123456");
        awaitRows("#8", "#13", "#12", "#14", "#17");
        // The row's grab button is shown; grabbing drops the row and sets the order's ps_id to
        // rider 2.
        assertTrue(row("#12").findViewById(R.id.bt_button_content).isShown());
        click(row("#12"), R.id.bt_button_content);
        awaitToast("抢单成功");
        awaitRows("#8", "#13", "#14", "#17");
        assertEquals(2, server.order(101).get("ps_id").getAsInt());

        // #8 (order 104) is grabbed from its details screen, and the server records rider 2 in
        // relay_id rather than ps_id.
        Activity details = details("#8");
        assertEquals("抢单", text(details, R.id.bt_state_content));
        click(details, R.id.bt_state_content);
        awaitToast("操作成功");
        assertEquals(2, server.order(104).get("relay_id").getAsInt());
        // Back on the list, the reload no longer shows #8.
        returnFrom(details);
        awaitRows("#13", "#14", "#17");
    }

    /** Pick up and deliver from the rows; only the delivery posts 10002. */
    @Test
    public void pickUpAndDeliver() throws Exception {
        openOrders("rider1", "123456");
        // Events collects the types posted on the default EventBus during the test.
        Events events = new Events();
        EventBus.getDefault().register(events);
        tab(1);
        awaitRows("#9", "#10", "#15");
        // The button label follows the order's state; after the confirm dialog, order 106 (#9)
        // gets shipping_status 1 and leaves this tab.
        assertEquals("确认取餐", text(row("#9"), R.id.bt_button_content));
        click(row("#9"), R.id.bt_button_content);
        assertEquals("是否确认取餐", titleOf(ShadowDialog.getLatestDialog()));
        confirm();
        awaitToast("操作成功");
        awaitRows("#10", "#15");
        assertEquals(1, server.order(106).get("shipping_status").getAsInt());
        assertFalse(events.types.contains(10002));

        tab(2);
        // The picked-up #9 is now on tab 2, with the delivery button.
        awaitRows("#3", "#5", "#8", "#9");
        assertEquals("确认送达", text(row("#9"), R.id.bt_button_content));
        click(row("#9"), R.id.bt_button_content);
        assertEquals("是否确认送达", titleOf(ShadowDialog.getLatestDialog()));
        confirm();
        awaitToast("操作成功");
        awaitRows("#3", "#5", "#8");
        // Delivery sets order_status 4 and credits rider 1, whose balance becomes 262.80.
        assertEquals(4, server.order(106).get("order_status").getAsInt());
        assertEquals("262.80", server.rider(1).get("rider_money").getAsString());
        assertTrue(events.types.contains(10002));
    }

    /** Relay handover: the full-time rider's QR code, read by the part-time rider's scanner; handover, cancel relay, other codes. */
    @Test
    public void relayHandover() throws Exception {
        openOrders("rider1", "123456");
        tab(2);
        awaitRows("#3", "#5", "#8");
        // Tapping the order code opens a QR dialog; its bitmap is decoded with ZXing to read the
        // text it carries.
        click(row("#8"), R.id.tv_order_code);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QRCodeDialog);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        // getPixels fills row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text is kept and fed to rider2's scanner later.
        assertEquals("disubang_=104", code);

        // As rider2, confirming the handover on #5 sets is_connect on order 107 and turns the
        // button into delivery.
        switchRider("rider2", "123456");
        tab(2);
        awaitRows("#3", "#5", "#7");
        assertEquals("确认交接", text(row("#5"), R.id.bt_button_content));
        click(row("#5"), R.id.bt_button_content);
        assertEquals("是否确认交接", titleOf(ShadowDialog.getLatestDialog()));
        confirm();
        awaitToast("操作成功");
        assertTrue(server.order(107).get("is_connect").getAsBoolean());
        await(() -> "确认送达".equals(text(row("#5"), R.id.bt_button_content)));

        tab(1);
        awaitRows("#10");
        // Cancelling rider2's relay on #10 clears order 109's relay_id and empties the tab.
        click(row("#10"), R.id.bt_cancel_order);
        confirm();
        awaitToast("操作成功");
        awaitEmpty();
        assertEquals(0, server.order(109).get("relay_id").getAsInt());

        // With camera permission granted, the scan icon starts the scanner, which is built here
        // from that intent.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(orders, R.id.img_scan);
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        Activity scan = Robolectric.buildActivity(QRScanActivity.class, scanIntent).setup().get();
        // Feeding rider1's code hands order 104 to rider 2; the scanner finishes with RESULT_OK.
        scan(scan, code);
        awaitToast("交接成功");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(2, server.order(104).get("relay_id").getAsInt());
        assertTrue(server.order(104).get("is_connect").getAsBoolean());
        // Given that result, main keeps tab 2 selected and reloads it, now with #8 from the
        // handover.
        shadowOf(main).receiveResult(scanIntent, Activity.RESULT_OK, null);
        idle();
        assertEquals(2, ((TabLayout) orders.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        awaitRows("#3", "#5", "#8", "#7");

        // Text that is not a handover code, empty included, opens a result screen showing the
        // text, or a fixed message when it is empty.
        for (String text : new String[]{"hello", ""}) {
            Activity other = Robolectric.buildActivity(QRScanActivity.class, scanIntent).setup().get();
            scan(other, text);
            Intent result = shadowOf(other).getNextStartedActivity();
            Activity shown = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
            assertEquals(text.isEmpty() ? "什么内容都没有" : text, text(shown, R.id.tv_result));
        }
    }

    /** Drives the scanner's callback as its capture fragment does when a frame decodes. */
    private static void scan(Activity scanner, String text) throws Exception {
        // The capture fragment sits in fl_my_container; its private analyzeCallback is read by
        // reflection and called, so no camera frame is needed.
        Fragment capture = ((FragmentActivity) scanner).getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        Field field = CaptureFragment.class.getDeclaredField("analyzeCallback");
        field.setAccessible(true);
        ((CodeUtils.AnalyzeCallback) field.get(capture)).onAnalyzeSuccess(null, text);
        // Lets the work the callback posted run.
        idle();
    }

    /** Phone calls: CALL_PHONE refused, then granted → dial; a shop without phone. */
    @Test
    public void phoneCalls() throws Exception {
        openOrders("rider1", "123456");
        tab(1);
        awaitRows("#9", "#10", "#15");
        click(row("#9"), R.id.img_call_to_store);
        // Without the permission the call icon requests CALL_PHONE; a denied answer shows a toast
        // and dials nothing.
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请允许拨打电话的权限", ShadowToast.getTextOfLatestToast());

        // Once granted, the icon opens a confirm dialog with the shop's number, and confirming
        // starts ACTION_CALL to that number.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(row("#9"), R.id.img_call_to_store);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallPhoneDialog);
        assertEquals("是否拨打商家电话", titleOf(dialog));
        assertEquals("0571-88880002", text(dialog.getWindow().getDecorView(), R.id.tv_phone_number));
        confirm();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0571-88880002", dial.getData().toString());

        tab(2);
        awaitRows("#3", "#5", "#8");
        // #3's shop has no phone, so a toast shows instead of a dialog.
        click(row("#3"), R.id.img_call_to_store);
        assertEquals("暂无商家电话", ShadowToast.getTextOfLatestToast());
    }

    /** Order details: shown, copy, WeChat message, cancel within 2 minutes, state button. */
    @Test
    public void orderDetails() throws Exception {
        openOrders("rider1", "123456");
        tab(1);
        awaitRows("#9", "#10", "#15");
        // taps made while the order is still on its way (the server busy) do nothing
        click(row("#15"), R.id.tv_order_details);
        // The details screen is built and tapped while this thread holds the server's monitor, so
        // the taps come before the order has loaded, and none of them may show a toast.
        Intent early = shadowOf(main).getNextStartedActivity();
        // Clears earlier toasts, so the count below covers only these taps.
        ShadowToast.reset();
        synchronized (server) {
            Activity loading = Robolectric.buildActivity(OrderDetailsNewActivity.class, early).setup().get();
            for (int id : new int[]{R.id.tv_copy_orderNumber, R.id.img_call_to_customer, R.id.img_call_to_shop}) {
                click(loading, id);
            }
        }
        assertEquals(0, ShadowToast.shownToastCount());
        // #15 opened again, now loaded; its fields match order 105.
        Activity details = details("#15");
        JsonObject order = server.order(105);
        assertEquals(order.get("order_sn").getAsString(), text(details, R.id.tv_order_number));
        assertEquals("郑同学", text(details, R.id.tv_customer_name));
        assertEquals("老王牛肉面", text(details, R.id.tv_shop_name));
        assertEquals("¥5.00", text(details, R.id.tv_order_income));
        assertEquals(1, ((ListView) details.findViewById(R.id.lv_goods)).getAdapter().getCount());
        assertEquals("确认取餐", text(details, R.id.bt_state_content));
        // The cancel label holds a running countdown, so only its prefix is checked.
        assertTrue(text(details, R.id.tv_cancel_timer).startsWith("取消订单("));

        click(details, R.id.tv_copy_orderNumber);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // Copying puts the order number on the system clipboard.
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.get("order_sn").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The message dialog sends its text for this order; the server stores it with user_id
        // 1105.
        click(details, R.id.img_weichat);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_content)).setText("餐已到楼下");
        confirm();
        awaitToast("消息发送成功");
        JsonObject message = server.state().getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals(1105, message.get("user_id").getAsInt());
        assertEquals("餐已到楼下", message.get("content").getAsString());

        // Cancelling releases the order: ps_id returns to 0, and #15 leaves the list.
        click(details, R.id.tv_cancel_timer);
        assertEquals("是否取消该订单", titleOf(ShadowDialog.getLatestDialog()));
        confirm();
        awaitToast("操作成功");
        assertEquals(0, server.order(105).get("ps_id").getAsInt());
        returnFrom(details);
        awaitRows("#9", "#10");

        // The details state button does the same pickup as the row button, and #9 leaves the tab.
        details = details("#9");
        click(details, R.id.bt_state_content);
        confirm();
        awaitToast("操作成功");
        assertEquals(1, server.order(106).get("shipping_status").getAsInt());
        returnFrom(details);
        awaitRows("#10");
    }

    /**
     * Opens a selector's picker, checks the option at that index and confirms; index 0 is the
     * unfiltered choice.
     */
    private void pick(int selector, int option) {
        orders.findViewById(selector).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(option);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Reads the named state of the orders view's refresh layout.
     */
    private boolean busy(String state) {
        return busy(orders.findViewById(R.id.refreshLayout), state);
    }

    /**
     * A positive dy drags down to refresh, a negative one up to load more; that state must start
     * at once and end before the caller reads rows.
     */
    private void pull(int dy) {
        pull(orders.findViewById(R.id.refreshLayout), dy);
        assertTrue(busy(dy > 0 ? "refreshing" : "loading"));
        await(() -> !busy(dy > 0 ? "refreshing" : "loading"));
    }
}
