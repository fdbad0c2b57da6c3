/*
 * Defines the contract for the app's content provider under the authority
 * com.wellevex.mnllivescore. Each public nested class gathers, for one data set, its column names
 * (inherited from a package-private column interface plus BaseColumns and SyncColumns), its
 * collection URI and regdate URI, and its directory and item MIME types. Most classes also have
 * helpers that build an item URI and read its id back from path segment 1. Callers build a URI
 * here and pass it to a ContentResolver, and the provider parses the same segments with the
 * matching get and search helpers. Every field is static final, so no mutable state is shared.
 */
package com.wellevex.mnllivescore.provider;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.List;

/**
 * Helpers for managing {@link android.content.ContentProvider} MNL.
 *
 */
public class MNLData {

    /**
     * ContentResolver routes these URIs by authority, so this value has to match the authority the
     * provider is declared under.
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
    /**
     * Two distinct negative markers, -1 and -2, which a caller can tell apart from each other and
     * from zero or positive values.
     */
    public static final long UPDATED_UNKNOWN = -1;
    public static final long UPDATED_NEVER = -2;

    /**
     * Private constructor, because the class only holds static members.
     */
    private MNLData() {
    }

    public static Uri addCallerIsSyncAdapterParameter(Uri uri) {
        return uri.buildUpon().appendQueryParameter(
                ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
    }

    /**
     * getQueryParameter returns null when the parameter is absent, and TextUtils.equals accepts
     * that null, so such a URI yields false. The match is exact, so values like TRUE or 1 also
     * yield false.
     */
    public static boolean hasCallerIsSyncAdapterParameter(Uri uri) {
        return TextUtils.equals("true",
                uri.getQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER));
    }

    /**
     * Interface fields are implicitly public static final, and the public classes below inherit
     * them, for example Actions.NAME. Several interfaces map their own key to the same column
     * string serialNo, while columns that refer to other sets use prefixed strings such as
     * teamSerialNo.
     */
    interface ActionColumns {
        String ACTION_OTHER_SIDE = "actionOtherSide";
        String NAME = "name";
        String IMAGE_NAME = "imageName";
        String DESCRIPTION = "description";
        String ACTION_SERIAL_NO = "serialNo";
        String ACTION_THIS_SIDE = "actionThisSide";
    }

    interface CategoryColumns {
        String CATEGORY_SERIAL_NO = "serialNo";
        String NAME = "name";
        String FAVORITE = "favorite";
        String TYPE = "type";
    }

    /**
     * teamSerialNo, gameWeekDetailSerialNo, actionSerialNo and playerSerialNo are plain column
     * names; nothing here ties them to the other sets' serialNo values.
     */
    interface GameDetailColumns {
        String GAME_DETAIL_SERIAL_NO = "serialNo";
        String TEAM_SERIAL_NO = "teamSerialNo";
        String GAME_WEEK_DETAIL_SERIAL_NO = "gameWeekDetailSerialNo";
        String ACTION_SERIAL_NO = "actionSerialNo";
        String GAME_TIME = "gameTime";
        String TIME_PART = "timePart";
        String TIME = "time";
        String PLAYER_SERIAL_NO = "playerSerialNo";
    }

    interface GameTimeColumns {
        String GAME_WEEK_DETAIL_SERIAL_NO = "gameWeekDetailSerialNo";
        String FH_START_TIME = "fHStartTime";
        String FH_END_TIME = "fHEndTime";
        String SH_START_TIME = "sHStartTime";
        String SH_END_TIME = "sHEndTime";
        String POSTPONE_TIME_PART = "postponeTimePart";
        String POSTPONE_TIME = "postponeTime";
    }

    interface GameWeekDetailColumns {
        String GAME_WEEK_DETAIL_SERIAL_NO = "serialNo";
        /**
         * Resolves to the column string category, the same string TeamColumns.FK_CATEGORY uses.
         */
        String FK_CATEGORY = "category";
        String FK_GAME_WEEK_SERIAL_NO = "gameWeekSerialNo";
        String HOME_TEAM = "homeTeam";
        String AWAY_TEAM = "awayTeam";
        String GAME_DATE = "gameDate";
        String GAME_TIME = "gameTime";
        String STADIUM = "stadium";
        String REFEREE = "referee";
        String HOME_WIN_VOTE = "homeWinVote";
        String AWAY_WIN_VOTE = "awayWinVote";
        String DRAW_VOTE = "drawVote";
        String REGISTER_DATE = "registerDate";
    }

