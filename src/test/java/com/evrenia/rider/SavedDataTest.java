/*
 * Checks two things against the running test server: the auto refresh flag follows whichever rider
 * was saved last, and MyGsonUtil reads the backend's paged and plain replies the same way whatever
 * form they arrive in. The data() helper sends one request through the app's HttpClient and the
 * same request as a raw POST. Each test then parses the maps and lists the app received and also
 * the plain JSON text. Comparing the two re-serialized results shows whether anything changes on
 * the app's path.
 */
package com.evrenia.rider;

import com.evrenia.rider.mode.bean.GroupBean;
import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.presenter.myInterface.DataCallBack;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.presenter.net.HttpServiceTest;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** PreferencesHelper's auto refresh kept per rider; MyGsonUtil on the backend's paged and plain replies. */
public class SavedDataTest extends RiderTestBase {

    /**
     * Only user_id is filled in, and that is all that tells rider 1 from rider 2 in the test
     * below.
     */
    private static UserInfo rider(int id) {
        UserInfo info = new UserInfo();
        info.setUser_id(id);
        return info;
    }

    @Test
    public void autoRefreshIsKeptPerRider() {
        PreferencesHelper prefs = PreferencesHelper.getInstance();
        prefs.saveUserInfo(rider(1));
        // A rider who has never saved the flag reads as off.
        assertFalse(prefs.isAutoRefresh());
        prefs.saveAutoRefreshState("1");
        assertTrue(prefs.isAutoRefresh());
        // Saving rider 2 switches the rider the flag belongs to, so rider 1's "1" must not carry
        // over.
        prefs.saveUserInfo(rider(2));
        assertFalse(prefs.isAutoRefresh());
        prefs.saveAutoRefreshState("1");
        // The later save wins: "1" then "0" reads as off.
        prefs.saveAutoRefreshState("0");
        assertFalse(prefs.isAutoRefresh());
        // Back on rider 1, its own earlier "1" is still there, so rider 2's saves did not
        // overwrite it.
        prefs.saveUserInfo(rider(1));
        assertTrue(prefs.isAutoRefresh());
    }

    /** The reply's data as the app gets it (through HttpClient: maps and lists) and as JSON text. */
    private static Object[] data(Consumer<DataCallBack> request, String path, String token, String form) throws Exception {
        // The app's request runs to finishBack before the raw POST is sent. Index 0 of the result
        // holds what dataBack delivered, and index 1 holds the raw reply's data member written
        // back out as JSON text.
        HttpServiceTest.Heard heard = new HttpServiceTest.Heard();
        request.accept(heard);
        heard.awaitFinish();
        JsonObject reply = RawApi.post(server.baseUrl(), path, token, form);
        assertEquals(200, reply.get("code").getAsInt());
        return new Object[]{heard.data, reply.get("data").toString()};
    }

    @Test
    public void readsPagedAndPlainRepliesAsTheServerSentThem() throws Exception {
        // The same login's token goes into each raw POST, so it asks for what the app's request
        // asked for.
        String token = saveLogin("rider1", "123456").getAccess_token();
        TypeToken<List<OrderBean>> orders = new TypeToken<List<OrderBean>>() {
        };
        HttpClient app = HttpClient.getInstance(RuntimeEnvironment.getApplication());
        Map<String, String> pageSize = new HashMap<>();
        pageSize.put("page_size", "2");
        // Both paths ask for page 1 with two rows per page: the map carries page_size for the app
        // and the form string carries it for the raw POST.
        Object[] paged = data(back -> app.getHistoryOrder(pageSize, 1, back, 1), "delivery/history_order", token, "page=1&page_size=2");
        // The paged reader takes the rows out of the page object the app received. The raw text is
        // parsed as a JsonObject to reach its total and data fields.
        List<OrderBean> rows = MyGsonUtil.getBeanListByData(paged[0], orders);
        JsonObject page = MyGsonUtil.getBeanByJson(paged[1], JsonObject.class);
        assertEquals(2, rows.size());
        // A total above 2 shows the two rows are a real first page, not the whole list.
        assertTrue(page.get("total").getAsInt() > 2);
        assertEquals(page.getAsJsonArray("data").get(1).getAsJsonObject().get("order_id").getAsInt(), rows.get(1).getOrder_id());
        // nothing of a row changes on its way through the parsed maps
        assertEquals(MyGsonUtil.toJson(MyGsonUtil.getBeanListByData(paged[1], orders)), MyGsonUtil.toJson(rows));

        // The group list comes back as a plain array, so getBeanListByJson is used rather than the
        // paged reader.
        Object[] groups = data(back -> app.requestGroupList(back, 2), "delivery/group", token, "");
        List<GroupBean> list = MyGsonUtil.getBeanListByJson(groups[0], new TypeToken<List<GroupBean>>() {
        });
        assertEquals(MyGsonUtil.toJson(MyGsonUtil.getBeanListByJson(groups[1], new TypeToken<List<GroupBean>>() {
        })), MyGsonUtil.toJson(list));
        assertTrue(list.size() > 0);
        Object[] user = data(back -> app.getUserInfo(back, 3), "user_info", token, "");
        assertEquals(MyGsonUtil.toJson(MyGsonUtil.getBeanByJson(user[1], UserInfo.class)),
                MyGsonUtil.toJson(MyGsonUtil.getBeanByJson(user[0], UserInfo.class)));
        // The balance is compared as text, so the trailing zero of "256.80" must survive the map
        // path.
        assertEquals("256.80", MyGsonUtil.getBeanByJson(user[0], UserInfo.class).getRider_money());

        // an empty reply (data null, or nothing saved) reads as null
        assertNull(MyGsonUtil.getBeanListByData(null, orders));
        assertNull(MyGsonUtil.getBeanByJson(PreferencesHelper.getInstance().getString("userInfo_key"), UserInfo.class));
    }
}
