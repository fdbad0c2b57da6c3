/*
 * Hosts the three week pages in a ViewPager and opens on the middle one. onCreateView builds a
 * SectionsPagerAdapter from this fragment and the activity's support fragment manager. The adapter
 * then reads the page codes from this fragment's fields.
 */
package com.wellevex.mnllivescore;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentHome extends Fragment {

    /**
     * Page codes handed to each FragmentGameWeekDetails; they must equal that class's constants of
     * the same names.
     */
    final int PREVIOUS_GAMEWEEK = 1, CURRENT_GAMEWEEK = 2, NEXT_GAMEWEEK = 3;

    View rootView;
    /**
     * The {@link android.support.v4.view.PagerAdapter} that provides the
     * game week fragments for each of the sections.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager mViewPager;
    private FragmentManager fragmentManager;

    public FragmentHome() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.gamelist_fixtures, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();
        mSectionsPagerAdapter = new SectionsPagerAdapter(this, fragmentManager);

        mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Index 1 is the current week, so the pager opens there with the previous week to the left
        // and the next week to the right.
        mViewPager.setCurrentItem(1);

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
