/*
 * Holds one competition record with public data fields; its sync state and deletion flag are
 * package-private and read through getters.
 */
package com.wellevex.mnllivescore.io.model;

/**
 * One league or cup; type is the server's kind of competition.
 */
@SuppressWarnings({"unused","FieldCanBeLocal"})
public class Category {
    public String name;
    public int serialNo;
    public int type;
    Long syncState;
    boolean deleted;

    public int getSerialNo() {
        return serialNo;
    }

    public Long getSyncState() {
        return syncState;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
