/*
 * Keeps the action bar in step with swipes: when the pager settles on a page, the tab at the same
 * position is selected.
 */
package com.wellevex.mnllivescore;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

class PageSelectionListener extends ViewPager.SimpleOnPageChangeListener {
	final ActivityGameDetail activity;
	private final ActionBar actionBar;

	PageSelectionListener(ActivityGameDetail activity,
			ActionBar actionBar) {
		super();
		this.activity = activity;
		this.actionBar = actionBar;
	}

	@Override
	public void onPageSelected(int position) {
		actionBar.setSelectedNavigationItem(position);
		
	}

}
