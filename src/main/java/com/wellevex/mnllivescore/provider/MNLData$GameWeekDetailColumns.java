package com.wellevex.mnllivescore.provider;

/**
 * GAME_WEEK_DETAIL_SERIAL_NO is "serialNo" here, unlike the other interfaces. FK_CATEGORY and
 * TeamColumns.FK_CATEGORY share "category".
 */
interface MNLData$GameWeekDetailColumns {
    String GAME_WEEK_DETAIL_SERIAL_NO = "serialNo";
    String FK_CATEGORY = "category";
    String FK_GAME_WEEK_SERIAL_NO = "gameWeekSerialNo";
    String HOME_TEAM = "homeTeam";
    String AWAY_TEAM = "awayTeam";
    String GAME_DATE = "gameDate";
    String GAME_TIME = "gameTime";
    String STADIUM = "stadium";
    String REFEREE = "referee";
    String HOME_WIN_VOTE = "homeWinVote";
    String AWAY_WIN_VOTE = "awayWinVote";
    String DRAW_VOTE = "drawVote";
    String REGISTER_DATE = "registerDate";
}
