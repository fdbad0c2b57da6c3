/*
 * Drives the Favourite leagues screen from the drawer. It checks that starring a league moves it
 * above the starred header and adds it to the drawer, and that unstarring undoes both. Its static
 * helpers are shared with LeagueFixturesTest.
 */
package com.wellevex.mnllivescore;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    static void chooseInDrawer(ActivityMain main, int position) throws Exception {
        ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
        // A fresh row view is built because performItemClick only needs some view; the position
        // doubles as the id argument.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        Phone.settle();
    }

    static ListView categories(ActivityMain main) {
        return (ListView) Screens.fragment(main, FragmentFravorite.class).getView().findViewById(R.id.lstCategory2);
    }

    static void tapStar(View row) throws Exception {
        row.findViewById(R.id.imgBtnStar).performClick();
        Phone.settle();
    }

    private static int star(View row) {
        // Reads which drawable resource the star's background was created from, so the test can
        // tell btn_ok from btn_blank.
        return shadowOf(row.findViewById(R.id.imgBtnStar).getBackground()).getCreatedFromResId();
    }

    @Test
    public void starToggleListsTheLeagueOnTopAndInTheDrawer() throws Exception {
        ActivityMain main = Screens.startSynced();
        chooseInDrawer(main, 1);
        View league = Screens.row(categories(main), R.id.txtCategoryName, "Myanmar National League");
        assertEquals(R.drawable.btn_blank, star(league));

        tapStar(league);

        View[] rows = Screens.rows(categories(main));
        assertEquals("Myanmar National League", Screens.text(rows[0], R.id.txtCategoryName));
        assertEquals(R.drawable.btn_ok, star(rows[0]));
        assertEquals("Starred Your Favorite Leagues", Screens.text(rows[1], R.id.txtFavoritesListHeader));
        assertEquals(R.drawable.btn_ok, star(rows[2]));
        ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
        // Home, Favourite leagues and the one starred league, matching the rows
        // ActivityMain.refreshDrawerList builds.
        assertEquals(3, drawer.getAdapter().getCount());
        assertEquals("Myanmar National League",
                Screens.text(drawer.getAdapter().getView(2, null, drawer), R.id.drawer_title));

        // Unstars the league's row below the header, which should clear both the top entry and the
        // drawer row.
        tapStar(Screens.rows(categories(main))[2]);

        assertEquals(R.drawable.btn_blank, star(Screens.rows(categories(main))[1]));
        assertEquals(2, drawer.getAdapter().getCount());
    }
}
