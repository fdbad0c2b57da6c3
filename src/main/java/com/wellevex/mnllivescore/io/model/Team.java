/*
 * Holds one team's profile and its row in the season table: coach, name, group, category, average
 * age and height, and cumulative game and goal totals. Every setter stores its argument as given,
 * so the totals are independent fields. Played games, points and goal difference are not
 * recomputed from wins, draws and losses here. The fields are public, so code can bypass the
 * accessors and still see the same values.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class Team {
    // The averages are float, so they can carry fractions such as 24.5, unlike the int age and
    // height on Player. Nothing here computes them from Player values.
    public float avgAge;
    public float avgHeight;
    public int category;
    public String coach;
    public String name;
    public String registerDate;
    public int serialNo;
    // tGroup is a free-form String, exposed through getTGroup and setTGroup with a capital T.
    public String tGroup;
    // The totals are independent ints. For example, 5 wins, 2 draws and 1 loss do not set
    // totalPlayedGames to 8 or give totalPoints any value unless a caller does so.
    public int totalGameDraw;
    public int totalGameLost;
    public int totalGameWin;
    // Goal difference is not stored, so a caller computes totalGoalsFor minus totalGoalsAgainst,
    // for example 14 - 9 = 5.
    public int totalGoalsAgainst;
    public int totalGoalsFor;
    public int totalPlayedGames;
    public int totalPoints;
    // Boxed Long that stays null until setSyncState runs. It is package-private like deleted.
    Long syncState;
    boolean deleted;

    public float getAvgAge() {
        return avgAge;
    }

    public float getAvgHeight() {
        return avgHeight;
    }

    public int getCategory() {
        return category;
    }

    public String getCoach() {
        return coach;
    }

    public String getName() {
        return name;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public Long getSyncState() {
        return syncState;
    }

    public String getTGroup() {
        return tGroup;
    }

    public int getTotalGameDraw() {
        return totalGameDraw;
    }

    public int getTotalGameLost() {
        return totalGameLost;
    }

    public int getTotalGameWin() {
        return totalGameWin;
    }

    public int getTotalGoalsAgainst() {
        return totalGoalsAgainst;
    }

    public int getTotalGoalsFor() {
        return totalGoalsFor;
    }

    public int getTotalPlayedGames() {
        return totalPlayedGames;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAvgAge(float avgAge) {
        this.avgAge = avgAge;
    }

    public void setAvgHeight(float avgHeight) {
        this.avgHeight = avgHeight;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public void setSyncState(Long syncState) {
        this.syncState = syncState;
    }

    public void setTGroup(String tGroup) {
        this.tGroup = tGroup;
    }

    public void setTotalGameDraw(int totalGameDraw) {
        this.totalGameDraw = totalGameDraw;
    }

    public void setTotalGameLost(int totalGameLost) {
        this.totalGameLost = totalGameLost;
    }

    public void setTotalGameWin(int totalGameWin) {
        this.totalGameWin = totalGameWin;
    }

    public void setTotalGoalsAgainst(int totalGoalsAgainst) {
        this.totalGoalsAgainst = totalGoalsAgainst;
    }

    public void setTotalGoalsFor(int totalGoalsFor) {
        this.totalGoalsFor = totalGoalsFor;
    }

    public void setTotalPlayedGames(int totalPlayedGames) {
        this.totalPlayedGames = totalPlayedGames;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }
}
