/*
 * Robolectric tests that open the complaints and red packet screens from MainActivity and drive
 * them through their views. They check both the toasts and the state the test backend recorded:
 * uploads, suggestions and rider money. Photo picking is simulated by answering the gallery intent
 * with a ClipData of temporary files, and the grid's adapter items are read back as uploaded
 * addresses. The red packet tests compare the displayed figures and list padding for a rider who
 * can claim, one who has already claimed and one with no orders today.
 */
package com.evrenia.rider;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evrenia.rider.view.activity.ComplaintsActivity;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.activity.RedPacketActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Complaints and the red packet from MainActivity, then the complaint checks and the red packet
 * figures and padding.
 */
public class ComplaintsRedPacketTest extends HomeEntryTestBase {

    /**
     * Each picture is a temp file with its own text content, so the uploads differ. The .png
     * suffix is only a name, and deleteOnExit removes the file when the JVM ends.
     */
    private static File picture(String name) throws Exception {
        File file = File.createTempFile("photo-" + name, ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), ("picture " + name).getBytes("UTF-8"));
        return file;
    }

    /** Taps the add slot (the last cell) and answers the gallery with this many pictures. */
    private static void pickPhotos(ComplaintsActivity complaints, int count) throws Exception {
        idle();
        GridView photos = complaints.findViewById(R.id.gv_image);
        // The add slot is the grid's last child, so clicking its image starts the picker.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.img_photo).performClick();
        // Robolectric records the started intent instead of launching a gallery. The check makes
        // sure the activity asked for ACTION_GET_CONTENT.
        Intent pick = shadowOf(complaints).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The first URI goes into the clip directly and the rest are appended as items, so a count
        // of 3 returns pictures 0, 1 and 2 in one result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("0")));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(picture(String.valueOf(i)))));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The clip reaches the activity as a RESULT_OK answer to the same intent, as if the
        // gallery had returned it.
        shadowOf(complaints).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    /** The photo cells: uploaded addresses, "" for the add slot. */
    private static List<String> cells(ComplaintsActivity complaints) {
        idle();
        GridView photos = complaints.findViewById(R.id.gv_image);
        List<String> cells = new ArrayList<>();
        // This reads the adapter rather than child views, so its count does not depend on which
        // rows are laid out.
        for (int i = 0; i < photos.getAdapter().getCount(); i++) {
            // The cast assumes the photo adapter's items are Strings.
            cells.add((String) photos.getAdapter().getItem(i));
        }
        return cells;
    }

    private static void chooseType(ComplaintsActivity complaints, int position) {
        idle();
        GridView types = complaints.findViewById(R.id.gv_data);
        // position indexes the laid-out children of the type grid, which is why idle runs first.
        types.getChildAt(position).findViewById(R.id.tv_complaints_type).performClick();
        idle();
    }

    private static void submit(ComplaintsActivity complaints, String content) {
        ((EditText) complaints.findViewById(R.id.edit_content)).setText(content);
        idle();
        // The text is set and idle runs before the click, so the activity sees the content when it
        // checks it.
        complaints.findViewById(R.id.bt_submit).performClick();
    }

    /**
     * Choosing the type at position 1 and two photos makes the server record type 4 and a
     * comma-joined picture field.
     */
    @Test
    public void complaintWithTwoPhotosIsSubmitted() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        ComplaintsActivity complaints = open(main, R.id.tv_complaints, ComplaintsActivity.class);
        chooseType(complaints, 1);
        pickPhotos(complaints, 2);
        // two photos and the add slot
        await(() -> cells(complaints).size() == 3);

        submit(complaints, "顾客留的地址是错的，电话也一直打不通，耽误了配送");
        awaitToast("提交成功");
        // After the server accepts the complaint, the activity finishes itself.
        assertTrue(complaints.isFinishing());
        JsonArray uploads = server.state().getAsJsonArray("uploads");
        JsonObject suggestion = server.state().getAsJsonArray("suggestions").get(0).getAsJsonObject();
        // Grid position 1 is sent as type 4; the later test sends position 0 as type 3.
        assertEquals(4, suggestion.get("type").getAsInt());
        assertEquals(1, suggestion.get("user_id").getAsInt());
        assertEquals("顾客留的地址是错的，电话也一直打不通，耽误了配送", suggestion.get("content").getAsString());
        // The picture field joins the upload URLs with a comma, in the order they were uploaded.
        assertEquals(uploads.get(0).getAsJsonObject().get("url").getAsString() + ","
                + uploads.get(1).getAsJsonObject().get("url").getAsString(), suggestion.get("picture").getAsString());
    }

    /**
     * The grid holds at most six cells: the photos plus one add slot while there are fewer than
     * six. Pictures beyond the free room are dropped.
     */
    @Test
    public void photoGridKeepsOneAddSlotUpToSixPhotos() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        ComplaintsActivity complaints = open(main, R.id.tv_complaints, ComplaintsActivity.class);
        // A fresh grid holds only the add slot.
        assertEquals(Collections.singletonList(""), cells(complaints));
        pickPhotos(complaints, 5);
        await(() -> cells(complaints).size() == 6);
        // The add slot stays after the photos, at index 5 when there are five.
        assertEquals("", cells(complaints).get(5));
        // deleting one of five leaves four photos and still one add slot
        GridView photos = complaints.findViewById(R.id.gv_image);
        // There is no await here: deleting changes the grid without waiting on the server, and the
        // idle inside cells is enough.
        photos.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(5, cells(complaints).size());
        assertEquals(1, Collections.frequency(cells(complaints), ""));
        // the gallery now takes two more: three picked, two kept, six photos and no add slot
        pickPhotos(complaints, 3);
        await(() -> !cells(complaints).contains(""));
        assertEquals(6, cells(complaints).size());
        // 5 from the first pick plus the 2 kept from the second gives 7, so the dropped third
        // picture was never uploaded.
        assertEquals(7, server.state().getAsJsonArray("uploads").size());
        // deleting from six brings the add slot back
        idle();
        // Index 5 is the sixth photo, because no add slot exists at six.
        photos.getChildAt(5).findViewById(R.id.img_delete).performClick();
        assertEquals(6, cells(complaints).size());
        assertEquals("", cells(complaints).get(5));
    }

    @Test
    public void complaintChecksTypeThenFifteenCharacters() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        ComplaintsActivity complaints = open(main, R.id.tv_complaints, ComplaintsActivity.class);
        // Fifteen characters but no type chosen: the type check comes first, so its toast is
        // shown.
        submit(complaints, "一二三四五六七八九十一二三四五");
        assertEquals("请选择投诉意见类型", ShadowToast.getTextOfLatestToast());
        chooseType(complaints, 0);
        // 14 characters, spaces around are not counted
        submit(complaints, "  一二三四五六七八九十一二三四  ");
        // Fourteen characters after trimming fail the length check. The next submit shows that
        // exactly 15 passes.
        assertEquals("请填写大于15字的详细描述", ShadowToast.getTextOfLatestToast());
        submit(complaints, "一二三四五六七八九十一二三四五");
        awaitToast("提交成功");
        JsonObject suggestion = server.state().getAsJsonArray("suggestions").get(0).getAsJsonObject();
        assertEquals(3, suggestion.get("type").getAsInt());
        // With no photos picked, the picture field is sent empty.
        assertEquals("", suggestion.get("picture").getAsString());
    }

    /**
     * Claiming updates the remaining count, disables the button, reloads the list in place and
     * credits rider1's balance on the server.
     */
    @Test
    public void redPacketIsClaimedAndTheListReloads() throws Exception {
        MainActivity main = startMain("rider1", "123456");
        // The red packet entry is hidden until MainActivity has loaded what it needs for rider1.
        await(() -> main.findViewById(R.id.img_red_packet).getVisibility() == View.VISIBLE);
        RedPacketActivity packet = open(main, R.id.img_red_packet, RedPacketActivity.class);
        // The remaining figures are read after this wait, once the button shows its loaded text.
        await(() -> text(packet, R.id.tv_get).equals("立即领取"));
        assertEquals("2/2", text(packet, R.id.tv_today_task_rate));
        assertEquals("8", text(packet, R.id.tv_packet_money));
        // The first figure counts down as packets are taken: 4/5 becomes 3/5 after this rider's
        // claim.
        assertEquals("4/5", text(packet, R.id.tv_red_packet_count));
        ListView list = packet.findViewById(R.id.lv_data);
        // The list has five rows before and after the claim, so rows beyond the claimers are
        // filled with blanks.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("王强", text(row(list, 0), R.id.tv_name));

        idle();
        packet.findViewById(R.id.tv_get).performClick();
        awaitToast("领取成功");
        await(() -> text(packet, R.id.tv_red_packet_count).equals("3/5"));
        assertEquals("已领取", text(packet, R.id.tv_get));
        // The button is disabled after a claim, so the same rider cannot claim twice from this
        // page.
        assertFalse(packet.findViewById(R.id.tv_get).isEnabled());
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("张明", text(row(list, 1), R.id.tv_name));
        // Row 2 is padding once two riders have claimed, so its name is empty.
        assertEquals("", text(row(list, 2), R.id.tv_name));
        // The server-side balance is compared as a two-decimal string.
        assertEquals("265.60", server.rider(1).get("rider_money").getAsString());
    }

    @Test
    public void redPacketFiguresAndPaddingPerRider() throws Exception {
        // rider3 claimed today: 已领取, ranks 1-3 as images, then numbers, blank rows up to send_num
        MainActivity main = startMain("rider3", "123456");
        RedPacketActivity claimed = open(main, R.id.img_red_packet, RedPacketActivity.class);
        await(() -> text(claimed, R.id.tv_get).equals("已领取"));
        assertEquals("2/2", text(claimed, R.id.tv_today_task_rate));
        assertEquals("4/5", text(claimed, R.id.tv_red_packet_count));
        ListView list = claimed.findViewById(R.id.lv_data);
        assertEquals(5, list.getAdapter().getCount());
        // Row 2 is rank 3, still drawn as an image with the number view gone.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_grade).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_grade).getVisibility());
        // From rank 4 on, the rank is shown as text.
        assertEquals("4", text(row(list, 3), R.id.tv_grade));
        assertEquals("5", text(row(list, 4), R.id.tv_grade));
        // Row 4 is padding: it gets a rank number but no time.
        assertEquals("", text(row(list, 4), R.id.tv_time));
        claimed.findViewById(R.id.img_close).performClick();
        assertTrue(claimed.isFinishing());

        // rider4 has no order today: not reached, nothing to claim
        MainActivity main4 = startMain("rider4", "654321");
        RedPacketActivity notReached = open(main4, R.id.img_red_packet, RedPacketActivity.class);
        // A rider with no orders today shows 0 against the target of 2.
        await(() -> text(notReached, R.id.tv_today_task_rate).equals("0/2"));
        assertEquals("今日单量尚未达标", text(notReached, R.id.tv_get));
        // When the target is not reached, the button carries that message and is disabled.
        assertFalse(notReached.findViewById(R.id.tv_get).isEnabled());
    }
}
