/*
 * Shows one week of fixtures and results as a list grouped under one header per day. The page code
 * set by SectionsPagerAdapter picks the date filter in onCreateLoader. The loader's cursor reaches
 * onLoadFinished, which builds the day sections, swaps the cursor into GameWeekDetailCursorAdapter
 * and gives the sections to the wrapping SimpleSectionedListAdapter. Two content observers are
 * registered in onAttach and removed in onDetach; they force a reload when game or game-week data
 * changes. The row adapter uses checkGameTime and the shared date formats to choose a live game's
 * clock state.
 */
package com.wellevex.mnllivescore;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.wellevex.mnllivescore.provider.MNLData.GameDetails;
import com.wellevex.mnllivescore.provider.MNLData.GameWeekDetails;
import com.wellevex.mnllivescore.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentGameWeekDetails extends Fragment implements
        LoaderManager.LoaderCallbacks<Cursor> {
    private static final String TAG = LogUtils.makeLogTag(FragmentGameWeekDetails.class);

    /**
     * Page codes held in selectedPage. SectionsPagerAdapter passes 1 to 3, and 0 loads every game
     * week with no date filter.
     */
    final int ALL_GAMEWEEK = 0, PREVIOUS_GAMEWEEK = 1, CURRENT_GAMEWEEK = 2,
            NEXT_GAMEWEEK = 3;

    /**
     * Loader ids: GameDetailsObserver reloads id 0 and GameWeekDetailsObserver reloads id 1.
     * onCreateLoader ignores the id, so both loaders build the same query.
     */
    final int GAME_DETAIL_LOADER = 0, GAME_LOADER = 1;

    ListView ltv_fixtures_results;
    private GameWeekDetailCursorAdapter gameWeekDetailCursorAdapter;
    /**
     * True until the first non-empty load has scrolled the list, so later reloads keep the user's
     * position. The field starts false and is set true only on a fresh start, not after recreation
     * from saved state.
     */
    private boolean mScrollToNow;

    /**
     * Action serial numbers that checkGameTime looks up in GameDetails to find which phase a live
     * game is in.
     */
    final String GAME_START = "8", BREAK_TIME_START = "9",
            BREAK_TIME_END = "10", GAME_END = "11";

    /**
     * Parses the full GAME_DATE value; onLoadFinished and the row adapter both use this one
     * instance.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    /**
     * Gives the day key for section headers and the bounds of the date filter.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Formats the kick-off time shown for games not yet played.
     */
    SimpleDateFormat hhMMFormat = new SimpleDateFormat(
            "HH:mm");
    /**
     * The sticky header adapter wrapping our data adapter.
     */
    private SimpleSectionedListAdapter mainAdapter;

    /**
     * A page that the fragment manager recreates through the no-argument constructor gets it back
     * from its arguments in onCreate. Without them it stays -1. That matches no page code, so
     * onCreateLoader falls through to the current-week range.
     */
    int selectedPage = -1;

    public FragmentGameWeekDetails() {
    }

    /**
     * The page code also goes into the arguments, so a copy rebuilt through the empty constructor
     * finds it again in onCreate.
     */
    public FragmentGameWeekDetails(int selectedPage) {
        this.selectedPage = selectedPage;
        Bundle args = new Bundle();
        args.putInt("selectedPage", selectedPage);
        setArguments(args);
    }

    /**
     * Each Handler is bound to the looper of the thread that builds the fragment, and the
     * observers run onChange there.
     */
    private final ContentObserver mObserver = new GameDetailsObserver(this,
            new Handler());
    private final ContentObserver mGameObserver = new GameWeekDetailsObserver(
            this, new Handler());
    private Tracker mTracker;

    /**
     * Returns true only when GameDetails holds exactly one row for this game and action; no row,
     * several rows or a null cursor give false. The query runs on the calling thread, which for
     * the row adapter is the thread binding the views. The finally block closes the cursor on
     * every path.
     */
    final boolean checkGameTime(String gameWeekDetailSerialNo,
                                String actionSerialNo) {
        String selection = "gameWeekDetailSerialNo=? AND actionSerialNo=?";
        String selectionArgs[] = new String[]{gameWeekDetailSerialNo,
                actionSerialNo};
        Cursor c = null;

        try {
            c = getActivity().getContentResolver().query(
                    GameDetails.CONTENT_URI, null, selection, selectionArgs,
                    null);

            if (c != null) {
                if (c.getCount() == 1)
                    return true;
                else
                    return false;
            } else
                return false;
        } finally {
            if (c != null)
                c.close();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialize the loader for the main cursor with ID = 1
        getLoaderManager().initLoader(GAME_LOADER, null, this);
        // Both loaders report to this fragment's callbacks, and each delivery rebuilds the list
        // from the cursor it brings.
        getLoaderManager().initLoader(GAME_DETAIL_LOADER, null, this);
        View view = getView();

        ltv_fixtures_results = (ListView) view
                .findViewById(R.id.ltv_fixtures_results);
        // mainAdapter was built in onCreate, which runs before this callback.
        ltv_fixtures_results.setAdapter(mainAdapter);

        txtv_sponsor_label = (TextView) view
                .findViewById(R.id.txtv_sponsor_label);
        // The string resource holds markup: fromHtml turns it into styled text, and
        // LinkMovementMethod lets its links respond to taps.
        txtv_sponsor_label.setText(Html.fromHtml(getString(R.string.sponsor_label)));
        txtv_sponsor_label.setMovementMethod(LinkMovementMethod.getInstance());

        // A screen-view hit is sent each time the activity is created for this fragment.
        mTracker = ((AnalyticsApplication) getActivity().getApplication())
                .getDefaultTracker();
        mTracker.setScreenName("Screen : Games");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onAttach(final Activity act) {
        super.onAttach(act);
        // Passing true also watches URIs under each base URI, so changes to single rows reach the
        // observers too.
        act.getContentResolver().registerContentObserver(
                GameDetails.CONTENT_URI, true, mObserver);
        act.getContentResolver().registerContentObserver(
                GameWeekDetails.CONTENT_URI, true, mGameObserver);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page code whether the fragment came from the page constructor or was
        // rebuilt by the fragment manager.
        if (getArguments() != null) {
            selectedPage = getArguments().getInt("selectedPage");
        }
        gameWeekDetailCursorAdapter = new GameWeekDetailCursorAdapter(this,
                getActivity());
        // The sectioned adapter wraps the cursor adapter and adds header rows using
        // R.layout.section.
        mainAdapter = new SimpleSectionedListAdapter(
                getActivity(),
                R.layout.section, gameWeekDetailCursorAdapter);

        if (savedInstanceState == null) {
            // Since we'll use this boolean inside of a loader callback,
            // we need to initialize it here in case the loader
            // executes before another opportunity presents itself.
            mScrollToNow = true;
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        String where = null;
        // Page 0 loads every game. Pages 1 to 3, and -1, go to the default branch.
        switch (selectedPage) {
            case ALL_GAMEWEEK:
                // get all game weeks detail
                where = null;

                break;

            default:

                Calendar c = Calendar.getInstance();
                // Only the week-of-month field changes: back one for the previous page, forward
                // one for the next page, and set to its own value for the current page.
                int now_week = c.get(Calendar.WEEK_OF_MONTH);

                if (selectedPage == PREVIOUS_GAMEWEEK) {
                    now_week--;
                    c.set(Calendar.WEEK_OF_MONTH, now_week);
                } else if (selectedPage == NEXT_GAMEWEEK) {
                    now_week++;
                    c.set(Calendar.WEEK_OF_MONTH, now_week);
                } else {
                    c.set(Calendar.WEEK_OF_MONTH, now_week);
                }

                // Seven days starting from the selected week's day
                String first_date = dateFormat.format(c.getTime());
                // Adding 6 days makes the inclusive BETWEEN range span seven days.
                c.add(Calendar.DATE, 6);
                String last_date = dateFormat.format(c.getTime());

                where = " DATE(GWD.gameDate) BETWEEN '"
                        + first_date + "' AND '" + last_date + "'";

                break;
        }
        // Rows come sorted by game date, then category. onLoadFinished needs this date order,
        // because it starts a new section only when the day changes.
        return new CursorLoader(
                getActivity(),
                GameWeekDetails.CONTENT_URI,
                GameWeekDetailQuery.PROJECTION,
                where,
                null,
                "GWD.gameDate ,GWD.category");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gamelist_fixtures_result,
                container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().getContentResolver().unregisterContentObserver(mObserver);
        getActivity().getContentResolver().unregisterContentObserver(
                mGameObserver);

    }

    TextView tv_advStatus, txtv_sponsor_label;

    @Override
    public void onLoadFinished(final Loader<Cursor> loader,
                               final Cursor cursor) {
        // The underlying data has changed. Derive the sticky header positions.
        if (getActivity() == null) {
            // A delivery that arrives after the fragment has left its activity is dropped.
            return;
        }

        List<SimpleSectionedListAdapter.Section> sections = new ArrayList<SimpleSectionedListAdapter.Section>();

        int positionToSelect = -1;
        if (cursor != null) {

            // On an empty cursor isAfterLast is true at once, so no sections are made, nothing
            // scrolls, and mScrollToNow stays set for the next load.
            cursor.moveToFirst();
            String lastdate = "", startdate = "";
            Date tmp_date = null;
            while (!cursor.isAfterLast()) {
                try {
                    tmp_date = dateTimeFormat.parse(cursor
                            .getString(GameWeekDetailQuery.GAME_DATE));
                    // Only the day part is kept, so all games on the same day share one header.
                    startdate = dateFormat.format(tmp_date);

                } catch (ParseException e) {
                    // On a parse failure startdate keeps the previous row's day, so the row joins
                    // the previous section. If the first row fails, the empty startdate equals the
                    // empty lastdate and no header is added for it.
                    e.printStackTrace();
                }

                // Example: two rows on day A followed by one row on day B give sections at
                // positions 0 and 2, each titled with its day in yyyy-MM-dd form.
                if (startdate.compareTo(lastdate) != 0) {
                    sections.add(new SimpleSectionedListAdapter.Section(
                            cursor.getPosition(), startdate));
                    lastdate = startdate;

                }

                // positionToSelect is -1 only on the first row. So when a scroll is pending it
                // always picks position 0, the earliest game in the range.
                if (mScrollToNow && positionToSelect == -1) {

                    positionToSelect = cursor.getPosition();
                }

                cursor.moveToNext();
            }

            // Swap in the new cursor before the sections are set, because section positions index
            // into this cursor. The old cursor stays open: the other loader holds it and delivers it
            // again when the user comes back.
            gameWeekDetailCursorAdapter.swapCursor(cursor);

            // Set the sticky headers
            SimpleSectionedListAdapter.Section[] dummy = new SimpleSectionedListAdapter.Section[sections
                    .size()];
            mainAdapter.setSections(sections.toArray(dummy));

            if (mScrollToNow && (positionToSelect != -1)) {
                // Converts the cursor position into the wrapping adapter's position space before
                // the list selects it.
                final int sectionedPosition = mainAdapter
                        .positionToSectionedPosition(positionToSelect);
                ltv_fixtures_results.setSelectionFromTop(sectionedPosition, getResources()
                        .getDimensionPixelSize(R.dimen.header_height)); // make sure
                // the header
                // does not
                // cover it
                mScrollToNow = false;
            }
        }

    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
