/*
 * Checks the top scorers tab of a game screen: the category's scorers in order of goals, and which
 * ranks get the marker. openScorers opens game 1 of page 1; the second test feeds the fragment's
 * own cursor adapter a hand-built MatrixCursor to try the marker rule on twelve players.
 */
package com.wellevex.mnllivescore;

import android.database.MatrixCursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TopScorersTest {

    private static FragmentTopScorers openScorers() throws Exception {
        ActivityMain main = Screens.startSynced();
        return Screens.fragment(Screens.openGame(main, 1, "Yangon City"), FragmentTopScorers.class);
    }

    @Test
    public void scorersOfTheCategoryByGoals() throws Exception {
        FragmentTopScorers scorers = openScorers();

        View[] rows = Screens.rows(scorers.ltv_topScorers);
        // Five scorers; Aung Thu leads with 2 goals, and even the fifth row gets ball 2.
        assertEquals(5, rows.length);
        assertEquals("Aung Thu", Screens.text(rows[0], R.id.tv_superscore));
        assertEquals("Mandalay FC", Screens.text(rows[0], R.id.tv_top_teamName));
        assertEquals("2", Screens.text(rows[0], R.id.tv_total_goal));
        assertEquals(R.drawable.table_ball_2, Screens.marker(rows[4]));
    }

    @Test
    public void topTenAndTheirTiesAreMarked() throws Exception {
        FragmentTopScorers scorers = openScorers();
        int[] goals = {9, 8, 7, 6, 5, 4, 3, 3, 2, 2, 2, 1};
        MatrixCursor cursor = new MatrixCursor(FragmentTopScorers.PlayerQuery.PROJECTION);
        for (int i = 0; i < goals.length; i++) {
            // Values follow the column order of PlayerQuery.PROJECTION, with goals in the fifth
            // column.
            cursor.addRow(new Object[]{i, i, "Player " + i, 1, goals[i], "Myanmar", 1, "Team"});
        }

        View[] rows = Screens.bind(scorers.playerCursorAdapter, scorers.getActivity(), cursor);
        for (int i = 0; i < goals.length; i++) {
            // Worked: ranks 10 and 11 both have 2 goals, so rank 11 is marked like the top ten;
            // rank 12, with 1 goal, gets ball 1.
            assertEquals("rank " + (i + 1), i < 11 ? R.drawable.table_ball_2 : R.drawable.table_ball_1,
                    Screens.marker(rows[i]));
        }
    }
}
