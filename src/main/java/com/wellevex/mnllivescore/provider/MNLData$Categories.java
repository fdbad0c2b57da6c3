package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for category rows: URIs and MIME types served by the provider.
 */
public class MNLData$Categories implements BaseColumns, MNLData$SyncColumns, MNLData$CategoryColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("category").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.category";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.category";

    public static Uri buildCategoryUri(String categoryId) {
        return CONTENT_URI.buildUpon().appendPath(categoryId).build();
    }

    /**
     * Index 1 follows "category". It throws on CONTENT_URI and returns "regdate" for
     * REGISTER_DATE_CONTENT_URI.
     */
    public static String getCategoryId(Uri uri) {
        return uri.getPathSegments().get(1);
    }
}
