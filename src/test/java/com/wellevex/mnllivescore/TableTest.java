/*
 * Checks the league table tab of a game screen: its rows from the synced data, and the rank marker
 * each category gives each position. openTable opens game 1 of page 1 and takes its FragmentTable.
 * bind feeds the fragment's own cursor adapter a hand-built MatrixCursor, so the marker rules can
 * be tried on any number of teams without syncing.
 */
package com.wellevex.mnllivescore;

import android.database.MatrixCursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TableTest {

    private static FragmentTable openTable() throws Exception {
        ActivityMain main = Screens.startSynced();
        return Screens.fragment(Screens.openGame(main, 1, "Yangon City"), FragmentTable.class);
    }

    /** Binds each row of a table of that category whose teams have these points, in rank order. */
    private static View[] bind(FragmentTable table, int category, String group, int... points) {
        MatrixCursor cursor = new MatrixCursor(FragmentTable.TeamQuery.PROJECTION);
        for (int i = 0; i < points.length; i++) {
            // Values must follow the column order of TeamQuery.PROJECTION; points[i] fills one
            // column and points[i] / 3 two others, so 9 points gives 3.
            cursor.addRow(new Object[]{i, i, "Team " + i, 1, points[i] / 3, 0, points[i], points[i] / 3,
                    group, category, "League"});
        }
        return Screens.bind(table.teamCursorAdapter, table.getActivity(), cursor);
    }

    @Test
    public void tableRanksTheCategoryByPointsGoalsAndWins() throws Exception {
        FragmentTable table = openTable();

        View[] rows = Screens.rows(table.ltv_table);
        // Four teams play in the category.
        assertEquals(4, rows.length);
        assertEquals("Yangon City", Screens.text(rows[0], R.id.tv_teamName));
        assertEquals("1", Screens.text(rows[0], R.id.tv_totalGame));
        // Yangon City won 3 - 1: one game, goal difference 2, 3 points; Mandalay FC is last on -2.
        assertEquals("2", Screens.text(rows[0], R.id.tv_goalDifference));
        assertEquals("3", Screens.text(rows[0], R.id.tv_totalPoints));
        assertEquals("Mandalay FC", Screens.text(rows[3], R.id.tv_teamName));
        assertEquals("-2", Screens.text(rows[3], R.id.tv_goalDifference));
        assertEquals("Myanmar National League", table.tv_category.getText().toString());
        assertEquals(View.VISIBLE, table.ll_footer.getVisibility());
        // First place gets ball 4 with white rank text, last place ball 2.
        assertEquals(R.drawable.table_ball_4, Screens.marker(rows[0]));
        assertEquals(Color.WHITE, ((TextView) rows[0].findViewById(R.id.tv_rankNo)).getCurrentTextColor());
        assertEquals(R.drawable.table_ball_2, Screens.marker(rows[3]));
    }

    @Test
    public void rankMarkersFollowEachCategorysRules() throws Exception {
        FragmentTable table = openTable();

        // Twelve teams; rank order is row order, and the points only fill cells.
        int[] points = {0, 0, 0, 0, 9, 8, 7, 6, 5, 4, 3, 0};
        View[] league = bind(table, 1, null, points);
        // In category 1 only the position counts: rank 2 gets ball 4, rank 4 ball 2, rank 11 ball
        // 3 and every other rank ball 1, even ranks 1 to 4 that all have 0 points.
        int[] expected = {R.drawable.table_ball_1, R.drawable.table_ball_4, R.drawable.table_ball_1,
                R.drawable.table_ball_2, R.drawable.table_ball_1, R.drawable.table_ball_1,
                R.drawable.table_ball_1, R.drawable.table_ball_1, R.drawable.table_ball_1,
                R.drawable.table_ball_1, R.drawable.table_ball_3, R.drawable.table_ball_1};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("rank " + (i + 1), expected[i], Screens.marker(league[i]));
        }

        // In category 2 ranks 1 and 3 both get ball 4 although one has 3 points and the other 0,
        // rank 4 gets ball 1, and the group cell reads "Group A".
        View[] cup = bind(table, 2, "A", 3, 0, 0, 0);
        assertEquals(R.drawable.table_ball_4, Screens.marker(cup[0]));
        assertEquals(R.drawable.table_ball_4, Screens.marker(cup[2]));
        assertEquals(R.drawable.table_ball_1, Screens.marker(cup[3]));
        assertEquals("Group A", Screens.text(cup[0], R.id.tv_tGroup));
    }
}
