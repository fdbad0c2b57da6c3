package com.wellevex.mnllivescore.provider;

import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

/**
 * Helpers for managing {@link android.content.ContentProvider} MNL.
 *
 */
public class MNLData {

    /**
     * Must equal the authority the provider is registered under, or resolvers find no provider for
     * any URI built from BASE_CONTENT_URI.
     */
    public static final String CONTENT_AUTHORITY = "com.wellevex.mnllivescore";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    private static final String PATH_CATEGORY = "category";
    private static final String PATH_TEAM = "team";
    private static final String PATH_GAMETIME = "gametime";
    private static final String PATH_GAMEWEEKDETAIL = "gameweekdetail";
    private static final String PATH_REFEREE = "referee";
    private static final String PATH_STADIUM = "stadium";
    private static final String PATH_PLAYER = "player";
    private static final String PATH_ACTION = "action";
    private static final String PATH_GAMEDETAIL = "gamedetail";
    private static final String PATH_SEARCH = "search";
    private static final String PATH_REG_DATE = "regdate";
    private static final String PATH_SEARCH_SUGGEST = "search_suggest_query";
    public static final long UPDATED_UNKNOWN = -1;
    public static final long UPDATED_NEVER = -2;

    private MNLData() {
    }

    /**
     * Marks a URI as a sync-adapter call. hasCallerIsSyncAdapterParameter reads the same key back.
     */
    public static Uri addCallerIsSyncAdapterParameter(Uri uri) {
        return uri.buildUpon().appendQueryParameter(
                ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }

    /**
     * Only the exact string "true" counts. A missing parameter, "1" or "TRUE" yields false.
     */
    public static boolean hasCallerIsSyncAdapterParameter(Uri uri) {
        return TextUtils.equals("true",
                uri.getQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER));
    }
}
