package com.wellevex.mnllivescore.provider;

/**
 * Public column inherited by every contract class shown here.
 */
public interface MNLData$SyncColumns {
    /** Generic sync state column */
    String SYNC_STATE = "syncState";
}
