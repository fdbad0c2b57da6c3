/*
 * Helpers that let the tests reach screens the way a user does. startSynced or launchSynced comes
 * first: it makes a new LiveData, keeps it in data for later edits, builds the launcher and runs
 * the sync the launcher asked for, so the lists have rows. From there openGame finds a week page,
 * finds the game row by its home team, taps it and builds the game screen from the intent the tap
 * produced. Rows are made by calling the adapter directly, so every call gives new views bound to
 * the current data, not the views on screen.
 */
package com.wellevex.mnllivescore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import device.Phone;

import static org.robolectric.Shadows.shadowOf;

/** Ways to reach the app's screens as a user does, on the stand-in server's data. */
final class Screens {

    /** The data the last startSynced serves. */
    static LiveData data;

    /** The launcher after its first sync. */
    static ActivityMain startSynced() throws Exception {
        return launchSynced().get();
    }

    /** The launcher's controller after its first sync, to take it through its lifecycle. */
    static ActivityController<ActivityMain> launchSynced() throws Exception {
        // Made before the activity is built, so it already exists when the requested sync runs
        // below.
        data = new LiveData();
        // setup takes the launcher through create, start and resume; its sync request is only
        // recorded until runRequestedSyncs runs it.
        ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
        Phone.runRequestedSyncs();
        return main;
    }

    /** The attached fragment of that class that passes the check. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first match in the manager's order; with none the test fails with the type's
        // name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("No " + type.getSimpleName());
    }

    static FragmentGameWeekDetails week(ActivityMain main, int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Week pages are told apart only by selectedPage; the tests treat page 2 as the
            // current week.
            if (f instanceof FragmentGameWeekDetails && ((FragmentGameWeekDetails) f).selectedPage == page) {
                return (FragmentGameWeekDetails) f;
            }
        }
        throw new AssertionError("No week page " + page);
    }

    /** The list's row views, headers included, as its adapter makes them. */
    static View[] rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        View[] rows = new View[adapter.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter inflate a new view for each position, headers
            // included, so no view is reused.
            rows[i] = adapter.getView(i, null, list);
        }
        return rows;
    }

    /** Each row of the cursor, in order, as the adapter makes and binds it for its list. */
    static View[] bind(CursorAdapter adapter, Context context, Cursor cursor) {
        View[] rows = new View[cursor.getCount()];
        for (int i = 0; i < rows.length; i++) {
            // Used for cursors a test builds itself; the cursor must sit on row i first because
            // newView and bindView both read its current row.
            cursor.moveToPosition(i);
            rows[i] = adapter.newView(context, cursor, null);
            adapter.bindView(rows[i], context, cursor);
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first row whose view with that id shows that text. */
    static View row(ListView list, int id, String text) {
        for (View row : rows(list)) {
            // Rows without a view of that id, such as date headers, are skipped so text does not
            // cast a null.
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("No row showing " + text);
    }

    /** Opens the game screen by tapping the game of that home team on a week page (1 to 3). */
    static ActivityGameDetail openGame(ActivityMain main, int page, String homeTeam) throws Exception {
        return open(main, row(week(main, page).ltv_fixtures_results, R.id.txt_hometeam, homeTeam));
    }

    /** The drawable a row's rank marker was made from. */
    static int marker(View row) {
        // Asks Robolectric's shadow which drawable resource the background was created from.
        return shadowOf(row.findViewById(R.id.tv_rankNo).getBackground()).getCreatedFromResId();
    }

    /** The date of the day so many days from today, as the headers show it. */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        // Four-digit year, two-digit month and day, in the default time zone and the device's
        // current clock.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps the row and starts the game screen it asks for. */
    static ActivityGameDetail open(Activity from, View row) throws Exception {
        // The click only records the intent on the shadow, so the game activity has to be built
        // from that intent here.
        row.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityGameDetail game = Robolectric.buildActivity(ActivityGameDetail.class, intent).setup().get();
        // Lets the game screen's loaders deliver so its views hold data when the caller reads
        // them.
        Phone.settle();
        return game;
    }
}
