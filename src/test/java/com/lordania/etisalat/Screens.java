/*
 * Static helpers that the screen tests call in a fixed order. click and answer perform a click and
 * then idle the main looper, so that dialogs, started intents and logged hits exist before the
 * test checks them. opens and assertCalls each take one intent off the activity's queue of started
 * activities, so they must be called once for each start, in start order. hits reads the log under
 * the tag "Tracker", and Rows is a fake ContentProvider that tests register under an authority to
 * feed the activity's queries.
 */
package com.lordania.etisalat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the screen tests share: clicks on the inflated layout, the confirm dialog, the tracker's log. */
final class Screens {

    static void click(Activity activity, int id) {
        // performClick only runs the listener; idling the looper then runs anything it posted.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button that shows the label, for buttons with no id. */
    static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case, so a
        // label that is part of another button's text is found too.
        activity.findViewById(android.R.id.content).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must match; none or several fail, with the label as the message.
        assertEquals(label, 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the latest dialog: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static void answer(int which) {
        // Only the most recently shown dialog is answered, so the click that opened it must come
        // first.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing either button must close the dialog.
        assertEquals(false, dialog.isShowing());
    }

    /** The next activity started, checked to be of the given class and to start under its bar. */
    static void opens(Activity from, Class<? extends Activity> screen) {
        // This removes the intent from the queue; if nothing was started it is null, and the next
        // line fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent to check that its theme gives it an action bar.
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        assertNotNull(opened.getActionBar());
    }

    static void assertCalls(Activity from, String uri) {
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The data string is compared exactly, so the encoding of '#' as %23 is part of the match.
        assertEquals(uri, call.getDataString());
    }

    /** The hits that the tracker wrote to the log. */
    static List<String> hits() {
        List<String> hits = new ArrayList<String>();
        // Hits come back in log order, and each one is the toString of the map that Tracker.send
        // logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            hits.add(item.msg);
        }
        return hits;
    }

    /** The device's data for one authority: rows of its making, with the columns asked for. */
    static class Rows extends ContentProvider {
        /**
         * Returned for every query, whatever the URI, selection or arguments.
         */
        final List<Map<String, Object>> rows;
        /**
         * The sort order of the last query, kept for tests to check; it is null until a query
         * arrives.
         */
        String sortOrder;

        Rows(List<Map<String, Object>> rows) {
            this.rows = rows;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            this.sortOrder = sortOrder;
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    builder.add(row.get(column));
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
