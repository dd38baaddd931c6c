package com.evrenia.rider;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.evrenia.rider.view.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the screens reached from the home entries share: start MainActivity with a saved login,
 * click an entry, build the screen from the intent it started; a row's view; a pull gesture.
 */
public abstract class HomeEntryTestBase extends RiderTestBase {

    protected MainActivity startMain(String user, String password) throws Exception {
        saveLogin(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(main, R.id.tv_rider_name).length() > 0);
        return main;
    }

    /** Clicks the view, takes the activity it started and builds that screen from the intent. */
    protected static <T extends Activity> T open(Activity from, View entry, Class<T> screen) {
        idle();
        entry.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    protected static <T extends Activity> T open(Activity from, int entryId, Class<T> screen) {
        return open(from, from.findViewById(entryId), screen);
    }

    /** The view of one row as its list draws it. */
    protected static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A shown view inside root with exactly this text, or null. */
    protected static View shownText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** A finger pull on the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 3; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 3, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, y + dy, 0));
        idle();
    }
}
