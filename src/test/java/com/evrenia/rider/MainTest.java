/*
 * Tests MainActivity itself for a saved login: switching between the home and order fragments,
 * pressing back twice to exit, opening on the orders tab from a push intent, the timed token
 * refresh, logout once the server rejects the session, and that timers stop with the screen. back
 * sends a full key press, and started takes the class name of the next started activity, or null.
 * Timed steps move the main looper clock forward instead of waiting in real time.
 */
package com.evrenia.rider;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.evrenia.rider.mode.bean.AccountInfo;
import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.view.activity.LoginActivity;
import com.evrenia.rider.view.activity.MainActivity;
import com.evrenia.rider.view.fragment.HomeFragment;
import com.evrenia.rider.view.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main tabs, session, log out: the main screen of a logged-in rider. */
public class MainTest extends RiderTestBase {

    /**
     * Down then up, as a real key press sends them, both through dispatchKeyEvent.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Consumes the next started intent, so a second call gives the one after it, or null.
     */
    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsSwapFragmentsPushOpensOrdersBackTwiceExits() throws Exception {
        saveLogin("rider1", "123456");
        MainActivity main = startMain(null);
        HomeFragment home = fragment(main, HomeFragment.class);
        OrderFragment orders = fragment(main, OrderFragment.class);
        // At start home shows and orders is hidden; each tab click hides one and shows the other.
        assertTrue(!home.isHidden() && orders.isHidden());
        main.findViewById(R.id.rbt_order).performClick();
        idle();
        assertTrue(home.isHidden() && !orders.isHidden());
        main.findViewById(R.id.rbt_home).performClick();
        idle();
        assertTrue(!home.isHidden() && orders.isHidden());

        // The first back only shows a hint toast; a second back right after it finishes the
        // activity.
        back(main);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());

        // An intent whose come_from extra has the push value opens straight on the orders tab.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("come_from", "JPush");
        MainActivity fromPush = startMain(push);
        assertTrue(((RadioButton) fromPush.findViewById(R.id.rbt_order)).isChecked());
        assertTrue(fragment(fromPush, HomeFragment.class).isHidden() && !fragment(fromPush, OrderFragment.class).isHidden());
    }

    @Test
    public void refreshesTokenThenExpiredLoginOpensLoginAndStopsTimers() throws Exception {
        AccountInfo first = saveLogin("rider1", "123456");
        MainActivity main = startMain(null);
        // Moves the clock to 500 seconds before the token expires, which should fire the scheduled
        // refresh; with an expires_in of 7200 the clock moves 6700 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(first.getExpires_in() - 500));
        // The stored access token changes once the refreshed one is saved.
        await(() -> !first.getAccess_token().equals(PreferencesHelper.getInstance().getAccountInfo().getAccess_token()));
        // the backend dropped the first token: the polling switched on now works only with the re-saved one
        fragment(main, HomeFragment.class).getView().findViewById(R.id.cb_refresh_state).performClick();
        View banner = fragment(main, OrderFragment.class).getView().findViewById(R.id.ll_new_order_come);
        // The banner shows only if polling succeeded with the new token; no login screen has
        // started.
        await(() -> banner.getVisibility() == View.VISIBLE);
        assertNull(started(main));

        // Once the server expires every token, the poll a minute later is refused, which finishes
        // main and starts the login screen.
        server.expireTokens();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        await(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(main));
        assertFalse(PreferencesHelper.getInstance().isLogin());
        // with the account cleared, a token refresh would throw and a poll would log out again
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(first.getExpires_in()));
        Thread.sleep(300);
        idle();
        assertNull(started(main));
    }

    @Test
    public void closedMainNeitherRefreshesTokenNorPolls() throws Exception {
        AccountInfo first = saveLogin("rider1", "123456");
        // Built through a controller so the test can run it through pause, stop and destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A filled rider name shows the first requests have finished.
        await(() -> !text(main, R.id.tv_rider_name).isEmpty());
        fragment(main, HomeFragment.class).getView().findViewById(R.id.cb_refresh_state).performClick();
        View banner = fragment(main, OrderFragment.class).getView().findViewById(R.id.ll_new_order_come);
        await(() -> banner.getVisibility() == View.VISIBLE);
        // Ends the activity's lifecycle; no timer it set up may run after this.
        controller.pause().stop().destroy();
        // the session ends on the server: a poll or token refresh left over from the closed screen would
        // be refused and log the rider out
        server.expireTokens();
        // A full token lifetime passes, with sleep and idle for stray requests; the login still
        // being saved shows nothing logged the rider out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(first.getExpires_in()));
        Thread.sleep(300);
        idle();
        assertTrue(PreferencesHelper.getInstance().isLogin());
    }

    @Test
    public void logOutAfterConfirmOpensLogin() throws Exception {
        saveLogin("rider1", "123456");
        MainActivity main = startMain(null);
        // The exit entry opens a confirm dialog; confirming finishes main, starts login and clears
        // the saved login.
        fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_exit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否退出程序", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        dialog.findViewById(R.id.bt_sure).performClick();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(main));
        assertFalse(PreferencesHelper.getInstance().isLogin());
    }
}
