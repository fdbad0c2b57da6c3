/*
 * Answers whether the running platform is at least a given API level.
 */
package com.wellevex.mnllivescore.util;

import android.os.Build;

/**
 * Platform version checks.
 */
public class UIUtils {

    private UIUtils() {
    }

    public static boolean hasFroyo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }
}
