/*
 * Checks the refresh item of the game screen's toolbar: a tap asks for a manual, expedited sync of
 * the app's account and authority, and the item shows an action view as a spinner until that sync
 * has run. The launcher's own first sync has already run inside startSynced.
 */
package com.wellevex.mnllivescore;

import android.content.ContentResolver;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import device.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {

    @Test
    public void refreshAsksForASyncNowAndSpinsUntilItHasRun() throws Exception {
        ActivityMain main = Screens.startSynced();
        ActivityGameDetail game = Screens.openGame(main, 2, "Magway Stars");
        MenuItem refresh = ((Toolbar) game.findViewById(android.support.v7.appcompat.R.id.action_bar))
                .getMenu().findItem(R.id.menu_refresh);
        // No action view before the tap, so no spinner is shown.
        assertNull(refresh.getActionView());

        game.onOptionsItemSelected(refresh);

        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(
                GenericAccountService.GetAccount(), MNLData.CONTENT_AUTHORITY);
        // The count includes the launcher's first request, so the refresh makes it 2.
        assertEquals(2, sync.syncRequests);
        assertTrue(sync.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
        assertTrue(sync.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));
        // The action view stays set while the sync is still pending.
        assertNotNull(refresh.getActionView());

        // Only the refresh request is still waiting, so exactly one sync runs, and once it has,
        // the spinner is removed.
        assertEquals(1, Phone.runRequestedSyncs());
        assertNull(refresh.getActionView());
    }
}
