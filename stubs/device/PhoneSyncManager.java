// Stand-in for Android's sync manager's status calls, part of the phone (see Phone.java): Robolectric
// records sync requests but answers no pending query and keeps no status listener. Here a sync is
// pending from its request until Phone runs it, active while Phone runs it, and every listener
// hears each change. Registered for all runs in src/test/resources/robolectric.properties.
package device;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.SyncStatusObserver;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(ContentResolver.class)
public class PhoneSyncManager extends ShadowContentResolver {
    private static final List<SyncStatusObserver> listeners = new CopyOnWriteArrayList<SyncStatusObserver>();
    private static boolean active;

    @Implementation
    protected static void requestSync(Account account, String authority, Bundle extras) {
        ShadowContentResolver.requestSync(account, authority, extras);
        changed(ContentResolver.SYNC_OBSERVER_TYPE_PENDING);
    }

    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        return Phone.pending(account, authority) > 0;
    }

    @Implementation
    protected static boolean isSyncActive(Account account, String authority) {
        // Account and authority are ignored and one flag answers for every pair, whereas Android
        // answers per account and authority.
        return active;
    }

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        // The mask is ignored, whereas Android calls a listener only for the change types named in
        // its mask.
        listeners.add(callback);
        return callback;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
        listeners.remove(handle);
    }

    static void setActive(boolean isActive) {
        active = isActive;
        changed(ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE);
    }

    private static void changed(int which) {
        for (SyncStatusObserver listener : listeners) {
            listener.onStatusChanged(which);
        }
    }

    @Resetter
    public static void reset() {
        ShadowContentResolver.reset();
        listeners.clear();
        active = false;
    }
}
