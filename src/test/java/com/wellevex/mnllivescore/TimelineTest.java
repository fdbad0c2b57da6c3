/*
 * Checks a game's detail tab: the score header, the events under their halves, and the live clock.
 * openGame reaches the game through the launcher; addAction inserts a game-detail row straight
 * into the provider, and Phone.settle lets the screen reload before anything is checked. The live
 * test also checks that an open live game adds its own periodic sync beside the account's hourly
 * one, and that this sync is gone once the game reaches full time.
 */
package com.wellevex.mnllivescore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.PeriodicSync;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    private static FragmentGameDetail openGame(int page, String homeTeam) throws Exception {
        ActivityMain main = Screens.startSynced();
        return Screens.fragment(Screens.openGame(main, page, homeTeam), FragmentGameDetail.class);
    }

    private static void addAction(FragmentGameDetail match, int serialNo, String game, String action,
                                  String player, String team, String minute) {
        // Inserted straight into the provider, so no syncState is set; in these tests action 1 is
        // a goal and action 2 an own goal.
        ContentValues values = new ContentValues();
        values.put("serialNo", serialNo);
        values.put("gameWeekDetailSerialNo", game);
        values.put("actionSerialNo", action);
        values.put("playerSerialNo", player);
        values.put("teamSerialNo", team);
        values.put("time", minute);
        values.put("timePart", 2);
        match.getActivity().getContentResolver().insert(MNLData.GameDetails.CONTENT_URI, values);
    }

    private static List<PeriodicSync> periodicSyncs() {
        return ContentResolver.getPeriodicSyncs(GenericAccountService.GetAccount(), Phone.AUTHORITY);
    }

    private static String shown(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        // Hidden views count as "", so two results can be joined and compared with "".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void finishedGameShowsScoreAndEventsUnderTheirHalves() throws Exception {
        FragmentGameDetail match = openGame(1, "Yangon City");

        assertEquals("3", match.tv_homeTeamGoal.getText().toString());
        assertEquals("1", match.tv_awayTeamGoal.getText().toString());
        // The score is drawn in a typeface other than the default.
        assertNotSame(Typeface.DEFAULT, match.tv_homeTeamGoal.getTypeface());
        assertEquals("FT", match.tv_gameTime.getText().toString());

        View[] rows = Screens.rows((ListView) match.getView().findViewById(R.id.listView_game_detail));
        // Rows run newest first: the second-half header, its events, then the first-half header;
        // each header shows only the goals of its half.
        assertEquals("Second-Half finished  ( 2 - 0 ) ", ((TextView) rows[0]).getText().toString());
        // the full-time marker shows its image only
        assertEquals("", shown(rows[1], R.id.txtv_away_scorer_name) + shown(rows[1], R.id.txtv_home_scorer_name));
        // Mandalay's own goal, on Mandalay's side
        assertEquals("Nanda Lin", shown(rows[2], R.id.txtv_away_scorer_name));
        assertEquals("80'", shown(rows[2], R.id.txtv_away_scorer_time));
        assertEquals("Than Paing", shown(rows[3], R.id.txtv_home_scorer_name));
        assertEquals("First-Half finished  ( 1 - 1 ) ", ((TextView) rows[4]).getText().toString());
        assertEquals("Aung Thu", shown(rows[5], R.id.txtv_away_scorer_name));
    }

    @Test
    public void halvesSplitAtMinutes45And90AndOwnGoalsCountForTheOtherSide() throws Exception {
        FragmentGameDetail match = openGame(1, "Yangon City");
        // a Yangon City own goal in the 45th minute, and a Mandalay goal in stoppage time
        addAction(match, 100, "1", "2", "1", "1", "45");
        addAction(match, 101, "1", "1", "3", "2", "92");
        // Worked: the own goal at 45 goes to Mandalay in the first half, 1 - 1 becoming 1 - 2; the
        // goal at 92 raises the total to 3 - 3 but neither half, which stay 1 - 2 and 2 - 0.
        Phone.settle();

        assertEquals("3", match.tv_homeTeamGoal.getText().toString());
        assertEquals("3", match.tv_awayTeamGoal.getText().toString());
        assertEquals(1, match.firstHalfHomeTeamGoal);
        assertEquals(2, match.firstHalfAwayTeamGoal);
        assertEquals(2, match.secondHalfHomeTeamGoal);
        assertEquals(0, match.secondHalfAwayTeamGoal);
    }

    @Test
    public void liveClockCountsMinutesRedrawsTheRingAndEndsAtFullTime() throws Exception {
        FragmentGameDetail match = openGame(2, "Mandalay FC");
        // While the game is live the clock shows the minute as a bare number.
        int minute = Integer.parseInt(match.tv_gameTime.getText().toString());
        // No ring animation runs before the first minute tick.
        assertNull(match.mProgressAnimator);
        // the live game keeps syncing until full time, beside the account's hourly sync
        assertEquals(2, periodicSyncs().size());
        // The second periodic sync is the live game's, at the fragment's SYNC_INTERVAL.
        assertEquals(FragmentGameDetail.SYNC_INTERVAL, periodicSyncs().get(1).period);

        // Moving the main looper on by 60 seconds runs one minute tick.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(String.valueOf(minute + 1), match.tv_gameTime.getText().toString());
        // the minute tick restarted the ring's animation
        assertNotNull(match.mProgressAnimator);

        // Actions 9, 10 and 11 take a live game to HT, back to a running minute, and to FT, as
        // WeekFixturesTest also shows.
        addAction(match, 100, "3", "9", "0", "0", "45");
        addAction(match, 101, "3", "10", "0", "0", "46");
        addAction(match, 102, "3", "11", "0", "0", "90");
        Phone.settle();
        assertEquals("FT", match.tv_gameTime.getText().toString());
        assertEquals("FT", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "gameTime", "GWD.serialNo=?", "3"));
        // Only the hourly sync remains, with a period of 3600 seconds.
        assertEquals(1, periodicSyncs().size());
        assertEquals(60 * 60, periodicSyncs().get(0).period);
    }
}
