package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for action rows: URIs and MIME types served by the provider.
 */
public class MNLData$Actions implements BaseColumns, MNLData$ActionColumns, MNLData$SyncColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("action").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.action";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.action";

    public static Uri buildActionUri(String actionId) {
        return CONTENT_URI.buildUpon().appendPath(actionId).build();
    }

    /**
     * Segment 0 is "action", so index 1 is the id. The bare CONTENT_URI throws
     * IndexOutOfBoundsException.
     */
    public static String getActionId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
