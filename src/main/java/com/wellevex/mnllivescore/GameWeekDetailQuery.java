/*
 * Lists the columns for the game-week query and the cursor index of each one.
 */
package com.wellevex.mnllivescore;

interface GameWeekDetailQuery {

    /**
     * Columns to query; the index constants below point into this array.
     */
    String[] PROJECTION = { "GWD._id",
            "GWD.serialNo",
            "GWD.homeTeam",
            "T1.name",
            "GWD.awayTeam",
            "T2.name",
            "TG1.goalsFor+TG1.ownGoalsOfAgainstTeam",
            "TG2.goalsFor+TG2.ownGoalsOfAgainstTeam",
            "gameTime", "gameDate",
            "GWD.registerDate", "CS.name",
            "CS.serialNo" };

    /**
     * Each index must equal its column's place in PROJECTION; inserting a column means shifting
     * every later index.
     */
    int _ID = 0;
    int GAME_WEEK_DETAIL_SERIAL_NO = 1;

    int HOME_TEAM_ID = 2;
    int HOME_TEAM_NAME = 3;
    int AWAY_TEAM_ID = 4;
    int AWAY_TEAM_NAME = 5;
    /**
     * Each goal column is computed in the query as the team's own goals plus the opponent's own
     * goals.
     */
    int HOMETEAM_GOAL = 6;
    int AWAYTEAM_GOAL = 7;
    int GAME_TIME = 8;
    int GAME_DATE = 9;
    int REGISTER_DATE = 10;
    int CATEGORY_NAME = 11;
    int CATEGORY_SERIAL_NO = 12;
}
