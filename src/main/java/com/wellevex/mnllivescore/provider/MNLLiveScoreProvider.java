/*
 * Exposes the app's SQLite tables to other components through content URIs under one authority. A
 * static UriMatcher turns each path into an integer code. query() uses that code to pick a joined
 * selection, update() and delete() use a single-table selection, and insert() picks the target
 * table itself. Every write notifies the content resolver, asking for a network sync unless the
 * URI marks the caller as the sync adapter. All operations read the database from one shared
 * helper: onCreate() creates it, and deleteDatabase() replaces it when the base URI is deleted.
 */
package com.wellevex.mnllivescore.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.wellevex.mnllivescore.util.LogUtils;
import com.wellevex.mnllivescore.util.SelectionBuilder;

import java.util.ArrayList;

public class MNLLiveScoreProvider extends ContentProvider
{

	/**
	 * Log tag for the verbose messages written by insert, update and delete.
	 */
	private static final String TAG = LogUtils.makeLogTag(MNLLiveScoreProvider.class);

	/**
	 * Shared by every operation. It is set in onCreate and swapped for a new instance by
	 * deleteDatabase, so no operation may run before onCreate.
	 */
	private MNLDatabase mOpenHelper;

	/**
	 * URI codes returned by the matcher and used as switch labels. The hundreds digit mostly names
	 * a table, and the last digits tell a whole-table path apart from a serial-number or regdate
	 * variant. Values must stay distinct because each switch dispatches on them alone.
	 */
	private static final int GAME_WEEK = 100;
	private static final int GAME_WEEK_SERIAL_NO = 101;
	private static final int GAME_WEEK_REG_DATE = 102;
	private static final int GAME_WEEK_DETAIL = 200;
	private static final int GAME_WEEK_DETAIL_SERIAL_NO = 201;
	private static final int SELECTED_GAME_WEEK_DETAIL = 202;
	private static final int GAME_WEEK_DETAIL_REG_DATE = 203;
	private static final int ACTION = 400;
	private static final int ACTION_SERIAL_NO = 401;
	private static final int ACTION_REG_DATE = 402;
	private static final int PLAYER = 500;
	private static final int PLAYER_SERIAL_NO = 501;
	private static final int PLAYER_REG_DATE = 502;
	private static final int TEAM = 600;
	private static final int TEAM_SERIAL_NO = 601;
	private static final int TEAM_REG_DATE = 602;
	private static final int GAME_DETAIL = 300;
	private static final int GAME_DETAIL_SERIAL_NO = 301;
	private static final int GAME_DETAIL_REG_DATE = 302;
	private static final int REFEREE = 800;
	private static final int REFEREE_SERIAL_NO = 801;
	private static final int REFEREE_REG_DATE = 802;
	private static final int STADIUM = 900;
	private static final int STADIUM_SERIAL_NO = 901;
	private static final int STADIUM_REG_DATE = 902;
	private static final int GAME_TIME = 700;
	private static final int GAME_TIME_SERIAL_NO = 701;
	private static final int GAME_TIME_REG_DATE = 702;
	private static final int CATEGORY = 1000;
	private static final int CATEGORY_SERIAL_NO = 1001;
	private static final int CATEGORY_REG_DATE = 1002;

	private static final int SEARCH_SUGGEST = 2000;

	private static final String MIME_XML = "text/xml";

	/**
	 * Built once when the class loads and shared by every provider call.
	 */
	private static final UriMatcher sUriMatcher = buildUriMatcher();

	private static UriMatcher buildUriMatcher()
	{
		// The root has no code, so any path not added below matches as NO_MATCH (-1). That falls
		// to the default branches, which throw UnsupportedOperationException.
		final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		final String authority = "com.wellevex.mnllivescore";

		matcher.addURI(authority, "gameweek", GAME_WEEK);
		matcher.addURI(authority, "gameweek/regdate", GAME_WEEK_REG_DATE);
		matcher.addURI(authority, "gameweekdetail", GAME_WEEK_DETAIL);
		matcher.addURI(authority, "gameweekdetail/regdate", GAME_WEEK_DETAIL_REG_DATE);
		matcher.addURI(authority, "action", ACTION);
		matcher.addURI(authority, "action/regdate", ACTION_REG_DATE);
		matcher.addURI(authority, "player", PLAYER);
		matcher.addURI(authority, "player/regdate", PLAYER_REG_DATE);
		matcher.addURI(authority, "team", TEAM);
		matcher.addURI(authority, "team/regdate", TEAM_REG_DATE);
		matcher.addURI(authority, "gamedetail", GAME_DETAIL);
		matcher.addURI(authority, "gamedetail/regdate", GAME_DETAIL_REG_DATE);
		matcher.addURI(authority, "gametime", GAME_TIME);
		matcher.addURI(authority, "gametime/regdate", GAME_TIME_REG_DATE);
		matcher.addURI(authority, "stadium", STADIUM);
		matcher.addURI(authority, "stadium/regdate", STADIUM_REG_DATE);
		matcher.addURI(authority, "referee", REFEREE);
		matcher.addURI(authority, "referee/regdate", REFEREE_REG_DATE);
		matcher.addURI(authority, "category", CATEGORY);
		matcher.addURI(authority, "category/regdate", CATEGORY_REG_DATE);

		// This is the only path whose name differs from its table; buildSimpleSelection and
		// buildExpandedSelection map it to the search_suggest table.
		matcher.addURI(authority, "search_suggest_query", SEARCH_SUGGEST);

		return matcher;
	}

