package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for referee rows: URIs and MIME types served by the provider.
 */
public class MNLData$Referees implements BaseColumns, MNLData$RefereeColumns, MNLData$SyncColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("referee").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.referee";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.referee";

    public static Uri buildRefereeUri(String refereeId) {
        return CONTENT_URI.buildUpon().appendPath(refereeId).build();
    }

    /**
     * Index 1 follows "referee". It throws on CONTENT_URI and returns "regdate" for
     * REGISTER_DATE_CONTENT_URI.
     */
    public static String getRefereeId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
