/*
 * Opens a game from the synced home screen and checks the extras handed to ActivityGameDetail. It
 * then checks that the three tabs and the pager follow each other, and that the Up item finishes
 * the screen.
 */
package com.wellevex.mnllivescore;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void tappedGameOpensOnItsMatchTabWithTabsFollowingPages() throws Exception {
        ActivityMain main = Screens.startSynced();

        ActivityGameDetail game = Screens.openGame(main, 2, "Magway Stars");

        Bundle extras = game.getIntent().getExtras();
        assertEquals("4", extras.getString("selectedId"));
        assertEquals("1", extras.getString("awayTeamId"));
        assertEquals("Yangon City", extras.getString("awayTeamName"));
        assertEquals("1", extras.getString("category"));
        // The date part depends on when the test runs, so only the minute-precision time is
        // checked.
        assertTrue(extras.getString("gameDate").endsWith(" 18:00"));
        assertEquals("00:00", extras.getString("gameTime"));

        ViewPager pager = (ViewPager) game.findViewById(R.id.pager);
        ActionBar bar = game.getSupportActionBar();
        assertEquals(3, bar.getTabCount());
        // The screen opens on the middle page, the match tab.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, bar.getSelectedNavigationIndex());
        bar.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertEquals(2, bar.getSelectedNavigationIndex());

        // android.R.id.home is the item id of the Up button.
        game.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(game.isFinishing());
    }
}
