/*
 * Holds one referee's record; only its name and serial number are public fields, and its sync
 * state and deletion flag are read through getters.
 */
package com.wellevex.mnllivescore.io.model;

/**
 * One referee.
 */
@SuppressWarnings({"unused","FieldCanBeLocal"})
public class Referee {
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
