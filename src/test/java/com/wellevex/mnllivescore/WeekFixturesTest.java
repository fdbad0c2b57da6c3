/*
 * Checks the three week pages of the launcher: games grouped under one date header per day, and a
 * time cell that shows FT, the kick-off time or the running minute. Running minutes are compared
 * with the test's own clock within one minute, since the two are read at slightly different
 * moments. Other tests check that the pages survive a stop and restart and a recreate, that a live
 * game without a kick-off time still shows and opens, and that inserted actions move a live game
 * through HT to FT.
 */
package com.wellevex.mnllivescore;

import android.content.ContentValues;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.mnllivescore.provider.MNLData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeekFixturesTest {

    /** Whole minutes since the game's kick-off, as the live clock counts them. */
    private static int minutesSinceKickOff(String gameSerialNo) throws Exception {
        // The stored date must carry a time, or parse throws; the helper reads game 3 before any
        // test strips its time.
        Date kickOff = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(LiveData.value(
                MNLData.GameWeekDetails.CONTENT_URI, "gameDate", "GWD.serialNo=?", gameSerialNo));
        // Integer division drops part minutes: 125 seconds since kick-off give 2.
        return (int) ((System.currentTimeMillis() - kickOff.getTime()) / 60000);
    }

    private static ListView list(ActivityMain main, int page) {
        return Screens.week(main, page).ltv_fixtures_results;
    }

    @Test
    public void weekPagesListTheirGamesUnderOneHeaderPerDay() throws Exception {
        ActivityMain main = Screens.startSynced();

        View[] thisWeek = Screens.rows(list(main, 2));
        // Three days, each one header and one game, so the headers sit at rows 0, 2 and 4.
        assertEquals(6, thisWeek.length);
        assertEquals(Screens.day(0), ((TextView) thisWeek[0]).getText().toString());
        assertEquals(Screens.day(1), ((TextView) thisWeek[2]).getText().toString());
        assertEquals(Screens.day(2), ((TextView) thisWeek[4]).getText().toString());
        // live: the running minute and the score so far
        assertEquals("Mandalay FC", Screens.text(thisWeek[1], R.id.txt_hometeam));
        int minute = Integer.parseInt(Screens.text(thisWeek[1], R.id.v_game_time));
        // Allowed one minute of drift in case a minute boundary falls between the two readings.
        assertTrue(Math.abs(minute - minutesSinceKickOff("3")) <= 1);
        assertEquals("1", Screens.text(thisWeek[1], R.id.txt_homegoal));
        assertEquals("0", Screens.text(thisWeek[1], R.id.txt_awaygoal));
        // not played: kick-off time and no score
        assertEquals("15:00", Screens.text(thisWeek[3], R.id.v_game_time));
        // A game not yet played shows "?" for its score.
        assertEquals("?", Screens.text(thisWeek[3], R.id.txt_homegoal));

        View finished = Screens.row(list(main, 1), R.id.txt_hometeam, "Yangon City");
        assertEquals("FT", Screens.text(finished, R.id.v_game_time));
        assertEquals("3", Screens.text(finished, R.id.txt_homegoal));
        assertEquals("1", Screens.text(finished, R.id.txt_awaygoal));
        // Page 3 lists 4 rows.
        assertEquals(4, Screens.rows(list(main, 3)).length);
    }

    @Test
    public void weekPagesKeepTheirGamesWhenTheUserLeavesAndComesBack() throws Exception {
        ActivityController<ActivityMain> launcher = Screens.launchSynced();

        // A full leave-and-return cycle without destroying the activity; the week page must still
        // list its 6 rows.
        launcher.pause().stop().restart().start().resume();
        Phone.settle();

        assertEquals(6, Screens.rows(list(launcher.get(), 2)).length);
    }

    @Test
    public void weekPagesKeepTheirWeekWhenThePhoneTurns() throws Exception {
        ActivityController<ActivityMain> launcher = Screens.launchSynced();

        // recreate destroys and rebuilds the activity as turning the phone does; page 1 must still
        // show the finished game.
        launcher.recreate();
        Phone.settle();

        View finished = Screens.row(list(launcher.get(), 1), R.id.txt_hometeam, "Yangon City");
        assertEquals("FT", Screens.text(finished, R.id.v_game_time));
    }

    @Test
    public void aLiveGameWhoseDateHasNoTimeStillShowsAndOpens() throws Exception {
        ActivityMain main = Screens.startSynced();
        // Game 3 is given a date with no time and a higher syncState, so the sync below stores it.
        Screens.data.set("gameWeekDetails", 3, "{\"gameDate\": \"" + Screens.day(0) + "\", \"syncState\": 9}");
        LiveData.sync();
        Phone.settle();

        View live = Screens.row(list(main, 2), R.id.txt_hometeam, "Mandalay FC");
        assertEquals("1", Screens.text(live, R.id.txt_homegoal));
        // The game screen also opens from that row and shows the score.
        FragmentGameDetail match = Screens.fragment(Screens.open(main, live), FragmentGameDetail.class);
        assertEquals("1", match.tv_homeTeamGoal.getText().toString());
    }

    @Test
    public void liveGameFollowsItsActions() throws Exception {
        ActivityMain main = Screens.startSynced();
        String[] actions = {"9", "10", "11"};
        // Expected after each action: HT, then the minutes since kick-off less 15, then FT.
        String[] shown = {"HT", String.valueOf(minutesSinceKickOff("3") - 15), "FT"};
        for (int i = 0; i < actions.length; i++) {
            ContentValues action = new ContentValues();
            action.put("serialNo", 100 + i);
            action.put("gameWeekDetailSerialNo", 3);
            action.put("actionSerialNo", actions[i]);
            action.put("playerSerialNo", 0);
            action.put("teamSerialNo", 0);
            action.put("timePart", 2);
            main.getContentResolver().insert(MNLData.GameDetails.CONTENT_URI, action);
            // Lets the week page reload after each insert before the row is read.
            Phone.settle();

            View live = Screens.row(list(main, 2), R.id.txt_hometeam, "Mandalay FC");
            String time = Screens.text(live, R.id.v_game_time);
            // Only the running minute can drift, so only it is compared within one.
            if (i == 1) {
                assertTrue(time, Math.abs(Integer.parseInt(time) - Integer.parseInt(shown[i])) <= 1);
            } else {
                assertEquals(shown[i], time);
            }
        }
    }
}
