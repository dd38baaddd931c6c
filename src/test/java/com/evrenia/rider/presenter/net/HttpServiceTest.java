/*
 * Checks how the app's HttpClient reports each kind of outcome to a DataCallBack. A success
 * delivers data, and a server refusal passes its message to failBack and to a toast. An expired
 * login calls exitLogin, and a transport failure reaches errorBack. Heard records every callback
 * as text in arrival order, so each case is compared with a full expected list ending in finish;
 * SavedDataTest reuses it.
 */
package com.evrenia.rider.presenter.net;

import android.content.Context;

import com.evrenia.rider.RiderTestBase;
import com.evrenia.rider.mode.bean.UserInfo;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.presenter.myInterface.DataCallBack;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/** HttpService's answers to the screens: success, refusal, expired login, network error; finishBack always last. */
public class HttpServiceTest extends RiderTestBase {

    /** What a screen hears from one request, in order. */
    public static class Heard implements DataCallBack<Object> {
        /**
         * Each entry is the callback name plus its request code or message, for example "fail 2
         * 密码错误". Comparing the whole list also proves that no other callback came.
         */
        final List<String> calls = new ArrayList<>();
        public Object data;

        @Override
        public void exitLogin() {
            calls.add("exitLogin");
        }

        @Override
        public void failBack(Object msg, int requestCode) {
            calls.add("fail " + requestCode + " " + msg);
        }

        @Override
        public void errorBack(String errorInfo) {
            calls.add("error " + errorInfo);
        }

        @Override
        public void finishBack() {
            calls.add("finish");
        }

        @Override
        public void dataBack(Object data, int requestCode) {
            // Only the latest data is kept.
            this.data = data;
            calls.add("data " + requestCode);
        }

        public List<String> awaitFinish() {
            // Idling after finish lets main-thread work that is still queued, such as a toast, run
            // before the list is returned.
            await(() -> calls.contains("finish"));
            idle();
            return calls;
        }
    }

    @Test
    public void answersEachOutcomeThenFinishes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        saveLogin("rider1", "123456");
        Heard ok = new Heard();
        HttpClient.getInstance(app).getUserInfo(ok, 1);
        assertEquals(Arrays.asList("data 1", "finish"), ok.awaitFinish());
        assertEquals(1, MyGsonUtil.getBeanByJson(ok.data, UserInfo.class).getUser_id());

        Heard refused = new Heard();
        HttpClient.getInstance(app).login("rider1", "000000", refused, 2);
        assertEquals(Arrays.asList("fail 2 密码错误", "finish"), refused.awaitFinish());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The tokens the server handed out stop working, so the same request now ends in exitLogin
        // instead of data.
        server.expireTokens();
        Heard expired = new Heard();
        HttpClient.getInstance(app).getUserInfo(expired, 3);
        assertEquals(Arrays.asList("exitLogin", "finish"), expired.awaitFinish());

        Heard broken = new Heard();
        // An Observable that fails at once with ConnectException gives the failure an unreachable
        // server would. The exception's message becomes the errorBack text.
        HttpClient.getInstance(app).call(Observable.error(new ConnectException("no route")), broken, 4, app, false);
        assertEquals(Arrays.asList("error no route", "finish"), broken.awaitFinish());
    }
}
