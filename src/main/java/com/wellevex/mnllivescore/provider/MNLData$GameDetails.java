package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.List;

/**
 * Contract for game detail rows, including search URIs under the same path.
 */
public class MNLData$GameDetails implements BaseColumns, MNLData$GameDetailColumns, MNLData$SyncColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("gamedetail").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.gamedetail";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.gamedetail";

    /**
     * Orders events by time, earliest first.
     */
    public static final String DEFAULT_SORT = TIME + " ASC";

    public static Uri buildGameDetailUri(String gameDetailSerialNo) {
        return CONTENT_URI.buildUpon().appendPath(gameDetailSerialNo).build();
    }

    public static String getGameDetailSerialNo(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /**
     * appendPath encodes the query, so "a b" becomes search/a%20b, and getSearchQuery returns "a
     * b".
     */
    public static Uri buildSearchUri(String query) {
        return CONTENT_URI.buildUpon().appendPath("search").appendPath(query).build();
    }
    /**
     * This is also true for buildGameDetailUri("search"), so an id of "search" reads as a search.
     */
    public static boolean isSearchUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() >= 2 && "search".equals(pathSegments.get(1));
    }
    /**
     * Call only after isSearchUri. A URI without a third segment throws IndexOutOfBoundsException.
     */
    public static String getSearchQuery(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.get(2);
    }

}
