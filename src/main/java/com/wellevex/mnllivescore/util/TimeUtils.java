/*
 * Normalises server timestamps to minute precision.
 */
package com.wellevex.mnllivescore.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Date helpers for the game dates the server sends.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Turns a stored gameDate such as "2016-03-05 15:30:00" into "2016-03-05 15:30", the form the
     * lists parse back. A value that does not start with a date and time comes back unchanged.
     */
    public static String parseTimestamp(String timestamp) {
        // Makes a new formatter per call, since SimpleDateFormat instances are not thread-safe.
        // Parse and format both use the default zone, so the clock time comes back unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.format(format.parse(timestamp));
        } catch (ParseException e) {
            return timestamp;
        }
    }
}
