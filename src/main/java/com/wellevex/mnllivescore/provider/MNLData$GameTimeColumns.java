package com.wellevex.mnllivescore.provider;

/**
 * Game time columns. The only link column uses the same string as in GameDetailColumns.
 */
interface MNLData$GameTimeColumns {
    String GAME_WEEK_DETAIL_SERIAL_NO = "gameWeekDetailSerialNo";
    String FH_START_TIME = "fHStartTime";
    String FH_END_TIME = "fHEndTime";
    String SH_START_TIME = "sHStartTime";
    String SH_END_TIME = "sHEndTime";
    String POSTPONE_TIME_PART = "postponeTimePart";
    String POSTPONE_TIME = "postponeTime";
}
