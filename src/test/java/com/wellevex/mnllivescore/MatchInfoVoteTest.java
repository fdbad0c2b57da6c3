/*
 * Checks the match-info row at the foot of a game's detail list, where the three result bars work
 * as a vote before kick-off and as a read-only chart after it. Each test starts a synced launcher,
 * taps a game on a week page to open its screen, and reads that row. The first test follows one
 * draw vote into the app's preferences, the served data file and the provider, then re-reads the
 * row to see the counts. The second checks the bar heights and shares of a game that has already
 * started.
 */
package com.wellevex.mnllivescore;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.mnllivescore.provider.MNLData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatchInfoVoteTest {

    /** The match info row, the last row of the match tab's list. */
    private static View info(FragmentGameDetail match) {
        // Rows come fresh from the adapter on every call, so after a change the row must be
        // fetched again to see the new binding.
        View[] rows = Screens.rows((ListView) match.getView().findViewById(R.id.listView_game_detail));
        return rows[rows.length - 1];
    }

    private static LinearLayout bars(View info) {
        return (LinearLayout) info.findViewById(R.id.chart_linearlayout);
    }

    /**
     * The page and home team pick the game row as Screens.openGame does; the result is the detail
     * fragment inside the opened game screen.
     */
    private static FragmentGameDetail open(ActivityMain main, int page, String homeTeam) throws Exception {
        return Screens.fragment(Screens.openGame(main, page, homeTeam), FragmentGameDetail.class);
    }

    @Test
    public void beforeKickOffOneVoteIsStoredSentAndAnsweredWithTheCounts() throws Exception {
        ActivityMain main = Screens.startSynced();
        FragmentGameDetail match = open(main, 2, "Magway Stars");
        View info = info(match);
        assertEquals("Aung Min", Screens.text(info, R.id.txtv_referee));
        assertEquals("Thuwunna Stadium", Screens.text(info, R.id.txtv_stadiums));
        assertEquals("U Than Htike", Screens.text(info, R.id.txtv_home_coach));
        assertEquals("27.0 years", Screens.text(info, R.id.txtv_home_avg_age));
        assertEquals("176.2 cm", Screens.text(info, R.id.txtv_away_avg_height));
        // Before any vote the count block is hidden and the middle bar shows its label "X" rather
        // than a share.
        assertEquals(View.GONE, info.findViewById(R.id.ll_vote_count).getVisibility());
        assertEquals("X", ((TextView) bars(info).getChildAt(1)).getText().toString());

        // Child 1 is the draw bar; Phone.settle lets the vote's asynchronous work finish before
        // anything is checked.
        bars(info).getChildAt(1).performClick();
        Phone.settle();

        // The vote is kept in the preference file named after the package, under game 4's serial
        // as the key; a draw tap stores 3.
        assertEquals(3, main.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE).getInt("4", -1));
        // The served data file now holds the vote too.
        assertTrue(new String(Files.readAllBytes(Screens.data.file.toPath()), "UTF-8").contains("\"drawVote\": 1"));
        // The provider's row for game 4 holds the same count.
        assertEquals("1", LiveData.value(MNLData.GameWeekDetails.CONTENT_URI, "drawVote", "GWD.serialNo=?", "4"));
        // Fetched again because the earlier view was bound before the vote.
        info = info(match);
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_vote_count).getVisibility());
        assertEquals("1 votes", Screens.text(info, R.id.txtv_total_vote));
        // One draw vote out of one gives the draw bar 100% and the home bar 0%.
        assertEquals("100%", ((TextView) bars(info).getChildAt(1)).getText().toString());
        assertEquals("0%", ((TextView) bars(info).getChildAt(0)).getText().toString());
    }

    @Test
    public void afterKickOffTheCountsShowAsBarsThatTakeNoVote() throws Exception {
        ActivityMain main = Screens.startSynced();
        View info = info(open(main, 1, "Yangon City"));

        // Game 1 on page 1 has kicked off, so the status line reads as started and the bars only
        // report.
        assertTrue(Screens.text(info, R.id.txtv_game_statue).startsWith("Match started on "));
        // 6 home, 3 draw and 1 away vote: bars 1 / X / 2 are a share of 300 plus 10
        int[] heights = {190, 100, 40};
        String[] labels = {"60%", "30%", "10%"};
        // Worked: home 6 of 10 is 180 of 300, plus 10 gives 190; draw 90 + 10 = 100; away 30 + 10
        // = 40.
        for (int i = 0; i < 3; i++) {
            TextView bar = (TextView) bars(info).getChildAt(i);
            assertEquals(heights[i], bar.getLayoutParams().height);
            assertEquals(labels[i], bar.getText().toString());
            assertFalse(bar.hasOnClickListeners());
        }
        // Counts read "n votes" even when n is 1.
        assertEquals("3 votes", Screens.text(info, R.id.txtv_draw_vote));
        assertEquals("1 votes", Screens.text(info, R.id.txtv_away_vote));
        assertEquals("10 votes", Screens.text(info, R.id.txtv_total_vote));
    }
}
