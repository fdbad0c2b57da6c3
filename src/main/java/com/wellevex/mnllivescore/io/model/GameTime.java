/*
 * Holds the timings of one game-week fixture as text: first-half and second-half start and end,
 * plus a postponement time and its part, keyed by gameWeekDetailSerialNo. The accessors only read
 * and write fields, with no parsing or checks, so each string keeps whatever format it was given.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class GameTime {
    public String fHEndTime;
    public String fHStartTime;
    public int gameWeekDetailSerialNo;
    public String postponeTime;
    public int postponeTimePart;
    // registerDate is a String here, unlike the long used in GameDetail and GameWeekDetail.
    public String registerDate;
    public String sHEndTime;
    public String sHStartTime;
    // Boxed Long, so it stays null until set and getSyncState can return null, and unboxing that
    // null into a long throws NullPointerException. It is package-private like deleted, so code in
    // other packages reaches both only through the accessors.
    Long syncState;
    boolean deleted;

    public String getFHEndTime() {
        return fHEndTime;
    }

    public String getFHStartTime() {
        return fHStartTime;
    }

    public int getGameWeekDetailSerialNo() {
        return gameWeekDetailSerialNo;
    }

    public String getPostponeTime() {
        return postponeTime;
    }

    public int getPostponeTimePart() {
        return postponeTimePart;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getSHEndTime() {
        return sHEndTime;
    }

    public String getSHStartTime() {
        return sHStartTime;
    }

    public Long getSyncState() {
        return syncState;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFHEndTime(String fHEndTime) {
        this.fHEndTime = fHEndTime;
    }

    public void setFHStartTime(String fHStartTime) {
        this.fHStartTime = fHStartTime;
    }

    public void setGameWeekDetailSerialNo(int gameWeekDetailSerialNo) {
        this.gameWeekDetailSerialNo = gameWeekDetailSerialNo;
    }

    public void setPostponeTime(String postponeTime) {
        this.postponeTime = postponeTime;
    }

    public void setPostponeTimePart(int postponeTimePart) {
        this.postponeTimePart = postponeTimePart;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSHEndTime(String sHEndTime) {
        this.sHEndTime = sHEndTime;
    }

    public void setSHStartTime(String sHStartTime) {
        this.sHStartTime = sHStartTime;
    }

    public void setSyncState(Long syncState) {
        this.syncState = syncState;
    }
}