    interface PlayerColumns {
        String PLAYER_SERIAL_NO = "serialNo";
        String TEAM_SERIAL_NO = "teamSerialNo";
        String NAME = "name";
        String AGE = "age";
        String NATIONALITY = "nationality";
        String HEIGHT = "height";
        String TOTAL_GOAL = "totalGoal";
    }

    interface RefereeColumns {
        String REFEREE_SERIAL_NO = "serialNo";
        String NAME = "name";
    }

    interface StadiumColumns {
        String STADIUM_SERIAL_NO = "serialNo";
        String NAME = "name";
        String CITY = "city";
    }

    /**
     * Public, unlike the other column interfaces, and implemented by every table class here, so
     * each one exposes SYNC_STATE.
     */
    public interface SyncColumns {
        /** Generic sync state column */
        String SYNC_STATE = "syncState";
    }

    interface TeamColumns {
        String TEAM_SERIAL_NO = "serialNo";
        String NAME = "name";
        String AVG_HEIGHT = "avgHeight";
        String AVG_AGE = "avgAge";
        String FK_CATEGORY = "category";
        /**
         * Queries and cursors see only the string tGroup, not the constant name GROUP.
         */
        String GROUP = "tGroup";
        String COACH = "coach";
    }

    interface TeamGameColumns {
        String TEAM = "team";
        String GAME_WEEK_DETAIL_SERIAL_NO = "gameWeekDetailSerialNo";
        String AGAINST_TEAM = "againstTeam";
        String GOALSFOR = "goalsFor";
        String GOALSAGAINST = "goalsAgainst";
        /**
         * Code sees only the strings, so BONUSGOALS is the column ownGoalsOfAgainstTeam and
         * BONUSGOALSFORAGAINSTTEAM is ownGoalsOfMyTeam.
         */
        String BONUSGOALS = "ownGoalsOfAgainstTeam";
        String BONUSGOALSFORAGAINSTTEAM = "ownGoalsOfMyTeam";
        String FINISH = "finishGame";
    }

    public static class Actions implements BaseColumns, ActionColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("action").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        /**
         * The standard prefixes give vnd.android.cursor.dir/vnd.wellevex.mnllivescore.action for
         * collections and vnd.android.cursor.item/... for single rows, which is the usual pair a
         * provider returns from getType.
         */
        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.action";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.action";

        /**
         * Appends the id as the second path segment, so actionId 7 gives .../action/7. Uri.Builder
         * percent-encodes the segment, so characters such as / or spaces stay inside that one
         * segment.
         */
        public static Uri buildActionUri(String actionId) {
            return CONTENT_URI.buildUpon().appendPath(actionId).build();
        }

        /**
         * The reverse of buildActionUri: .../action/7 has segments [action, 7] and returns 7. On
         * REGISTER_DATE_CONTENT_URI it returns regdate. On the bare CONTENT_URI, which has one
         * segment, get(1) throws IndexOutOfBoundsException.
         */
        public static String getActionId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Uses the same layout as Actions, with the path category and its own MIME types.
     */
    public static class Categories implements BaseColumns, SyncColumns, CategoryColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("category").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.category";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.category";

        public static Uri buildCategoryUri(String categoryId) {
            return CONTENT_URI.buildUpon().appendPath(categoryId).build();
        }

        public static String getCategoryId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Uses the same layout as Actions, with the path gamedetail, plus a default sort order and
     * search URIs.
     */
    public static class GameDetails implements BaseColumns, GameDetailColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("gamedetail").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.gamedetail";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.gamedetail";

        /**
         * Resolves to time ASC, so game details come back in ascending order of the time column.
         */
        public static final String DEFAULT_SORT = TIME + " ASC";

        public static Uri buildGameDetailUri(String gameDetailSerialNo) {
            return CONTENT_URI.buildUpon().appendPath(gameDetailSerialNo).build();
        }

        public static String getGameDetailSerialNo(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * Places a literal search segment before the query, so the query goal gives
         * .../gamedetail/search/goal, and the whole query is encoded into segment 2.
         */
        public static Uri buildSearchUri(String query) {
            return CONTENT_URI.buildUpon().appendPath("search").appendPath(query).build();
        }
        /**
         * Reads segment 1, the same slot getGameDetailSerialNo reads, so test this first.
         * Otherwise a search URI yields the serial number search, and a real serial number equal
         * to search would be taken for a search.
         */
        public static boolean isSearchUri(Uri uri) {
            List<String> pathSegments = uri.getPathSegments();
            return pathSegments.size() >= 2 && "search".equals(pathSegments.get(1));
        }
        /**
         * Returns decoded segment 2 and needs at least three segments. isSearchUri only checks for
         * two, so .../gamedetail/search with no query passes it and still throws
         * IndexOutOfBoundsException here.
         */
        public static String getSearchQuery(Uri uri) {
            List<String> pathSegments = uri.getPathSegments();
            return pathSegments.get(2);
        }

    }

