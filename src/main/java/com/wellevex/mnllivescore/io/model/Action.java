/*
 * Holds one event type as the server describes it: public fields for its data, and sync
 * bookkeeping fields exposed only through getters.
 */
package com.wellevex.mnllivescore.io.model;

/**
 * One match event type: goals for this side or the other, and the image a timeline shows for it.
 */
@SuppressWarnings({"unused","FieldCanBeLocal"})
public class Action {
    public int actionOtherSide;
    public int actionThisSide;
    public String description;
    public String imageName;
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
