/*
 * Stars one league so the drawer gains a third row, opens that row and checks its fixture list.
 * Each game has a date header above it, days run newest first, and tapping a finished game passes
 * its details on.
 */
package com.wellevex.mnllivescore;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LeagueFixturesTest {

    @Test
    public void favouriteLeagueListsItsGamesNewestDayFirst() throws Exception {
        ActivityMain main = Screens.startSynced();
        FavouritesTest.chooseInDrawer(main, 1);
        FavouritesTest.tapStar(Screens.row(FavouritesTest.categories(main), R.id.txtCategoryName, "Myanmar National League"));

        // Position 2 is the first favourite, the league just starred.
        FavouritesTest.chooseInDrawer(main, 2);

        ListView fixtures = (ListView) Screens.fragment(main, FragmentFavouriteLeagueFixture.class)
                .getView().findViewById(R.id.up_fix);
        View[] rows = Screens.rows(fixtures);
        int[] days = {9, 2, 0, -3, -4};
        String[] homeTeams = {"Yangon City", "Magway Stars", "Mandalay FC", "Yangon City", "Bago Rovers"};
        // Five day headers and five games alternate, so header i sits at 2i and its game at 2i+1.
        assertEquals(10, rows.length);
        for (int i = 0; i < days.length; i++) {
            assertEquals(Screens.day(days[i]), ((TextView) rows[2 * i]).getText().toString());
            assertEquals(homeTeams[i], Screens.text(rows[2 * i + 1], R.id.fixture_hteamname));
            assertEquals("Myanmar National League", Screens.text(rows[2 * i + 1], R.id.fixture_category));
        }
        // rows[7] is the game three days back, the only one checked as finished.
        assertEquals("FT", Screens.text(rows[7], R.id.fixture_gametime));
        assertEquals("3", Screens.text(rows[7], R.id.fixture_hgoal));

        Bundle extras = Screens.open(main, rows[7]).getIntent().getExtras();
        assertEquals("1", extras.getString("selectedId"));
        assertEquals("Mandalay FC", extras.getString("awayTeamName"));
        assertEquals("1", extras.getString("category"));
        assertEquals("FT", extras.getString("gameTime"));
    }
}
