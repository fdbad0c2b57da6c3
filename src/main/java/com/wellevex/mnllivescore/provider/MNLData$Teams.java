package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for team rows: URIs and MIME types served by the provider.
 */
public class MNLData$Teams implements BaseColumns, MNLData$SyncColumns, MNLData$TeamColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("team").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.team";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.team";

    public static Uri buildTeamUri(String id) {
        return CONTENT_URI.buildUpon().appendPath(id).build();
    }

    /**
     * Index 1 follows "team". It throws on CONTENT_URI and returns "regdate" for
     * REGISTER_DATE_CONTENT_URI.
     */
    public static String getTeamId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
