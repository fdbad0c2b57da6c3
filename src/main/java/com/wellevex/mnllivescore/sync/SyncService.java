/*
 * Creates the sync adapter once per process and returns its binder to whatever binds to this
 * service.
 */
package com.wellevex.mnllivescore.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the app's one SyncAdapter; the sync manager binds here to run each sync.
 */
public class SyncService extends Service {
    private static final Object sSyncAdapterLock = new Object();
    /**
     * Static and built under the lock, so any number of service instances share one adapter. It
     * gets the application context, so it doesn't keep a service alive.
     */
    private static SyncAdapter sSyncAdapter = null;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                sSyncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return sSyncAdapter.getSyncAdapterBinder();
    }
}
