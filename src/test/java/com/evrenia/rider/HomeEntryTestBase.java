package com.evrenia.rider;

import android.app.Activity;
import android.content.Intent;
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

    /**
     * Saves the login first, so MainActivity starts as that logged-in rider; a null intent is the
     * plain launch.
     */
    protected MainActivity startMain(String user, String password) throws Exception {
        saveLogin(user, password);
        return startMain((Intent) null);
    }

    /** Clicks the view, takes the activity it started and builds that screen from the intent. */
    protected static <T extends Activity> T open(Activity from, View entry, Class<T> screen) {
        // Pending main-looper work runs before the click, so the entry is in its settled state
        // when clicked.
        idle();
        entry.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails here, naming both classes, if the click started some other screen. It also fails
        // if the click started nothing.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    protected static <T extends Activity> T open(Activity from, int entryId, Class<T> screen) {
        return open(from, from.findViewById(entryId), screen);
    }

    /** The view of one row as its list draws it. */
    protected static View row(AdapterView<?> list, int position) {
        // With a null convertView the adapter inflates a fresh row and reuses no earlier view.
        return list.getAdapter().getView(position, null, list);
    }

    /** A shown view inside root with exactly this text, or null. */
    protected static View shownText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText also returns views under hidden parents. isShown checks the whole
            // ancestor chain, so only views actually on screen count.
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }
}
