package com.wellevex.mnllivescore.provider;

/**
 * Stadium column names. "serialNo" and "name" recur in other tables.
 */
interface MNLData$StadiumColumns {
    String STADIUM_SERIAL_NO = "serialNo";
    String NAME = "name";
    String CITY = "city";
}
