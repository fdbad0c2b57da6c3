/*
 * Holds one stadium record with a public name, city and serial number, plus getters for the
 * package-private sync state and deletion flag.
 */
package com.wellevex.mnllivescore.io.model;

/**
 * One stadium and its city.
 */
@SuppressWarnings({"unused","FieldCanBeLocal"})
public class Stadium {
    public String city;
    public String name;
    public int serialNo;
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
