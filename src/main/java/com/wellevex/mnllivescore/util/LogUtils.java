/*
 * Builds per-class tags and wraps android.util.Log. Verbose and debug output is skipped unless
 * BuildConfig.DEBUG is set; warnings and errors always go out.
 */
package com.wellevex.mnllivescore.util;

import android.util.Log;

/**
 * Log helpers: one tag per class, with debug and verbose lines written only in debug builds.
 */
public class LogUtils {
    private static final String LOG_PREFIX = "mnl_";
    // Log.isLoggable rejects tags longer than 23 characters.
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private LogUtils() {
    }

    public static String makeLogTag(Class cls) {
        String tag = LOG_PREFIX + cls.getSimpleName();
        // The prefix takes 4 characters, so simple names longer than 19 are cut: a 25-character
        // name yields a 23-character tag that ends mid-name.
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }

    public static void LOGD(final String tag, String message) {
        if (com.wellevex.mnllivescore.BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void LOGV(final String tag, String message) {
        if (com.wellevex.mnllivescore.BuildConfig.DEBUG) {
            Log.v(tag, message);
        }
    }

    public static void LOGW(final String tag, String message) {
        Log.w(tag, message);
    }

    public static void LOGE(final String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
