package com.wellevex.mnllivescore.provider;

/**
 * Player column names. "serialNo" and "name" recur in other tables.
 */
interface MNLData$PlayerColumns {
    String PLAYER_SERIAL_NO = "serialNo";
    String TEAM_SERIAL_NO = "teamSerialNo";
    String NAME = "name";
    String AGE = "age";
    String NATIONALITY = "nationality";
    String HEIGHT = "height";
    String TOTAL_GOAL = "totalGoal";
}
