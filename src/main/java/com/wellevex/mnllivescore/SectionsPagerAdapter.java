/*
 * Supplies the three pages of the home pager, each a FragmentGameWeekDetails built with the page
 * code for its week and titled to match. As a state pager adapter it can destroy pages and rebuild
 * them later, and the fragment recovers its page code from its arguments when that happens.
 */
package com.wellevex.mnllivescore;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    final FragmentHome fragmentHome;

    public SectionsPagerAdapter(FragmentHome fragment, FragmentManager fm) {
        super(fm);
        fragmentHome = fragment;
    }

    @Override
    public int getCount() {
        // Fixed count: getItem and getPageTitle handle only positions 0 to 2.
        return 3;
    }

    @Override
    public Fragment getItem(int i) {
        // getItem is called to instantiate the fragment for the given page.
        FragmentGameWeekDetails fragmentGameWeekDetails = null;
        // Maps pager position to page code: 0 to 1, 1 to 2 and 2 to 3.
        switch (i) {
            case 0: // previous week
                fragmentGameWeekDetails = new FragmentGameWeekDetails(fragmentHome.PREVIOUS_GAMEWEEK);
                break;
            case 1: // current week
                fragmentGameWeekDetails = new FragmentGameWeekDetails(fragmentHome.CURRENT_GAMEWEEK);
                break;
            case 2: // next week
                fragmentGameWeekDetails = new FragmentGameWeekDetails(fragmentHome.NEXT_GAMEWEEK);
                break;
            default:
                break;
        }
        return fragmentGameWeekDetails;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Previous Week";
            case 1:
                return "This Week";

            case 2:
                return "Next Week";
        }
        // Positions outside 0 to 2 get no title.
        return null;
    }

}
