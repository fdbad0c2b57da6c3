/*
 * Shows a three-page swipeable screen whose pages are mirrored by action bar tabs, and ties a
 * refresh menu item to the sync framework. Selecting a tab moves the pager through onTabSelected,
 * and swiping selects the matching tab through PageSelectionListener, so the two stay in step.
 * Between onResume and onPause a SyncStatusChangeObserver is registered, and each change posts a
 * RefreshButtonUpdater that shows or clears a progress view on the refresh item. Tapping that item
 * requests an immediate sync.
 */
package com.wellevex.mnllivescore;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncStatusObserver;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevex.mnllivescore.gcm.GCMBaseActivity;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;
import com.wellevex.mnllivescore.util.CountupTimerTextView;

public class ActivityGameDetail extends GCMBaseActivity implements
		ActionBar.TabListener {
	// Constants
	public static final long SYNC_INTERVAL = 1;

	Context mContext;

	TabsPagerAdapter mTabsPagerAdapter;
	ViewPager mViewPager;

	TextView tv_awayTeamGoal, tv_homeTeamGoal;
	TextView tv_match_teams;
	TextView tv_awayTeam, tv_homeTeam;
	TextView tv_match_datetime;
	private TextView tv_gd_advStatus;
	LinearLayout ll_prematch_info, ll_goalsandtime;
	CountupTimerTextView tv_gameTime;

	Resources res;

	int selectedVote = -1;

	private ListView lstView;
	private Menu mOptionsMenu;
	boolean periodicSyncAdded = false;

	/**
	 * Holds the handle returned by addStatusChangeListener in onResume; it is null whenever no
	 * listener is registered, which lets onPause skip the removal.
	 */
	private Object mSyncObserverHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_detail);
		ActionBar lActionBar = getSupportActionBar();

		// Specify that tabs should be displayed in the action bar.
		lActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		lActionBar.setDisplayHomeAsUpEnabled(true);
		mTabsPagerAdapter = new TabsPagerAdapter(
				getSupportFragmentManager());

		// Initilization
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mTabsPagerAdapter);
		mViewPager
				.setOnPageChangeListener(new PageSelectionListener(this, lActionBar));

		// Holds one icon per page; tabs are added in adapter order, so tab position equals page
		// index, which onTabSelected relies on, and a missing entry yields resource id -1.
		TypedArray lIcon = getResources().obtainTypedArray(R.array.tabs_icon);
		for (int i = 0; i < mTabsPagerAdapter.getCount(); i++) {
			lActionBar
					.addTab(lActionBar
							.newTab()
							.setIcon(lIcon.getResourceId(i, -1)).setTabListener(this));
		}
		// Returns the TypedArray to the system, so it must not be read after this.
		lIcon.recycle();

		// Opens on page 1, the game detail fragment, rather than page 0; the page change listener
		// then selects tab 1 to match.
		mViewPager.setCurrentItem(1);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu aMenu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_gamedetail, aMenu);
		// Kept so setRefreshActionButtonState can find the refresh item; until this runs the field
		// is null and that method does nothing.
		mOptionsMenu = aMenu;
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the home and refresh items as handled; any other item goes to the
		// superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			// app icon in action bar clicked; go home
			finish();
			break;
		case R.id.menu_refresh:
			triggerRefresh();
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onPause() {
		// Unregister the SyncStatusObserver.
		if (mSyncObserverHandle != null) {
			// Removing the listener here stops sync callbacks from posting updates to a paused
			// activity, and clearing the handle stops a second removal.
			ContentResolver.removeStatusChangeListener(mSyncObserverHandle);
			mSyncObserverHandle = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs the observer once by hand so the refresh item shows the current sync state before
		// any change event arrives.
		mSyncStatusObserver.onStatusChanged(0);
		// Watch for sync state changes
		final int mask = ContentResolver.SYNC_OBSERVER_TYPE_PENDING
				| ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE;
		// Only pending and active sync changes trigger the observer.
		mSyncObserverHandle = ContentResolver.addStatusChangeListener(mask,
				mSyncStatusObserver);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onTabReselected(ActionBar.Tab aTab,
			FragmentTransaction aFt) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab aTab,
			FragmentTransaction aFt) {
		// Tab position maps straight to page index because tabs were added in page order.
		mViewPager.setCurrentItem(aTab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab aTab,
			FragmentTransaction aFt) {
	}

	/**
	 * Passing true swaps the refresh item's view for an indeterminate progress layout; false
	 * restores the item's normal look.
	 */
	public void setRefreshActionButtonState(boolean refreshing) {
		if (mOptionsMenu == null) {
			return;
		}

		MenuItem refreshItem = mOptionsMenu.findItem(R.id.menu_refresh);
		if (refreshItem != null) {
			if (refreshing) {
				MenuItemCompat.setActionView(refreshItem, R.layout.actionbar_indeterminate_progress);
			} else {
				MenuItemCompat.setActionView(refreshItem, null);
			}
		}
	}

	// Trigger a syncAdapter refresh immediately
	private void triggerRefresh() {
		// The manual and expedited extras ask the sync framework to run at once; the authority
		// here must match the one RefreshButtonUpdater queries.
		Bundle b = new Bundle();
		b.putBoolean(
				ContentResolver.SYNC_EXTRAS_MANUAL, true);
		b.putBoolean(
				ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
		ContentResolver.requestSync(GenericAccountService.GetAccount(),
				"com.wellevex.mnllivescore", b);
	}

	/**
	 * One instance serves both as the initial call in onResume and as the registered listener.
	 */
	private final SyncStatusObserver mSyncStatusObserver = new SyncStatusChangeObserver(this);

	public class TabsPagerAdapter extends
			FragmentPagerAdapter {

		public TabsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// Must match the number of cases in getItem and getPageTitle and the length of the
			// tabs_icon array.
			return 3;
		}

		@Override
		public Fragment getItem(int index) {
			Fragment fragment = null;
			// Any index outside 0 to 2 returns null.
			switch (index) {
			case 0:
				fragment = new FragmentTable();
				break;
			case 1:
				fragment = new FragmentGameDetail();
				break;
			case 2:
				fragment = new FragmentTopScorers();
				break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			CharSequence title = null;
			switch (position) {
			case 0:
				// Page titles are the string resources converted to upper case.
				title = getString(R.string.table).toUpperCase();
				break;
			case 1:
				title = getString(R.string.matches).toUpperCase();
				break;
			case 2:
				title = getString(R.string.stats).toUpperCase();
				break;
			}
			return title;
		}
	}
}
