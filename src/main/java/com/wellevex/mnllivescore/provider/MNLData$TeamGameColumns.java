package com.wellevex.mnllivescore.provider;

/**
 * Constant names differ from their strings. BONUSGOALS reads "ownGoalsOfAgainstTeam", and
 * BONUSGOALSFORAGAINSTTEAM reads "ownGoalsOfMyTeam".
 */
interface MNLData$TeamGameColumns {
    String TEAM = "team";
    String GAME_WEEK_DETAIL_SERIAL_NO = "gameWeekDetailSerialNo";
    String AGAINST_TEAM = "againstTeam";
    String GOALSFOR = "goalsFor";
    String GOALSAGAINST = "goalsAgainst";
    String BONUSGOALS = "ownGoalsOfAgainstTeam";
    String BONUSGOALSFORAGAINSTTEAM = "ownGoalsOfMyTeam";
    String FINISH = "finishGame";
}
