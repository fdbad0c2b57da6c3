package com.wellevex.mnllivescore.provider;

/**
 * These names must match the literal names in MNLDatabase's SQL exactly; nothing checks this when
 * compiling.
 */
public interface MNLDatabase$Tables {
        
        String SEARCH_SUGGEST = "search_suggest";
        
        String GAME_WEEK_DETAIL = "GameWeekDetail";
        String PLAYER = "Player";
        String ACTION = "Action";
        String TEAM = "Team";
        String GAME_DETAIL = "GameDetail";
        String GAME_TIME = "GameTime";
        String TEAM_GAME = "TeamGame";
        String STADIUM = "Stadium";
        String REFEREE = "Referee";
        String CATEGORY = "Category";
        
        
        /**
         * Aliases used inside the join strings below. Queries over a join must qualify columns
         * with them, as in TM.serialNo.
         */
        String GAME_WEEK_DETAIL_SHORT = "GWD";
        String PLAYER_SHORT = "PLY";
        String ACTION_SHORT = "ACT";
        String TEAM_SHORT = "TM";
        String GAME_DETAIL_SHORT = "GD";
        String GAME_TIME_SHORT = "GT";
        String TEAM_GAME_SHORT = "TG";
        String STADIUM_SHORT = "SS";
        String REFEREE_SHORT = "RS";
        String CATEGORY_SHORT = "CS";
        String GAME_WEEK_SHORT = "GW";
        
        /**
         * Team and TeamGame appear twice in one join, so home and away each need their own alias.
         */
        String TEAM_SHORT1 = "T1";
        String TEAM_SHORT2 = "T2";
        String TEAM_GAME_SHORT1 = "TG1";
        String TEAM_GAME_SHORT2 = "TG2";

        /**
         * Returns one row per TeamGame row of a team. A team with no games still appears once,
         * with null TeamGame columns.
         */
        String TEAM_JOIN_TEAMGAME = "Team as TM"
        + " LEFT OUTER JOIN TeamGame as TG ON TM.serialNo=TG.team"
        + " LEFT OUTER JOIN Category as CS ON TM.category=CS.serialNo";
        
        String PLAYER_JOIN_TEAM = "Player as PLY"
                + " LEFT OUTER JOIN Team as TM ON PLY.teamSerialNo=TM.serialNo";
        
        String GAMEDETAIL_JOIN_ACTION = "GameDetail as GD"
                + " LEFT OUTER JOIN Player as PLY ON GD.playerSerialNo=PLY.serialNo"
                + " LEFT OUTER JOIN Action as ACT ON GD.actionSerialNo=ACT.serialNo"
                +" LEFT OUTER JOIN GameWeekDetail as GWD ON GD.gameWeekDetailSerialNo=GWD.serialNo";
        
        String GAMEWEEKDETAIL_JOIN_GAMEINFO ="GameWeekDetail as GWD"
                +" LEFT OUTER JOIN Referee as RS ON GWD.referee=RS.serialNo"
                +" LEFT OUTER JOIN Stadium as SS ON GWD.stadium=SS.serialNo"
                +" LEFT OUTER JOIN Team as T1 ON GWD.homeTeam=T1.serialNo"
                +" LEFT OUTER JOIN Team as T2 ON GWD.awayTeam=T2.serialNo";
        
        /**
         * TG1 is the home side's TeamGame row and TG2 the away side's. Each joins on game and team
         * because every game has two rows.
         */
        String GAMEWEEK_JOIN_GAMEWEEKDETAIL ="GameWeekDetail as GWD"
                +" LEFT OUTER JOIN Category as CS ON GWD.category=CS.serialNo"
                +" LEFT OUTER JOIN Team as T1 ON GWD.homeTeam=T1.serialNo"
                +" LEFT OUTER JOIN Team as T2 ON GWD.awayTeam=T2.serialNo"
                +" LEFT OUTER JOIN TeamGame as TG1 ON GWD.serialNo=TG1.gameWeekDetailSerialNo AND GWD.homeTeam=TG1.team"
                +" LEFT OUTER JOIN TeamGame as TG2 ON GWD.serialNo=TG2.gameWeekDetailSerialNo AND GWD.awayTeam=TG2.team";
        
        /**
         * Must equal the trigger names created in onCreate and dropped in onUpgrade.
         */
        String TRIGGER_TG_INSERT_WHEN_GWD_INSERT = "TeamGameTriggerWhenGWDInsert";
        String TRIGGER_PLAYER_UPDATE_WHEN_GD_INSERT = "PlayerTriggerWhenGDInsert";
        String TRIGGER_TG_UPDATE_WHEN_GD_INSERT = "TeamGameTriggerWhenGDInsert";
        String TRIGGER_PLAYER_UPDATE_WHEN_GD_DELETE = "PlayerTriggerWhenGDDelete";
        String TRIGGER_TG_UPDATE_WHEN_GD_DELETE = "TeamGameTriggerWhenGDDelete";
        String TRIGGER_TG_UPDATE_WHEN_GAME_END_INSERT_FT = "TeamGameTriggerWhenGameEndInsertFT";
        String TRIGGER_TG_UPDATE_WHEN_GAME_END_DELETE_LV = "TeamGameTriggerWhenGameEndDeleteLV";
        String TRIGGER_TG_UPDATE_WHEN_GAME_START_INSERT_LV = "TeamGameTriggerWhenGameStartInsertLV";
        String TRIGGER_TG_UPDATE_WHEN_GAME_START_DELETE_NP = "TeamGameTriggerWhenGameStartDeleteNP";

}
