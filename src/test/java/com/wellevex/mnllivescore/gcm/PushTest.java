/*
 * Checks that one cloud message delivered to MyGcmListenerService does two things: it asks for an
 * immediate sync and it posts a notification carrying the message text. The test builds the
 * receive intent with a topic sender and a text payload and starts the service once. It then reads
 * two things Robolectric recorded: the sync status for the app's account and authority, and the
 * list of notifications the notification manager holds.
 */
package com.wellevex.mnllivescore.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import com.wellevex.mnllivescore.R;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void messageAsksForASyncNowAndNotifiesItsText() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/global")
                .putExtra("message", "Goal! Mandalay FC 2 - 0 Bago Rovers");

        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);

        ShadowContentResolver.Status sync = ShadowContentResolver.getStatus(
                GenericAccountService.GetAccount(), MNLData.CONTENT_AUTHORITY);
        // Exactly one request is expected, so a message that triggered two syncs would fail here
        // with 2.
        assertEquals(1, sync.syncRequests);
        // The manual and expedited extras are what make Android run the sync at once rather than
        // waiting for its schedule or backoff.
        assertTrue(sync.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
        assertTrue(sync.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));

        Context app = RuntimeEnvironment.getApplication();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Goal! Mandalay FC 2 - 0 Bago Rovers",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_pigeon, notification.getSmallIcon().getResId());
        // Tapping the notification must open GCMBaseActivity, read from the intent saved inside
        // its pending intent.
        assertEquals(GCMBaseActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
