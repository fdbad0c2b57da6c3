package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for game time rows: URIs and MIME types served by the provider.
 */
public class MNLData$GameTimes implements BaseColumns, MNLData$GameTimeColumns, MNLData$SyncColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("gametime").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.gametime";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.gametime";

    public static Uri buildGameTimeUri(String gametimeId) {
        return CONTENT_URI.buildUpon().appendPath(gametimeId).build();
    }

    /**
     * Index 1 follows "gametime". It throws on CONTENT_URI and returns "regdate" for
     * REGISTER_DATE_CONTENT_URI.
     */
    public static String getGameTimeId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
