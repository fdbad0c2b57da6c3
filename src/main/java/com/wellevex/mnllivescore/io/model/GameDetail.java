/*
 * Plain data holder for one in-game event record. Each getter returns its field and each setter
 * stores its argument unchanged, with no validation and no derived values. The fields are public,
 * so direct field access and the accessors read and write the same state. Events link to other
 * records through numeric serial numbers for an action, a game-week detail, a player and a team.
 * All fields are primitives or strings, so unset numbers read as 0 and unset flags read as false.
 */
package com.wellevex.mnllivescore.io.model;

import com.wellevex.mnllivescore.util.LogUtils;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class GameDetail {
    // Class-level constant computed once when the class loads and shared by all instances.
    private static final String TAG = LogUtils.makeLogTag(GameDetail.class);

    public int actionSerialNo;
    public String gameTime;
    public int gameWeekDetailSerialNo;
    public int playerSerialNo;
    // rawSerialNo, registerDate, serialNo and syncState are long, unlike the int reference ids
    // above, so they hold values beyond the int range.
    public long rawSerialNo;
    // Stored as a long here, while GameTime, Player and Team keep registerDate as a String, so
    // moving a value between them needs conversion.
    public long registerDate;
    public long serialNo;
    public long syncState;
    public int teamSerialNo;
    // gameTime, time and timePart are stored as given; nothing here parses them or checks that
    // they agree.
    public String time;
    public int timePart;
    // deleted and dirty are independent flags that both start false, and no code here ties them to
    // syncState.
    public boolean deleted;
    public boolean dirty;

    public int getActionSerialNo() {
        return actionSerialNo;
    }

    public String getGameTime() {
        return gameTime;
    }

    public int getGameWeekDetailSerialNo() {
        return gameWeekDetailSerialNo;
    }

    public int getPlayerSerialNo() {
        return playerSerialNo;
    }

    public long getRawSerialNo() {
        return rawSerialNo;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public long getSyncState() {
        return syncState;
    }

    public int getTeamSerialNo() {
        return teamSerialNo;
    }

    public String getTime() {
        return time;
    }

    public int getTimePart() {
        return timePart;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setActionSerialNo(int actionSerialNo) {
        this.actionSerialNo = actionSerialNo;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public void setGameWeekDetailSerialNo(int gameWeekDetailSerialNo) {
        this.gameWeekDetailSerialNo = gameWeekDetailSerialNo;
    }

    public void setPlayerSerialNo(int playerSerialNo) {
        this.playerSerialNo = playerSerialNo;
    }

    public void setRawSerialNo(long rawSerialNo) {
        this.rawSerialNo = rawSerialNo;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public void setSyncState(long syncState) {
        this.syncState = syncState;
    }

    public void setTeamSerialNo(int teamSerialNo) {
        this.teamSerialNo = teamSerialNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimePart(int timePart) {
        this.timePart = timePart;
    }
}
