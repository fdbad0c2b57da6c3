package com.wellevex.mnllivescore.provider;

/**
 * Referee column names. Both strings recur in other tables.
 */
interface MNLData$RefereeColumns {
    String REFEREE_SERIAL_NO = "serialNo";
    String NAME = "name";
}