	/**
	 * Wipes the whole database. The helper is closed first so that its open connection is released
	 * before the file is deleted. A new helper is then created so that later calls open a fresh
	 * database instead of using the closed one.
	 */
	private void deleteDatabase()
	{

		mOpenHelper.close();
		Context context = getContext();
		MNLDatabase.deleteDatabase(context);

		mOpenHelper = new MNLDatabase(getContext());
	}

	@Override
	public boolean onCreate()
	{
		// Only constructs the helper. Returning true reports that the provider loaded.
		mOpenHelper = new MNLDatabase(getContext());
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
	{
		// The match result is discarded, and every call throws whatever the URI.
		sUriMatcher.match(uri);
		throw new UnsupportedOperationException("Unknown uri: " + uri);
	}

	@Override
	public String getType(Uri uri)
	{
		// Whole-table codes map to cursor.dir types, and the serial-number code maps to a
		// cursor.item type. Codes without a case, including NO_MATCH, throw.
		final int match = sUriMatcher.match(uri);
		switch (match)
		{

		case GAME_WEEK_DETAIL:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.gameweekdetail";
		case GAME_WEEK_DETAIL_SERIAL_NO:
			return "vnd.android.cursor.item/vnd.wellevex.mnllivescore.gameweekdetail";
		case SELECTED_GAME_WEEK_DETAIL:
		case GAME_WEEK_DETAIL_REG_DATE:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.gameweekdetail";
		case ACTION:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.action";
		case PLAYER:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.player";
		case TEAM:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.team";
		case GAME_DETAIL:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.gamedetail";
		case GAME_TIME:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.gametime";
		case REFEREE:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.referee";
		case STADIUM:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.stadium";
		case CATEGORY:
			return "vnd.android.cursor.dir/vnd.wellevex.mnllivescore.category";
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder)
	{

		// The readable database is fetched before matching, so an unknown URI throws only after
		// the database is opened.
		final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		final int match = sUriMatcher.match(uri);

		SelectionBuilder builder = buildExpandedSelection(uri, match);
		// The caller's selection and arguments are added to the joined table expression before the
		// query runs with the given projection and sort order.
		return builder.where(selection, selectionArgs).query(db, projection, sortOrder);
	}

	// Plain single-table selection used for update and delete
	private SelectionBuilder buildSimpleSelection(Uri uri)
	{
		// Matches the URI again on its own, because update and delete pass only the URI.
		SelectionBuilder builder = new SelectionBuilder();
		final int match = sUriMatcher.match(uri);
		switch (match)
		{

		case GAME_WEEK_DETAIL:
			return builder.table("GameWeekDetail");
		case GAME_WEEK_DETAIL_SERIAL_NO: {
			// The serial number is taken from the URI by MNLData and bound as a ? argument rather
			// than joined into the SQL text.
			final String gameweekSerialNo = MNLData.GameWeekDetails.getGameWeekDetailSerialNo(uri);
			return builder.table("GameWeekDetail").where("serialNo=?", gameweekSerialNo);
		}
		case ACTION:
			return builder.table("Action");
		case PLAYER:
			return builder.table("Player");
		case TEAM:
			return builder.table("Team");
		case GAME_DETAIL:
			return builder.table("GameDetail");
		case GAME_TIME:
			return builder.table("GameTime");
		case REFEREE:
			return builder.table("Referee");
		case STADIUM:
			return builder.table("Stadium");
		case CATEGORY:
			return builder.table("Category");
		case SEARCH_SUGGEST:
			return builder.table("search_suggest");
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}

	// Selection with joined tables used for queries
	private SelectionBuilder buildExpandedSelection(Uri uri, int match)
	{
		// The caller already matched the URI, so this method only maps the code to a table
		// expression. Aliases such as PLY and TM let callers qualify columns in projections and
		// selections.
		SelectionBuilder builder = new SelectionBuilder();
		switch (match)
		{

		case PLAYER: {
			// A LEFT OUTER JOIN keeps players without a matching team. For example, a player whose
			// teamSerialNo is 7 when no Team row has serialNo 7 still appears, with null TM
			// columns.
			return builder
					.table("Player as PLY" + " LEFT OUTER JOIN "
							+ "Team as TM" + " ON PLY."
							+ "teamSerialNo=TM.serialNo");
		}
		case GAME_WEEK_DETAIL_REG_DATE: {
			// Team is joined twice, as T1 on homeTeam and T2 on awayTeam, so one row carries both
			// sides of a game. Referee and Stadium add the official and the venue.
			return builder.table(
					"GameWeekDetail as GWD"
							+ " LEFT OUTER JOIN "
							+ "Referee as RS"
							+ " ON GWD.referee=RS.serialNo"
							+ " LEFT OUTER JOIN "
							+ "Stadium as SS" + " ON GWD."
							+ "stadium=SS.serialNo" + " LEFT OUTER JOIN "
							+ "Team as T1" + " ON GWD."
							+ "homeTeam=T1.serialNo" + " LEFT OUTER JOIN "
							+ "Team as T2" + " ON GWD."
							+ "awayTeam=T2.serialNo");
		}
		case GAME_WEEK_DETAIL: {
			// Each TeamGame join matches on both the game's serialNo and one team, so TG1 holds
			// the home side's row for this game and TG2 the away side's. Because the joins are
			// outer, a game with no TeamGame rows still returns with null TG columns.
			return builder
					.table("GameWeekDetail as GWD" +
							" LEFT OUTER JOIN " +
							"Category as CS" +
							" ON GWD.category=CS.serialNo" +
							" LEFT OUTER JOIN " +
							"Team as T1" +
							" ON GWD.homeTeam=T1.serialNo" +
							" LEFT OUTER JOIN " +
							"Team as T2" +
							" ON GWD.awayTeam=T2.serialNo" +
							" LEFT OUTER JOIN " +
							"TeamGame as TG1" +
							" ON GWD.serialNo=TG1.gameWeekDetailSerialNo AND GWD.homeTeam=TG1.team" +
							" LEFT OUTER JOIN " +
							"TeamGame as TG2" +
							" ON GWD.serialNo=TG2.gameWeekDetailSerialNo AND GWD.awayTeam=TG2.team");
		}
		case TEAM: {
			// A team returns once per matching TeamGame row, so a team with three such rows gives
			// three result rows. A team with none still appears once, with null TG columns.
			return builder.table("Team as TM" +
					" LEFT OUTER JOIN " +
					"TeamGame as TG" +
					" ON TM.serialNo=TG.team"
					+ " LEFT OUTER JOIN " + "Category as CS" +
					" ON TM.category=CS.serialNo");
		}
		case GAME_DETAIL: {
			// Each game event row is enriched with its player, its action and the game week it
			// belongs to. Any reference with no match leaves nulls.
			return builder.table("GameDetail as GD" +
					" LEFT OUTER JOIN " +
					"Player as PLY" +
					" ON GD.playerSerialNo=PLY.serialNo" +
					" LEFT OUTER JOIN " +
					"Action as ACT" +
					" ON GD.actionSerialNo=ACT.serialNo" +
					" LEFT OUTER JOIN " +
					"GameWeekDetail as GWD" +
					" ON GD.gameWeekDetailSerialNo=GWD.serialNo");
		}
		// These tables are queried without joins.
		case GAME_TIME: {
			return builder.table("GameTime");
		}
		case CATEGORY: {
			return builder.table("Category");
		}
		case ACTION: {
			return builder.table("Action");
		}
		case REFEREE: {
			return builder.table("Referee");
		}
		case STADIUM: {
			return builder.table("Stadium");
		}
		case SEARCH_SUGGEST: {
			return builder.table("search_suggest");
		}
		default: {
			throw new UnsupportedOperationException(" #Unknown uri: " + uri);

		}
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		LogUtils.LOGV(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")");
		final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		final int match = sUriMatcher.match(uri);
		// When the URI carries the sync-adapter marker, notifications are sent with syncToNetwork
		// false.
		boolean syncToNetwork = !MNLData.hasCallerIsSyncAdapterParameter(uri);

		switch (match)
		{

		case GAME_WEEK_DETAIL: {
			// insertOrThrow throws on a failed insert, so neither the notification nor the
			// returned URI is reached.
			db.insertOrThrow("GameWeekDetail", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			// The returned URI is built from the serialNo the caller put in values, not from the
			// row id SQLite assigns.
			return MNLData.GameWeekDetails.buildGameWeekDetailUri(values
					.getAsString("serialNo"));
		}
		case GAME_WEEK_DETAIL_SERIAL_NO:
			throw new UnsupportedOperationException("Insert not supported on URI: " + uri);

		case ACTION: {
			db.insertOrThrow("Action", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.Actions.buildActionUri(values
					.getAsString("serialNo"));
		}

		case PLAYER: {
			db.insertOrThrow("Player", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.Players.buildPlayerUri(values
					.getAsString("serialNo"));
		}
		case TEAM: {
			db.insertOrThrow("Team", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.Teams.buildTeamUri(values
					.getAsString("serialNo"));
		}
		case GAME_DETAIL: {
			db.insertOrThrow("GameDetail", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.GameDetails.buildGameDetailUri(values
					.getAsString("serialNo"));
		}
		case GAME_TIME: {
			db.insertOrThrow("GameTime", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			// GameTime rows are addressed by their gameWeekDetailSerialNo rather than by a
			// serialNo.
			return MNLData.GameTimes.buildGameTimeUri(values
					.getAsString("gameWeekDetailSerialNo"));
		}
		case REFEREE: {
			db.insertOrThrow("Referee", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.Referees.buildRefereeUri(values
					.getAsString("serialNo"));
		}
		case STADIUM: {
			db.insertOrThrow("Stadium", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.Stadiums.buildStadiumUri(values
					.getAsString("serialNo"));
		}
		case CATEGORY: {
			db.insertOrThrow("Category", null, values);
			getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
			return MNLData.Categories.buildCategoryUri(values
					.getAsString("serialNo"));
		}
		default: {
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		LogUtils.LOGV(TAG, "update(uri=" + uri + ", values=" + values.toString() + ")");
		final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		SelectionBuilder builder = buildSimpleSelection(uri);
		// Returns the number of changed rows. The notification below is sent even when that number
		// is 0.
		int retVal = builder.where(selection, selectionArgs).update(db, values);

		boolean syncToNetwork = !MNLData.hasCallerIsSyncAdapterParameter(uri);
		getContext().getContentResolver().notifyChange(uri, null, syncToNetwork);
		return retVal;
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
			throws OperationApplicationException
	{
		// Each operation's apply calls back into this provider's insert, update or delete. Those
		// calls use the database opened here, so all of them run inside this one transaction.
		final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		db.beginTransaction();
		try
		{
			final int numOperations = operations.size();
			final ContentProviderResult[] results = new ContentProviderResult[numOperations];
			for (int i = 0; i < numOperations; i++)
			{
				// The results array is passed along so that later operations can take values from
				// earlier results through back-references.
				results[i] = operations.get(i).apply(this, results, i);
			}
			// This is reached only if no operation threw. Otherwise endTransaction in the finally
			// block rolls back every change made in the batch.
			db.setTransactionSuccessful();
			return results;
		}
		finally
		{
			db.endTransaction();
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		LogUtils.LOGV(TAG, "delete(uri=" + uri + ")");
		// The base URI wipes the whole database and always reports 1, however many rows were
		// removed.
		int retVal = 1;
		if (MNLData.BASE_CONTENT_URI.equals(uri))
		{
			deleteDatabase();
			// Passes syncToNetwork as false, so a wipe never asks for a network sync.
			getContext().getContentResolver().notifyChange(uri, null, false);
		}
		else
		{
			final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			SelectionBuilder builder = buildSimpleSelection(uri);
			// Any other URI deletes only the rows that match the table selection plus the caller's
			// selection, and returns that count.
			retVal = builder.where(selection, selectionArgs).delete(db);
			boolean syncToNetwork = !MNLData.hasCallerIsSyncAdapterParameter(uri);
			getContext().getContentResolver().notifyChange(uri, null,
					syncToNetwork);
		}
		return retVal;
	}

	/**
	 * Debug helper that logs every row of a cursor. It leaves the cursor after its last row, so
	 * callers must reposition it before reading it again.
	 */
	public void checkCursorContent(Cursor cursor)
	{
		String msg = "";
		if (cursor != null && cursor.getCount() > 0)
		{
			StringBuffer record = null;
			cursor.moveToFirst();

			while (!cursor.isAfterLast())
			{

				record = new StringBuffer();
				for (int i = 0; i < cursor.getColumnCount(); i++)
				{
					// Each value is prefixed with " , ". For example, a row holding 5 and Lions
					// logs as " , 5 , Lions".
					record.append(" , " + cursor.getString(i));
				}

				Log.d("#==========================> CursorContent :", record.toString());
				cursor.moveToNext();
			}
		}
		else
		{
			msg = "cursor is null or 0 record";
			Log.d("#==========================> CursorContent :", msg);
		}

	}

}
