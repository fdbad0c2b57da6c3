/*
 * Builds the drawer's rows into one list that the drawer adapter reads, and swaps the content
 * frame's fragment when a row is chosen. A row's position is also its index in that list.
 * Positions 0 and 1 are fixed; every later one is a favourite league whose serialNo goes to the
 * fixture fragment. refreshDrawerList runs once at creation with no cursor and again whenever a
 * categories cursor is handed over, so positions and rows stay aligned. The account for background
 * sync is set up on every creation.
 */
package com.wellevex.mnllivescore;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellevex.mnllivescore.gcm.GCMBaseActivity;
import com.wellevex.mnllivescore.item.AAdapterDrawerList;
import com.wellevex.mnllivescore.item.DrawerItem;
import com.wellevex.mnllivescore.sync.SyncUtils;

import java.util.ArrayList;

/**
 * The launcher: a navigation drawer (Home, Favourite leagues, then each favourite league) over a
 * content frame that opens on the week pager.
 */
public class ActivityMain extends GCMBaseActivity implements FragmentFravorite.RefreshDrawerList {
    /**
     * Fixed drawer positions; refreshDrawerList always adds these two rows first, so the checks in
     * displayView hold.
     */
    private static final int HOME = 0, FAVOURITES = 1;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    private final ArrayList<DrawerItem> mDrawerItems = new ArrayList<DrawerItem>();
    private AAdapterDrawerList mDrawerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        mDrawerAdapter = new AAdapterDrawerList(this, R.layout.drawer_list_item, mDrawerItems);
        // With a null cursor only the two fixed rows are added, so the drawer has something to
        // show before any favourites are known.
        refreshDrawerList(null);
        mDrawerList.setAdapter(mDrawerAdapter);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                displayView(position);
            }
        });

        // On recreation the fragment manager restores the previous fragment, so the home screen is
        // added only on a first start.
        if (savedInstanceState == null) {
            displayView(HOME);
        }
        SyncUtils.CreateSyncAccount(this);
    }

    /**
     * Rebuilds the drawer from the categories cursor: its favourite rows follow the two fixed ones.
     */
    @Override
    public void refreshDrawerList(Cursor c) {
        // Rebuilt from scratch each time, so a league unstarred since the last call disappears.
        // Example: favourite rows with serialNo 1 and 5 become positions 2 and 3.
        mDrawerItems.clear();
        mDrawerItems.add(new DrawerItem("Home", R.drawable.table_ball_2, 0));
        mDrawerItems.add(new DrawerItem("Favourite leagues", R.drawable.btn_blank, 0));
        if (c != null && c.moveToFirst()) {
            do {
                if (c.getInt(c.getColumnIndex("favorite")) == 1) {
                    mDrawerItems.add(new DrawerItem(c.getString(c.getColumnIndex("name")),
                            R.drawable.btn_ok, c.getInt(c.getColumnIndex("serialNo"))));
                }
            } while (c.moveToNext());
        }
        mDrawerAdapter.notifyDataSetChanged();
    }

    private void displayView(int position) {
        Fragment fragment;
        if (position == HOME) {
            fragment = new FragmentHome();
        } else if (position == FAVOURITES) {
            fragment = new FragmentFravorite();
        } else {
            Bundle args = new Bundle();
            // The fixture fragment reads this key under this exact spelling, and the serial number
            // travels as text.
            args.putString("categorySerilNo", String.valueOf(mDrawerItems.get(position).getSerialNo()));
            fragment = new FragmentFavouriteLeagueFixture();
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment).commit();
        mDrawerList.setItemChecked(position, true);
        mDrawerLayout.closeDrawer(mDrawerList);
    }
}
