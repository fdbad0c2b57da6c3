/*
 * Holds one squad member's profile and goal tally, linked to a team by teamSerialNo. Getters and
 * setters only copy values, so age, height, jerseyNo and totalGoal accept any int, negatives
 * included. Nothing here updates totalGoal from game events.
 */
package com.wellevex.mnllivescore.io.model;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class Player {

    public int age;
    public int height;
    public int jerseyNo;
    public String name;
    public String nationality;
    // registerDate is text here, not the long used by GameDetail.
    public String registerDate;
    // Both this serialNo and GameDetail.playerSerialNo are int, so the two can be compared
    // directly.
    public int serialNo;
    public int teamSerialNo;
    public int totalGoal;
    // Boxed Long that reads as null until set. It is package-private along with deleted, so other
    // packages go through getSyncState and isDeleted.
    Long syncState;
    boolean deleted;

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getJerseyNo() {
        return jerseyNo;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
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

    public int getTeamSerialNo() {
        return teamSerialNo;
    }

    public int getTotalGoal() {
        return totalGoal;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setJerseyNo(int jerseyNo) {
        this.jerseyNo = jerseyNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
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

    public void setTeamSerialNo(int teamSerialNo) {
        this.teamSerialNo = teamSerialNo;
    }

    public void setTotalGoal(int totalGoal) {
        this.totalGoal = totalGoal;
    }
}
