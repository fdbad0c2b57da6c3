package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for player rows: URIs and MIME types served by the provider.
 */
public class MNLData$Players implements BaseColumns, MNLData$PlayerColumns, MNLData$SyncColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("player").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.player";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.player";

    /**
     * Puts the highest totalGoal first.
     */
    public static final String DEFAULT_SORT = TOTAL_GOAL + " DESC";

    public static Uri buildPlayerUri(String playerId) {
        return CONTENT_URI.buildUpon().appendPath(playerId).build();
    }

    /**
     * Index 1 follows "player". It throws on CONTENT_URI and returns "regdate" for
     * REGISTER_DATE_CONTENT_URI.
     */
    public static String getPlayerId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
