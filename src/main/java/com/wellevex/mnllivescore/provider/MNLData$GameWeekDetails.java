package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.List;

/**
 * Contract for game week detail rows, including search URIs under the same path.
 */
public class MNLData$GameWeekDetails implements BaseColumns, MNLData$GameWeekDetailColumns, MNLData$SyncColumns {
    public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("gameweekdetail").build();
    public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
            .appendPath("regdate")
            .build();

    public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.gameweekdetail";
    public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.gameweekdetail";

    /**
     * Column refs carry the GWD alias, so only queries naming the table GWD can use this sort.
     * Both keys sort ascending.
     */
    public static final String DEFAULT_SORT = "GWD." + GAME_DATE + " ,GWD." + FK_CATEGORY;

    public static Uri buildGameWeekDetailUri(String gameWeekDetailSerialNo) {
        return CONTENT_URI.buildUpon().appendPath(gameWeekDetailSerialNo).build();
    }

    public static String getGameWeekDetailSerialNo(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /**
     * appendPath encodes the query, so "x/y" becomes search/x%2Fy and still reads back as one
     * segment.
     */
    public static Uri buildSearchUri(String query) {
        return CONTENT_URI.buildUpon().appendPath("search").appendPath(query).build();
    }
    /**
     * This is also true for buildGameWeekDetailUri("search"), so an id of "search" reads as a
     * search.
     */
    public static boolean isSearchUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.size() >= 2 && "search".equals(pathSegments.get(1));
    }
    /**
     * Call only after isSearchUri. A missing third segment throws IndexOutOfBoundsException.
     */
    public static String getSearchQuery(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        return pathSegments.get(2);
    }

}
