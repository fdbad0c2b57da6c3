/*
 * Runs on the UI thread to set the refresh item from the sync state of the app account for the app
 * authority.
 */
package com.wellevex.mnllivescore;

import android.accounts.Account;
import android.content.ContentResolver;

import com.wellevex.mnllivescore.sync.account.GenericAccountService;

class RefreshButtonUpdater implements
		Runnable {
	
	final SyncStatusChangeObserver observer;
	
	RefreshButtonUpdater(SyncStatusChangeObserver observer){
		this.observer= observer;
	}
	
	@Override
	public void run() {
		Account mAccount = GenericAccountService.GetAccount();
		if (mAccount == null) {
			// No sync account available yet; show the refresh indicator.
			observer.activity.setRefreshActionButtonState(true);
			return;
		}
		boolean syncActive = ContentResolver.isSyncActive(mAccount,
				"com.wellevex.mnllivescore");
		boolean syncPending = ContentResolver.isSyncPending(mAccount,
				"com.wellevex.mnllivescore");
		// Either state counts as refreshing, so the indicator shows from the moment a sync is
		// queued until it finishes.
		observer.activity.setRefreshActionButtonState(syncActive || syncPending);
	}
}
