/*
 * Describes one fixture in a game week: home and away team ids and goals, vote counts for a home
 * win, a draw and an away win, and ids for category, referee and stadium. The kick-off appears
 * both as the gameDate and gameTime strings and as separate day, month, year, hour and minute
 * strings. Every setter stores its value independently, so nothing here keeps those forms in
 * agreement. The accessors do no validation, so int fields default to 0 and strings default to
 * null.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings("unused")
public class GameWeekDetail{

    /**
     * The team, category, referee and stadium fields are int ids pointing to other records, not
     * objects, and an unset id reads as 0.
     */
    public int awayTeam;
    public int awayTeamGoal;
    /**
     * The three vote counts are stored separately and no total or share is computed here. For
     * example, 12 home, 3 draw and 5 away votes give a home share of 12/20 only if a caller works
     * it out.
     */
    public int awayWinVote;
    public int category;
    /**
     * day, month, year, hour and minute are Strings, so a value such as "07" keeps its leading
     * zero, and compareTo orders them as text rather than as numbers.
     */
    public String day;
    public int drawVote;
    public String gameDate;
    public String gameTime;
    public int gameWeekSerialNo;
    public int homeTeam;
    public int homeTeamGoal;
    public int homeWinVote;
    public String hour;
    public String minute;
    public String month;
    public int referee;
    /**
     * registerDate and serialNo are long, while the reference ids in this class are int.
     */
    public long registerDate;
    public long serialNo;
    public int stadium;
    /**
     * Boxed and package-private: getSyncState returns null until setSyncState is called, and code
     * outside this package reaches syncState and deleted only through their accessors.
     */
    Long syncState;
    boolean deleted;
    public String year;

    public int getAwayTeam() {
        return awayTeam;
    }

    public int getAwayTeamGoal() {
        return awayTeamGoal;
    }

    public int getAwayWinVote() {
        return awayWinVote;
    }

    public int getCategory() {
        return category;
    }

    public String getDay() {
        return day;
    }

    public int getDrawVote() {
        return drawVote;
    }

    public String getGameDate() {
        return gameDate;
    }

    public String getGameTime() {
        return gameTime;
    }

    public int getGameWeekSerialNo() {
        return gameWeekSerialNo;
    }

    public int getHomeTeam() {
        return homeTeam;
    }

    public int getHomeTeamGoal() {
        return homeTeamGoal;
    }

    public int getHomeWinVote() {
        return homeWinVote;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getMonth() {
        return month;
    }

    public int getReferee() {
        return referee;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public int getStadium() {
        return stadium;
    }

    public Long getSyncState() {
        return syncState;
    }

    public String getYear() {
        return year;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAwayTeam(int awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setAwayTeamGoal(int awayTeamGoal) {
        this.awayTeamGoal = awayTeamGoal;
    }

    public void setAwayWinVote(int awayWinVote) {
        this.awayWinVote = awayWinVote;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDrawVote(int drawVote) {
        this.drawVote = drawVote;
    }

    public void setGameDate(String gameDate) {
        this.gameDate = gameDate;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public void setGameWeekSerialNo(int gameWeekSerialNo) {
        this.gameWeekSerialNo = gameWeekSerialNo;
    }

    public void setHomeTeam(int homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHomeTeamGoal(int homeTeamGoal) {
        this.homeTeamGoal = homeTeamGoal;
    }

    public void setHomeWinVote(int homeWinVote) {
        this.homeWinVote = homeWinVote;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setReferee(int referee) {
        this.referee = referee;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public void setStadium(int stadium) {
        this.stadium = stadium;
    }

    public void setSyncState(Long syncState) {
        this.syncState = syncState;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