    /**
     * Uses the same layout as Actions, with the path gametime; the item segment is read back by
     * getGameTimeId.
     */
    public static class GameTimes implements BaseColumns, GameTimeColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("gametime").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.gametime";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.gametime";

        public static Uri buildGameTimeUri(String gametimeId) {
            return CONTENT_URI.buildUpon().appendPath(gametimeId).build();
        }

        public static String getGameTimeId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    public static class GameWeekDetails implements BaseColumns, GameWeekDetailColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("gameweekdetail").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.gameweekdetail";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.gameweekdetail";

        /**
         * Resolves to GWD.gameDate ,GWD.category, both ascending by default, so it only works in a
         * query that gives the game-week-detail table the alias GWD.
         */
        public static final String DEFAULT_SORT = "GWD." + GAME_DATE + " ,GWD." + FK_CATEGORY;

        public static Uri buildGameWeekDetailUri(String gameWeekDetailSerialNo) {
            return CONTENT_URI.buildUpon().appendPath(gameWeekDetailSerialNo).build();
        }

        public static String getGameWeekDetailSerialNo(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        /**
         * Uses the same search scheme as GameDetails, giving .../gameweekdetail/search/<query>, so
         * check isSearchUri before reading segment 1 as a serial number.
         */
        public static Uri buildSearchUri(String query) {
            return CONTENT_URI.buildUpon().appendPath("search").appendPath(query).build();
        }
        public static boolean isSearchUri(Uri uri) {
            List<String> pathSegments = uri.getPathSegments();
            return pathSegments.size() >= 2 && "search".equals(pathSegments.get(1));
        }
        public static String getSearchQuery(Uri uri) {
            List<String> pathSegments = uri.getPathSegments();
            return pathSegments.get(2);
        }

    }

    /**
     * Uses the same layout as Actions, with the path player.
     */
    public static class Players implements BaseColumns, PlayerColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("player").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.player";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.player";

        /**
         * Resolves to totalGoal DESC, so players with the most goals come first.
         */
        public static final String DEFAULT_SORT = TOTAL_GOAL + " DESC";

        public static Uri buildPlayerUri(String playerId) {
            return CONTENT_URI.buildUpon().appendPath(playerId).build();
        }

        public static String getPlayerId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Uses the same layout as Actions, with the path referee.
     */
    public static class Referees implements BaseColumns, RefereeColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("referee").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.referee";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.referee";

        public static Uri buildRefereeUri(String refereeId) {
            return CONTENT_URI.buildUpon().appendPath(refereeId).build();
        }

        public static String getRefereeId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * Uses the same layout as Actions, with the path stadium.
     */
    public static class Stadiums implements BaseColumns, StadiumColumns, SyncColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("stadium").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.stadium";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.stadium";

        /**
         * Appends its argument as the item segment, so 3 gives .../stadium/3.
         */
        public static Uri buildStadiumUri(String categoryId) {
            return CONTENT_URI.buildUpon().appendPath(categoryId).build();
        }

        public static String getStadiumId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }

    /**
     * CONTENT_URI uses the path team, which gives the same URI as Teams.CONTENT_URI, but the MIME
     * types end in teamgame. The class has no item-URI helpers, so only these two URIs are built
     * here.
     */
    public static class TeamGame implements BaseColumns, SyncColumns, TeamGameColumns {

        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("team").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.teamgame";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.teamgame";

    }

    /**
     * Uses the same layout as Actions, with the path team; getTeamId reads segment 1 as in the
     * other classes.
     */
    public static class Teams implements BaseColumns, SyncColumns, TeamColumns {
        public static final Uri CONTENT_URI = MNLData.BASE_CONTENT_URI.buildUpon().appendPath("team").build();
        public static final Uri REGISTER_DATE_CONTENT_URI = CONTENT_URI.buildUpon()
                .appendPath("regdate")
                .build();

        public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.wellevex.mnllivescore.team";
        public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.wellevex.mnllivescore.team";

        public static Uri buildTeamUri(String id) {
            return CONTENT_URI.buildUpon().appendPath(id).build();
        }

        public static String getTeamId(Uri uri) {
            return uri.getPathSegments().get(1);
        }
    }
}
