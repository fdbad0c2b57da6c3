package com.wellevex.mnllivescore.provider;

/**
 * Here GAME_WEEK_DETAIL_SERIAL_NO is "gameWeekDetailSerialNo", while the same constant name means
 * "serialNo" in GameWeekDetailColumns.
 */
interface MNLData$GameDetailColumns {
    String GAME_DETAIL_SERIAL_NO = "serialNo";
    String TEAM_SERIAL_NO = "teamSerialNo";
    String GAME_WEEK_DETAIL_SERIAL_NO = "gameWeekDetailSerialNo";
    String ACTION_SERIAL_NO = "actionSerialNo";
    String GAME_TIME = "gameTime";
    String TIME_PART = "timePart";
    String TIME = "time";
    String PLAYER_SERIAL_NO = "playerSerialNo";
}
