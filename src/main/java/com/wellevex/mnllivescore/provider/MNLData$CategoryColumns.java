package com.wellevex.mnllivescore.provider;

/**
 * Category column names. "serialNo" and "name" recur in other tables, so joins need table
 * prefixes.
 */
interface MNLData$CategoryColumns {
    String CATEGORY_SERIAL_NO = "serialNo";
    String NAME = "name";
    String FAVORITE = "favorite";
    String TYPE = "type";
}
