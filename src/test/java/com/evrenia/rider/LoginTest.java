/*
 * Drives the login screen that the launcher opens, against the test server: a login that opens
 * MainActivity and fills the fields on the next launch, and refused attempts. launch builds
 * whichever activity the package's launch intent names, and login fills both fields and clicks the
 * button. The failure test checks that nothing was saved, nothing was started and the server
 * stamped no login.
 */
package com.evrenia.rider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.evrenia.rider.mode.utils.PreferencesHelper;
import com.evrenia.rider.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's login screen, and its checks. */
public class LoginTest extends RiderTestBase {

    /** The activity Android starts from the launcher: the manifest's MAIN/LAUNCHER one. */
    private static Activity launch() throws Exception {
        // Class.forName on the launch intent's class name makes the test fail if the manifest's
        // launcher entry is missing or not an Activity.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Both fields are set before each click, so every call replaces whatever a previous attempt
     * left in them.
     */
    private static void login(Activity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.edit_account)).setText(username);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void logsInOpensMainAndPrefillsNextTime() throws Exception {
        Activity login = launch();
        login(login, "rider1", "123456");
        // On success the login screen finishes itself; waiting on isFinishing covers the network
        // round trip.
        await(login::isFinishing);
        // The server stamps last_login only on a successful login; the failure test checks that it
        // is absent.
        assertTrue(server.rider(1).has("last_login"));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the saved account opens the rider's own data on the main screen
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> "张明".equals(text(main, R.id.tv_rider_name)));
        assertTrue(PreferencesHelper.getInstance().isLogin());

        // A second launch reads the saved account and password back into the fields.
        Activity again = launch();
        assertEquals("rider1", text(again, R.id.edit_account));
        assertEquals("123456", text(again, R.id.edit_password));
    }

    @Test
    public void refusesEmptyFieldsAndWrongPassword() throws Exception {
        Activity login = launch();
        // the screen's own checks answer at once, before any request
        login(login, "", "123456");
        // An empty user name is refused on the screen, so the toast is already there right after
        // the click.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        idle(); // ButterKnife takes the next click once the looper ran
        login(login, "rider1", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        idle();
        // A wrong password goes to the server, so its answer is awaited; after it the screen stays
        // open, nothing starts and no login is saved.
        login(login, "rider1", "000000");
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(PreferencesHelper.getInstance().isLogin());
        assertFalse(server.rider(1).has("last_login"));
    }
}
