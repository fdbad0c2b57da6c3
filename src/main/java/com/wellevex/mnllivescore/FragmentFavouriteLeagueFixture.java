/*
 * Shows the fixtures of one league category as a list grouped under a header per game day, with
 * the latest game date first. A CursorLoader queries game week details for the category serial
 * passed in the arguments. onLoadFinished builds the day sections and hands the cursor to the
 * inner CursorAdapter, which is wrapped by SimpleSectionedListAdapter. For games neither finished
 * nor unplayed, bindView queries game details through checkGameTime to choose between FT, HT or a
 * running clock. A content observer forces the loader to reload on changes, and tapping a row
 * opens ActivityGameDetail with that row's values.
 */
package com.wellevex.mnllivescore;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.util.CountupTimerTextView;
import com.wellevex.mnllivescore.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentFavouriteLeagueFixture extends Fragment
        implements LoaderCallbacks<Cursor> {

    Cursor categoryCursor;
    /**
     * Filled in onCreate from the fragment arguments and bound as the only selection argument of
     * the loader query.
     */
    String categorySerialNo = "";

    /**
     * Parses the gameDate column and the formatted game date in bindView, so both must be in this
     * minute-precision pattern.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    /**
     * Reduces a parsed game date to its day part, so all games on the same day get the same
     * section header text.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Formats the kick-off time shown for games that have not been played.
     */
    SimpleDateFormat hhMMFormat = new SimpleDateFormat("HH:mm");

    /**
     * Each index is the position of its expression in PROJECTION, so the two must be reordered
     * together.
     */
    private static interface GameWeekDetailQuery {
        int _ID = 0;
        int GAME_WEEK_DETAIL_SERIAL_NO = 1;
        int HOME_TEAM_ID = 2;
        int HOME_TEAM_NAME = 3;
        int AWAY_TEAM_ID = 4;
        int AWAY_TEAM_NAME = 5;
        int HOMETEAM_GOAL = 6;
        int AWAYTEAM_GOAL = 7;
        int GAME_TIME = 8;
        int GAME_DATE = 9;
        int REGISTER_DATE = 10;
        int CATEGORY_NAME = 11;
        int CATEGORY_SERIAL_NO = 12;

        /**
         * The two goal expressions add a team's own goals to the opponent's own goals credited to
         * it; for example 2 goals plus 1 own goal shows 3.
         */
        String[] PROJECTION = {"GWD._id",
                "GWD.serialNo",
                "GWD.homeTeam",
                "T1.name",
                "GWD.awayTeam",
                "T2.name",
                "TG1.goalsFor+TG1.ownGoalsOfAgainstTeam",
                "TG2.goalsFor+TG2.ownGoalsOfAgainstTeam",
                "gameTime",
                "gameDate",
                "GWD.registerDate",
                "CS.name",
                "CS.serialNo"};
    }

    /**
     * Looked up in onActivityCreated, so it is null until the view exists.
     */
    ListView lstFixture;
    GameWeekDetialCursorAdapter adpGameWeekDetail;
    /**
     * Wraps adpGameWeekDetail and inserts the day headers between its rows.
     */
    SimpleSectionedListAdapter simpleSectionListAdapter;

    /**
     * Set only on a fresh creation and cleared after the first scroll, so later reloads triggered
     * by the observer do not move the list.
     */
    private boolean mScrollToNow;
    /**
     * Kept so onDestroy can unregister the observer with the same resolver that registered it.
     */
    ContentResolver resolver;

    /**
     * Action serial numbers compared with actionSerialNo in game details; they are strings because
     * they are passed as selection arguments.
     */
    final String GAME_START = "8";
    final String BREAK_TIME_START = "9";
    final String BREAK_TIME_END = "10";
    final String GAME_END = "11";

    // Reloads the fixture list whenever the game week details change
    private final ContentObserver gwdObserver = new ContentObserver(
            new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Id 0 is the loader started in onCreate; forceLoad runs its query again and ends in
            // onLoadFinished.
            Loader<Cursor> loadCursor = getLoaderManager().getLoader(0);
            if (loadCursor != null)
                loadCursor.forceLoad();
        }
    };

    // True if exactly one game detail row records the given action for the game
    final boolean checkGameTime(String game_serial_no, String game_action) {
        Cursor cursorGameTime = null;
        // Stays -1 unless the query returns exactly one row, so zero rows or duplicate rows both
        // give false.
        int result = -1;
        try {
            String selection = "gameWeekDetailSerialNo=? AND actionSerialNo=?";
            String[] selectionArgs = {game_serial_no, game_action};

            // Runs synchronously on the calling thread; bindView calls it up to four times per
            // in-progress row, and only the row count is used.
            cursorGameTime = getActivity().getContentResolver().query(
                    MNLData.GameDetails.CONTENT_URI,
                    null, selection, selectionArgs, null);

            if (cursorGameTime == null) {
                return false;
            }
            if (cursorGameTime.getCount() == 1) {
                result = 1;
            }
        } finally {
            // The finally block closes the cursor on both the normal path and the early return.
            if (cursorGameTime != null)
                cursorGameTime.close();
        }
        return result == 1;
    }

    /**
     * Runs after onCreate has built the adapters and after onCreateView, so getView returns the
     * inflated list layout.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lstFixture = (ListView) getView().findViewById(R.id.up_fix);
        lstFixture.setAdapter(simpleSectionListAdapter);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument key is read with this exact spelling, so callers must use the same key;
        // getArguments must not be null here.
        categorySerialNo = getArguments().getString("categorySerilNo");
        resolver = getActivity().getContentResolver();
        adpGameWeekDetail = new GameWeekDetialCursorAdapter(getActivity());
        simpleSectionListAdapter = new SimpleSectionedListAdapter(
                getActivity(), R.layout.screen_header, adpGameWeekDetail);

        // Loader id 0 is the only id that onLoadFinished and the observer handle.
        getLoaderManager().initLoader(0, null, this);

        // With notifyForDescendants true, changes to URIs below the game week details URI also
        // trigger a reload.
        resolver.registerContentObserver(
                MNLData.GameWeekDetails.CONTENT_URI, true, gwdObserver);

        // A null savedInstanceState marks a first creation, the only case that scrolls to the
        // newest day.
        if (savedInstanceState == null) {
            mScrollToNow = true;
        }
    }

    /**
     * Filters rows to the fragment's category; the descending date order puts the latest game
     * first.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String selWeeklyFixture = "GWD.category = ?";
        String[] selArgs = new String[]{categorySerialNo};
        String orderBy = "GWD.gameDate DESC";
        return new CursorLoader(
                getActivity(), MNLData.GameWeekDetails.CONTENT_URI,
                GameWeekDetailQuery.PROJECTION, selWeeklyFixture, selArgs,
                orderBy);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null root means any layout parameters on the layout's root element are
        // not applied.
        View lay_out = inflater.inflate(R.layout.listview_view, null);
        return lay_out;
    }

    public void onDestroy() {
        super.onDestroy();
        // Stops forced reloads once the fragment is gone.
        resolver.unregisterContentObserver(gwdObserver);
    }

    /**
     * Does nothing, so the adapter keeps its current cursor.
     */
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 0) {

            List<SimpleSectionedListAdapter.Section> sections = new ArrayList<SimpleSectionedListAdapter.Section>();

            // Starts empty, so the first row with a parsable date always opens a section.
            String dateHeader = "";
            String tempDateHeader = "";
            int positionToSelect = -1;
            if (data != null && data.moveToFirst()) {
                do {
                    // If a date fails to parse, tempDateHeader keeps the previous row's day and
                    // the row joins that section; on the first row it stays empty and no header is
                    // added.
                    try {
                        Date gameDate = dateTimeFormat
                                .parse(data.getString(GameWeekDetailQuery.GAME_DATE));
                        tempDateHeader = dateFormat.format(gameDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // one section header per game day
                    if (tempDateHeader.compareTo(dateHeader) != 0) {
                        dateHeader = tempDateHeader;
                        sections.add(new SimpleSectionedListAdapter.Section(data
                                .getPosition(), dateHeader));
                    }
                    // Only true on the first row, so positionToSelect ends up 0, the latest game.
                    if (mScrollToNow && positionToSelect == -1) {
                        positionToSelect = data.getPosition();
                    }
                } while (data.moveToNext());
            }

            // The cursor has already been walked to its end; the adapter moves it to each row
            // position itself, and changeCursor closes any previous cursor.
            adpGameWeekDetail.changeCursor(data);

            SimpleSectionedListAdapter.Section[] dummy = new SimpleSectionedListAdapter.Section[sections
                    .size()];
            // Sections are set after the cursor is swapped so the header positions match the new
            // rows.
            simpleSectionListAdapter.setSections(sections
                    .toArray(dummy));

            if (mScrollToNow && positionToSelect != -1) {
                // Converts the raw cursor position into the list position that counts the inserted
                // headers.
                int sectionPosition = simpleSectionListAdapter
                        .positionToSectionedPosition(positionToSelect);

                // Offsets the row from the top by the header height in pixels.
                lstFixture.setSelectionFromTop(sectionPosition,
                        getResources().getDimensionPixelSize(
                                R.dimen.header_height));
                mScrollToNow = false;
            }
        }
    }

    class GameWeekDetialCursorAdapter extends CursorAdapter {
        private LayoutInflater lay_in;

        GameWeekDetialCursorAdapter(Context context) {
            // Starts with no cursor; rows appear once onLoadFinished calls changeCursor.
            super(context, null, true);
        }

        public View newView(Context context, Cursor cursor, ViewGroup parent) {

            lay_in = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attach false applies the row's layout parameters without
            // adding it to the list.
            return lay_in.inflate(R.layout.fixture_view, parent, false);

        }

        /**
         * Fills one fixture row from the current cursor row and chooses how the clock is shown
         * from the gameTime column: FT, NP or an in-progress game.
         */
        public void bindView(View view, Context context, Cursor cursor) {
            TextView selectedId = (TextView) view
                    .findViewById(R.id.fixture_selectedId);
            CountupTimerTextView gametime = (CountupTimerTextView) view
                    .findViewById(R.id.fixture_gametime);
            TextView hteamname = (TextView) view
                    .findViewById(R.id.fixture_hteamname);
            TextView hteamId = (TextView) view
                    .findViewById(R.id.fixture_hteam);
            TextView ateamname = (TextView) view
                    .findViewById(R.id.fixture_ateamname);
            TextView ateamId = (TextView) view
                    .findViewById(R.id.fixture_ateam);
            TextView hgoal = (TextView) view
                    .findViewById(R.id.fixture_hgoal);
            TextView agoal = (TextView) view
                    .findViewById(R.id.fixture_agoal);

            FrameLayout playingTime_error = (FrameLayout) view
                    .findViewById(R.id.playingTime_error);

            TextView category = (TextView) view
                    .findViewById(R.id.fixture_category);

            TextView categorySerialId = (TextView) view
                    .findViewById(R.id.fixture_categorySerialId);

            // Rows are recycled, so each field is cleared before the new values are set.
            selectedId.setText("");
            gametime.setText("");
            hteamname.setText("");
            hteamId.setText("");
            ateamname.setText("");
            ateamId.setText("");
            hgoal.setText("");
            agoal.setText("");

            category.setText("");
            categorySerialId.setText("");

            String hgoal_text = cursor
                    .getString(GameWeekDetailQuery.HOMETEAM_GOAL);
            String agoal_text = cursor
                    .getString(GameWeekDetailQuery.AWAYTEAM_GOAL);

            // Used as the game key for the checkGameTime queries.
            String ft_serial_no = cursor
                    .getString(GameWeekDetailQuery.GAME_WEEK_DETAIL_SERIAL_NO);

            selectedId.setText(cursor
                    .getString(GameWeekDetailQuery.GAME_WEEK_DETAIL_SERIAL_NO));
            hteamId.setText(cursor
                    .getString(GameWeekDetailQuery.HOME_TEAM_ID));
            hteamname.setText(cursor
                    .getString(GameWeekDetailQuery.HOME_TEAM_NAME));
            ateamId.setText(cursor
                    .getString(GameWeekDetailQuery.AWAY_TEAM_ID));
            ateamname.setText(cursor
                    .getString(GameWeekDetailQuery.AWAY_TEAM_NAME));

            category.setText(cursor
                    .getString(GameWeekDetailQuery.CATEGORY_NAME));

            categorySerialId.setText(cursor
                    .getString(GameWeekDetailQuery.CATEGORY_SERIAL_NO));

            String game_date = TimeUtils
                    .parseTimestamp(cursor
                            .getString(GameWeekDetailQuery.GAME_DATE));
            // The tag carries the game date to MyOnClickListener, which reads it back from the
            // clicked view.
            view.setTag(game_date);

            String time = "";

            time = cursor.getString(GameWeekDetailQuery.GAME_TIME);
            // Hidden by default and shown only in the in-progress branches that display a live
            // time or HT.
            playingTime_error.setVisibility(View.GONE);
            if (time.compareTo("FT") == 0) {
                gametime.stop();
                gametime.setText("FT");
                view.setEnabled(true);
                view.setOnClickListener(new MyOnClickListener());
                hgoal.setText(hgoal_text);
                agoal.setText(agoal_text);
            } else if (time.compareTo("NP") == 0) {
                // not played yet: show the kick-off time
                gametime.stop();
                Date dd = null;
                // Reset to null so a parse failure leaves the clock text empty.
                time = null;
                try {
                    dd = dateTimeFormat.parse(game_date);
                    time = hhMMFormat.format(dd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                gametime.setText(time);
                view.setEnabled(true);
                view.setOnClickListener(new MyOnClickListener());
                // Unplayed games show question marks in place of the score.
                hgoal.setText("?");
                agoal.setText("?");
            } else {
                // game in progress: derive state from the recorded game actions
                gametime.stop();
                Date date = new Date();
                long diff = date.getTime();

                // A date that does not parse counts from now, so the clock starts at 0.
                Date myDate = date;
                try {
                    myDate = dateTimeFormat.parse(game_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long dateDiff = diff - myDate.getTime();
                // Whole minutes since kick-off; for example 4,200,000 ms elapsed gives 70.
                int min = (int) (dateDiff / 1000) / 60;
                // Actions are checked from latest to earliest, so a game with both start and
                // break-start recorded shows HT; with no recorded action the stopped clock keeps
                // empty text.
                if (checkGameTime(ft_serial_no, GAME_END)) {
                    gametime.setText("FT");
                } else if (checkGameTime(ft_serial_no, BREAK_TIME_END)) {
                    playingTime_error.setVisibility(View.VISIBLE);
                    // Removes 15 minutes for the break, so 70 minutes after kick-off the clock
                    // starts at 55.
                    int playingTime = min - 15;
                    gametime.setInitValue(playingTime);
                    gametime.start();
                } else if (checkGameTime(ft_serial_no, BREAK_TIME_START)) {
                    playingTime_error.setVisibility(View.VISIBLE);
                    gametime.setText("HT");
                } else if (checkGameTime(ft_serial_no, GAME_START)) {
                    playingTime_error.setVisibility(View.VISIBLE);
                    // Before the break the clock starts at the full elapsed minutes.
                    gametime.setInitValue(min);
                    gametime.start();
                }
                view.setEnabled(true);
                view.setOnClickListener(new MyOnClickListener());
                hgoal.setText(hgoal_text);
                agoal.setText(agoal_text);
            }

        }
    }

    /**
     * Opens the game detail screen for the clicked row, reading the values bindView placed in the
     * row's views and tag.
     */
    class MyOnClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getActivity().getApplicationContext(),
                    ActivityGameDetail.class);

            CountupTimerTextView gametime = (CountupTimerTextView) v
                    .findViewById(R.id.fixture_gametime);
            TextView selectedId = (TextView) v
                    .findViewById(R.id.fixture_selectedId);
            TextView hteamname = (TextView) v
                    .findViewById(R.id.fixture_hteamname);
            TextView hteamId = (TextView) v
                    .findViewById(R.id.fixture_hteam);
            TextView ateamname = (TextView) v
                    .findViewById(R.id.fixture_ateamname);
            TextView ateamId = (TextView) v
                    .findViewById(R.id.fixture_ateam);

            // Reads the category serial view, not the category name, so the "category" extra
            // carries the serial number.
            TextView category = (TextView) v
                    .findViewById(R.id.fixture_categorySerialId);
            // Set by bindView from the parsed game date.
            String game_date = (String) v.getTag();

            Bundle extras = new Bundle();

            extras.putString("selectedId", selectedId.getText().toString());
            extras.putString("homeTeamId", hteamId.getText().toString());
            extras.putString("homeTeamName", hteamname.getText().toString());
            extras.putString("awayTeamId", ateamId.getText().toString());
            extras.putString("awayTeamName", ateamname.getText().toString());
            extras.putString("category", category.getText().toString());
            extras.putString("gameDate", game_date);

            // a kick-off time ("HH:mm") means the game has not started yet
            if (gametime.getText().toString().contains(":"))
                extras.putString("gameTime", "00:00");
            else
                extras.putString("gameTime", gametime.getText().toString());
            intent.putExtras(extras);
            // The Intent targets ActivityGameDetail by class, using the application context as its
            // package context.
            getActivity().startActivity(intent);
        }
    }
}
