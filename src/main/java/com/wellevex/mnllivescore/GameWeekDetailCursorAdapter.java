/*
 * Fills each fixture row from the game-week cursor and chooses the clock state and scores from the
 * row's game-time status. Finished rows show FT and the scores, and unplayed rows show the
 * kick-off time and question marks. Any other status asks the fragment's checkGameTime about
 * recorded actions to choose between FT, half time and a running count-up clock. Every row gets a
 * click listener that opens the detail screen using the values written into the row's views.
 */
package com.wellevex.mnllivescore;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellevex.mnllivescore.util.CountupTimerTextView;
import com.wellevex.mnllivescore.util.TimeUtils;

import java.text.ParseException;
import java.util.Date;

public class GameWeekDetailCursorAdapter extends CursorAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    final FragmentGameWeekDetails fragment;

    public GameWeekDetailCursorAdapter(FragmentGameWeekDetails fragment,
                                       Context context) {
        // Starts with no cursor; onLoadFinished supplies one through swapCursor.
        super(context, null, false);
        this.fragment = fragment;

    }

    @Override
    public void bindView(final View view, final Context context,
                         final Cursor cursor) {

        TextView txt_game_id = (TextView) view.findViewById(R.id.txt_game_id);
        CountupTimerTextView v_game_time = (CountupTimerTextView) view
                .findViewById(R.id.v_game_time);

        TextView txt_hometeam = (TextView) view.findViewById(R.id.txt_hometeam);
        TextView txt_home_team_id = (TextView) view
                .findViewById(R.id.txt_home_team_id);
        TextView txt_awayteam = (TextView) view.findViewById(R.id.txt_awayteam);
        TextView txt_away_team_id = (TextView) view
                .findViewById(R.id.txt_away_team_id);
        TextView txt_home_goal = (TextView) view.findViewById(R.id.txt_homegoal);
        TextView txt_away_goal = (TextView) view.findViewById(R.id.txt_awaygoal);

        FrameLayout fl_time_container = (FrameLayout) view
                .findViewById(R.id.fl_time_container);
        TextView txt_category = (TextView) view.findViewById(R.id.txt_category);

        TextView txt_category_serialNo = (TextView) view
                .findViewById(R.id.txt_category_serialNo);

        // clear the existing texts and set content view prevent unexpected
        // value to same view
        txt_game_id.setText("");
        v_game_time.setText("");
        txt_hometeam.setText("");
        txt_home_team_id.setText("");
        txt_awayteam.setText("");
        txt_away_team_id.setText("");
        txt_home_goal.setText("");
        txt_away_goal.setText("");
        txt_category.setText("");
        txt_category_serialNo.setText("");

        // The hidden id and serial views hold values that MyOnClickListener later reads back from
        // the row.
        txt_game_id.setText(cursor
                .getString(GameWeekDetailQuery.GAME_WEEK_DETAIL_SERIAL_NO));

        txt_home_team_id.setText(cursor
                .getString(GameWeekDetailQuery.HOME_TEAM_ID));
        txt_hometeam.setText(cursor
                .getString(GameWeekDetailQuery.HOME_TEAM_NAME));

        txt_away_team_id.setText(cursor
                .getString(GameWeekDetailQuery.AWAY_TEAM_ID));
        txt_awayteam.setText(cursor
                .getString(GameWeekDetailQuery.AWAY_TEAM_NAME));

        txt_category.setText(cursor.getString(GameWeekDetailQuery.CATEGORY_NAME));
        txt_category_serialNo.setText(cursor
                .getString(GameWeekDetailQuery.CATEGORY_SERIAL_NO));

        String home_score = cursor
                .getString(GameWeekDetailQuery.HOMETEAM_GOAL);
        String away_score = cursor
                .getString(GameWeekDetailQuery.AWAYTEAM_GOAL);
        String selectedId = cursor.getString(
                GameWeekDetailQuery.GAME_WEEK_DETAIL_SERIAL_NO);

        // The tag keeps this date string for MyOnClickListener. The same string is parsed below
        // with the fragment's yyyy-MM-dd HH:mm format.
        String gameDate = TimeUtils.parseTimestamp(cursor
                .getString(GameWeekDetailQuery.GAME_DATE));
        view.setTag(gameDate);

        String time_status = cursor.getString(GameWeekDetailQuery.GAME_TIME);

        // The time container is hidden by default and shown only for half time and running-clock
        // phases.
        fl_time_container.setVisibility(View.GONE);
        // The comparison is exact and case-sensitive: only FT and NP get their own branches, and
        // any other status is handled as a live game.
        if (time_status.compareTo("FT") == 0) {

            v_game_time.stop();
            v_game_time.setText("FT");

            view.setEnabled(true);
            view.setOnClickListener(new MyOnClickListener(fragment));

            txt_home_goal.setText(home_score);
            txt_away_goal.setText(away_score);

        } else if (time_status.compareTo("NP") == 0) {
            v_game_time.stop();
            String game_time = null;

            try {
                Date date = fragment.dateTimeFormat.parse(gameDate);
                // A date that does not parse leaves game_time null.
                game_time = fragment.hhMMFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            v_game_time.setText(game_time);

            view.setEnabled(true);
            view.setOnClickListener(new MyOnClickListener(fragment));

            txt_home_goal.setText("?");
            txt_away_goal.setText("?");

        } else {
            v_game_time.stop();
            // Example: a kick-off 50 minutes before now gives (3,000,000 / 1000) / 60 = 50 below,
            // and a kick-off still ahead gives a negative count.
            long now = System.currentTimeMillis();
            // A date that does not parse counts from now, so the clock starts at 0.
            Date date = new Date(now);
            try {
                date = fragment.dateTimeFormat.parse(gameDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // minutes elapsed since kick-off
            int init_game_time = (int) ((now - date.getTime()) / 1000) / 60;

            // Phases are checked latest first (end, break end, break start, start), so a later
            // recorded action wins. If no action is found, the clock stays stopped with empty
            // text.
            if (fragment.checkGameTime(selectedId, fragment.GAME_END)) {
                v_game_time.stop();
                // A finished game keeps the time container hidden, unlike the half-time and
                // running branches.
                v_game_time.setText("FT");
            } else {
                if (fragment.checkGameTime(selectedId,
                        fragment.BREAK_TIME_END)) {
                    fl_time_container.setVisibility(View.VISIBLE);
                    // The break counts as 15 minutes: 70 minutes since kick-off shows 55.
                    init_game_time -= 15;
                    v_game_time.setInitValue(init_game_time);
                    v_game_time.start();
                } else {
                    if (fragment.checkGameTime(selectedId,
                            fragment.BREAK_TIME_START)) {
                        fl_time_container.setVisibility(View.VISIBLE);
                        v_game_time.stop();
                        v_game_time.setText("HT");
                    } else {
                        if (fragment.checkGameTime(selectedId,
                                fragment.GAME_START)) {
                            fl_time_container.setVisibility(View.VISIBLE);
                            v_game_time.setInitValue(init_game_time);
                            v_game_time.start();
                        }
                    }
                }
            }

            view.setEnabled(true);
            // Every branch sets a new listener on each bind, so a recycled row never keeps a
            // listener from an earlier game.
            view.setOnClickListener(new MyOnClickListener(fragment));

            txt_home_goal.setText(home_score);
            txt_away_goal.setText(away_score);
        }

    }

    @Override
    public View newView(final Context context, final Cursor cursor,
                        final ViewGroup parent) {
        // Creates a new row view from the item layout every time.
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the list view adds the row itself.
        return layoutInflater.inflate(R.layout.gamelist_fixtures_result_detail,
                parent, false);
    }

}
