/*
 * Hands each sync status callback to the activity's UI thread as a RefreshButtonUpdater, ignoring
 * which kind of change occurred.
 */
package com.wellevex.mnllivescore;

import android.content.SyncStatusObserver;

class SyncStatusChangeObserver implements
		SyncStatusObserver {
	
	final ActivityGameDetail activity;
	
	SyncStatusChangeObserver(ActivityGameDetail activity){
		this.activity = activity;
	}
	
	@Override
	public void onStatusChanged(int which) {
		activity.runOnUiThread(new RefreshButtonUpdater(this));
	}

}
