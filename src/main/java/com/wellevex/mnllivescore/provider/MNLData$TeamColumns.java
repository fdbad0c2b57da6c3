package com.wellevex.mnllivescore.provider;

/**
 * GROUP maps to "tGroup" because GROUP is an SQL keyword and would need quoting.
 */
interface MNLData$TeamColumns {
    String TEAM_SERIAL_NO = "serialNo";
    String NAME = "name";
    String AVG_HEIGHT = "avgHeight";
    String AVG_AGE = "avgAge";
    String FK_CATEGORY = "category";
    String GROUP = "tGroup";
    String COACH = "coach";
}
