/*
 * Handles each incoming GCM message by requesting an immediate sync of the app's content and then
 * posting a notification with the message text. onMessageReceived reads the "message" extra and
 * calls triggerRefresh, which asks the sync framework for a manual, expedited sync for the account
 * from GenericAccountService. It then calls sendNotification, which builds a notification that
 * reopens GCMBaseActivity when tapped.
 */
package com.wellevex.mnllivescore.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.wellevex.mnllivescore.R;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    private static final String GROUP_KEY_ITA_MNL = "group_key_ita_mnl";
    /**
     * Create and show a simple notification containing the received GCM message.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message) {
        Intent intent = new Intent(this, GCMBaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the tap intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_pigeon)
                .setContentTitle("Myanmar Livescores Update")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setGroup(GROUP_KEY_ITA_MNL)
                .setGroupSummary(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 means each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void triggerRefresh() {
        Bundle b = new Bundle();
        // SYNC_EXTRAS_MANUAL makes the sync framework ignore the user's sync settings and backoff.
        // SYNC_EXTRAS_EXPEDITED places the request at the front of the queue.
        b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        ContentResolver.requestSync(GenericAccountService.GetAccount(), "com.wellevex.mnllivescore", b);

    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");

        triggerRefresh();

        // Show Notification
        sendNotification(message);
    }
}
