package com.wellevex.mnllivescore.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.wellevex.mnllivescore.sync.account.GenericAccountService;

public class SyncUtils {
    /**
     * Must match the authority that SyncHelper applies its batch to.
     */
    private static final String CONTENT_AUTHORITY = "com.wellevex.mnllivescore";
    private static final String PREF_SETUP_COMPLETE = "setup_complete";
    /**
     * addPeriodicSync takes seconds: 60*60 = 3600.
     */
    private static final long SYNC_FREQUENCY = 60*60;  // 1 hour (in seconds)

    /**
     * Safe to call more than once. addAccountExplicitly returns false for an account that already
     * exists, so syncable, automatic and periodic settings are set only when the account is
     * created.
     */
    public static void CreateSyncAccount(Context context) {
        // Create account, if it's needed. This will kick off the process of adding an account &
        // start a sync
        boolean newAccount = false;
        boolean setupComplete = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean(PREF_SETUP_COMPLETE, false);

        // Get an instance of the Android Account Manager
        Account account = GenericAccountService.GetAccount();
        AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

        // addAccountExplicitly returns true only when the account was newly added.
        if (accountManager.addAccountExplicitly(account, null,null)) {
            /*
			 * New account: make it syncable and schedule periodic syncs.
			 */
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
            ContentResolver.addPeriodicSync(account,
                    CONTENT_AUTHORITY,
                    new Bundle(),
                    SYNC_FREQUENCY);
            newAccount = true;
        }

        //If the account was created or this is the first sync, sync now.
        if (newAccount || !setupComplete) {
            TriggerRefresh();
            // commit writes synchronously, so the flag is stored before this method returns.
            PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean(PREF_SETUP_COMPLETE, true)
                    .commit();
        }
    }

    public static void TriggerRefresh(){
        Bundle b = new Bundle();
        // A manual request ignores the user's auto-sync setting and any backoff. Expedited asks
        // the framework to run it ahead of queued syncs.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(GenericAccountService.GetAccount(),
                CONTENT_AUTHORITY,
                b);
    }
}
