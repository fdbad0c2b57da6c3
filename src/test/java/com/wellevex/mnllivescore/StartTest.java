/*
 * Checks a plain launch, with no sync run: the launcher shows the home fragment with its pager on
 * the "This Week" page, creates exactly one account of its type, marks the provider syncable for
 * it and records one expedited sync request.
 */
package com.wellevex.mnllivescore;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensThisWeekAndAsksForTheFirstSync() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        // frame_container holds the launcher's main content fragment.
        Fragment content = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(content instanceof FragmentHome);
        ViewPager pager = (ViewPager) content.getView().findViewById(R.id.pager);
        assertEquals("This Week", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        Account account = GenericAccountService.GetAccount();
        // Exactly one account of that type exists, the one GetAccount returns.
        assertArrayEquals(new Account[]{account},
                AccountManager.get(activity).getAccountsByType(account.type));
        // 1 means the account syncs this authority.
        assertEquals(1, ContentResolver.getIsSyncable(account, MNLData.CONTENT_AUTHORITY));
        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(account, MNLData.CONTENT_AUTHORITY);
        // One request after setup, and nothing here runs it, so the provider stays empty.
        assertEquals(1, sync.syncRequests);
        assertTrue(sync.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));
    }
}
