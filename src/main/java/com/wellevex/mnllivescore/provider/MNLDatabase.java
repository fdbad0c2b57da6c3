/*
 * Defines the app's SQLite schema and keeps derived match data current inside the database itself.
 * MNLDatabase creates ten tables keyed by server serial numbers, most of which replace a row that
 * repeats its unique key. It also creates nine triggers: inserting or deleting a GameDetail event
 * recounts the player's goal total and the TeamGame rows of that game, while events 8 and 11 move
 * the game state between 'NP', 'LV' and 'FT'. Inserting a GameWeekDetail row rebuilds its two
 * TeamGame rows from the events already stored. onUpgrade discards all data and the stored sync
 * markers, then calls onCreate; the Tables interface supplies table names, aliases, FROM-clause
 * joins and trigger names.
 */
package com.wellevex.mnllivescore.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.wellevex.mnllivescore.util.LogUtils;

public class MNLDatabase extends SQLiteOpenHelper {
    private static final String TAG = LogUtils.makeLogTag(MNLDatabase.class);
    
    /**
     * deleteDatabase removes the file under this same name, so both must stay equal.
     */
    private static final String DATABASE_NAME = "mnllivescore.db";
    /**
     * An install whose stored version is lower gets onUpgrade, which drops every table, so raising
     * this number wipes all local rows and resets the sync markers.
     */
    private static final int DATABASE_VERSION = 10;

    /**
     * Held only so onUpgrade can reach SharedPreferences.
     */
    Context myContext;
    
    public MNLDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = context;
    }

    /**
     * A row that ON CONFLICT REPLACE removes fires the delete triggers only with recursive
     * triggers on, so a corrected event recounts the totals of the player and team it leaves.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        db.execSQL("PRAGMA recursive_triggers = ON");
    }

    /**
     * Runs only when the database file does not exist yet, including after onUpgrade drops
     * everything. All tables are created before any trigger, because each CREATE TRIGGER needs the
     * table named in its ON clause to exist.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Re-inserting a fixture with a known serialNo deletes the old row and inserts a new one
        // with a new _id, and that insert rebuilds the game's TeamGame rows. gameTime starts as
        // 'NP' and is then moved by the state triggers below.
        db.execSQL("CREATE TABLE GameWeekDetail ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "gameWeekSerialNo INTEGER NOT NULL,"
                + "category INTEGER NOT NULL,"
                + "homeTeam INTEGER NOT NULL DEFAULT 0,"
                + "awayTeam INTEGER NOT NULL DEFAULT 0,"
                + "gameTime TEXT NOT NULL DEFAULT 'NP',"
                + "stadium INTEGER NOT NULL DEFAULT 0,"
                + "referee INTEGER NOT NULL DEFAULT 0,"
                + "homeWinVote INTEGER NOT NULL DEFAULT 0,"
                + "awayWinVote INTEGER NOT NULL DEFAULT 0,"
                + "drawVote INTEGER NOT NULL DEFAULT 0,"
                + "gameDate TEXT,"
                + "registerDate TEXT NOT NULL,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                + "UNIQUE (serialNo"
                + ") ON CONFLICT REPLACE)");
         
        // Built only by the GameWeekDetail insert trigger: one row per side, keyed by game and
        // team. The key has no conflict clause, so a duplicate insert aborts; this is why that
        // trigger deletes the game's rows before inserting. Its second INSERT lists no columns, so
        // it relies on the exact column order declared here.
        db.execSQL("CREATE TABLE TeamGame ("
                
                + "gameWeekDetailSerialNo INTEGER NOT NULL,"
                + "team INTEGER NOT NULL DEFAULT 0,"
                + "againstTeam INTEGER NOT NULL DEFAULT 0,"
                + "goalsFor INTEGER NOT NULL DEFAULT 0,"
                + "goalsAgainst INTEGER NOT NULL DEFAULT 0,"
                + "ownGoalsOfAgainstTeam INTEGER NOT NULL DEFAULT 0,"
                + "ownGoalsOfMyTeam INTEGER NOT NULL DEFAULT 0,"
                + "finishGame TEXT NOT NULL DEFAULT 'NP',"
                
                + "PRIMARY KEY (gameWeekDetailSerialNo,team)"
                + ")");
        
        // A corrected event sent again with the same serialNo replaces the old row. With recursive
        // triggers on, the delete triggers recount the old player, team and game, and then the
        // insert triggers count the new values.
        db.execSQL("CREATE TABLE GameDetail ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "gameWeekDetailSerialNo INTEGER NOT NULL,"
                + "actionSerialNo INTEGER NOT NULL,"
                + "playerSerialNo INTEGER NOT NULL,"
                + "teamSerialNo INTEGER NOT NULL,"
                + "time INTEGER DEFAULT 00,"
                + "gameTime TEXT DEFAULT \"00\","
                + "timePart INTEGER NOT NULL,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                
                + "UNIQUE (serialNo"
                + ") ON CONFLICT REPLACE)");
        
        // One timing row per game: a second row for the same gameWeekDetailSerialNo replaces the
        // first. No trigger reads or writes this table.
        db.execSQL("CREATE TABLE GameTime ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "gameWeekDetailSerialNo INTEGER NOT NULL,"
                + "fHStartTime TEXT NOT NULL,"
                + "fHEndTime TEXT NOT NULL,"
                + "sHStartTime TEXT NOT NULL,"
                + "sHEndTime TEXT NOT NULL,"
                + "postponeTime TEXT NOT NULL,"
                + "postponeTimePart INTEGER NOT NULL,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                
                + "UNIQUE (gameWeekDetailSerialNo) ON CONFLICT REPLACE)");
         
        // totalGoal has no default, so every insert must supply it. No trigger fires on Player
        // itself, so a re-synced row keeps the inserted total until the next GameDetail insert or
        // delete for that player and team.
        db.execSQL("CREATE TABLE Player ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "teamSerialNo INTEGER NOT NULL,"
                + "name TEXT NOT NULL,"
                + "nationality TEXT NOT NULL,"
                + "totalGoal INTEGER NOT NULL,"
                + "age INTEGER NOT NULL DEFAULT 0,"
                + "height INTEGER NOT NULL DEFAULT 0,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                
                + "UNIQUE (serialNo"
                + ") ON CONFLICT REPLACE)");
        
        // Plain lookup rows: a repeated serialNo replaces the old row.
        db.execSQL("CREATE TABLE Team ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "name TEXT NOT NULL,"
                + "category INTEGER NOT NULL,"
                + "coach TEXT,"
                + "tGroup TEXT,"
                + "avgAge REAL,"
                + "avgHeight REAL,"
                
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                
                + "UNIQUE (serialNo) ON CONFLICT REPLACE)");

        // Rows are looked up by serialNo; the triggers count events by the numeric action serials
        // 1, 2, 3, 8 and 11, not by these rows.
        db.execSQL("CREATE TABLE Action ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "name TEXT NOT NULL,"
                + "description TEXT NOT NULL,"
                + "imageName TEXT NOT NULL,"
                + "actionOtherSide INTEGER NOT NULL,"
                + "actionThisSide INTEGER NOT NULL,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                + "UNIQUE (serialNo) ON CONFLICT REPLACE)");

        
        // A repeated serialNo replaces the old row.
        db.execSQL("CREATE TABLE Referee ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "name TEXT NOT NULL,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                + "UNIQUE (serialNo) ON CONFLICT REPLACE)");

        // A repeated serialNo replaces the old row.
        db.execSQL("CREATE TABLE Stadium ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "name TEXT NOT NULL,"
                + "city TEXT NOT NULL,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                + "UNIQUE (serialNo) ON CONFLICT REPLACE)");

        // favorite lives only in this local table, so onUpgrade's drop loses it along with the
        // synced data.
        db.execSQL("CREATE TABLE Category ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "serialNo INTEGER NOT NULL,"
                + "name TEXT NOT NULL,"
                + "type INTEGER NOT NULL,"
                + "favorite INTEGER NOT NULL DEFAULT 0,"
                + "syncState INTEGER NOT NULL DEFAULT -1,"
                + "UNIQUE (serialNo) ON CONFLICT REPLACE)");

        // Keep each player's goal total in sync with the scoring actions (1, 3) in GameDetail
        db.execSQL("CREATE TRIGGER PlayerTriggerWhenGDInsert"
                + " AFTER INSERT ON GameDetail"
                + " BEGIN "
                + "UPDATE Player"
                + " SET totalGoal= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE playerSerialNo= NEW.playerSerialNo"
                + " AND teamSerialNo= NEW.teamSerialNo"
                + " AND actionSerialNo in (1, 3)" 
                + ")"
                + " WHERE serialNo =  NEW.playerSerialNo"
                + " AND teamSerialNo =  NEW.teamSerialNo ;"                
                + " END;");

        // Fires after the row is gone, so the recount leaves it out; a player with no scoring rows
        // left gets 0, because count never returns null. As with the insert trigger, only the
        // Player row whose teamSerialNo matches the event's team is touched.
        db.execSQL("CREATE TRIGGER PlayerTriggerWhenGDDelete"
                + " AFTER DELETE ON GameDetail"
                + " BEGIN "
                + "UPDATE Player"
                + " SET totalGoal= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE playerSerialNo= OLD.playerSerialNo"
                + " AND teamSerialNo= OLD.teamSerialNo"
                + " AND actionSerialNo in (1, 3)" 
                + ")"
                + " WHERE serialNo =  OLD.playerSerialNo"
                + " AND teamSerialNo =  OLD.teamSerialNo ;"                
                + " END;");
        
        // A new game week detail gets one TeamGame row per side, with goal counts taken from GameDetail
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGWDInsert"
                + " AFTER INSERT ON GameWeekDetail"
                + " BEGIN " 

                + " DELETE FROM TeamGame"
                    + " WHERE " 
                    + "gameWeekDetailSerialNo"
                    + "= New.serialNo;"
                    
                + " INSERT INTO TeamGame"
                + " ( gameWeekDetailSerialNo , team , againstTeam"
                + " , goalsFor , goalsAgainst"
                + " , ownGoalsOfAgainstTeam , ownGoalsOfMyTeam"
                + " , finishGame ) "
                + " VALUES ( New.serialNo, New.homeTeam, New.awayTeam"
                + ", 0, 0, 0, 0, New.gameTime);"

                + " INSERT INTO TeamGame"
                + " VALUES ( New.serialNo, New.awayTeam, New.homeTeam"
                + ", 0, 0, 0, 0, New.gameTime);"
                
                
                + " UPDATE TeamGame"
                + " SET goalsFor= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.homeTeam"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND team =  NEW.homeTeam;"

                + " UPDATE TeamGame"
                + " SET goalsAgainst= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.awayTeam"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND againstTeam =  NEW.awayTeam;"
                
                + " UPDATE TeamGame"
                + " SET ownGoalsOfAgainstTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.awayTeam"
                + " AND actionSerialNo in (2)" 
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND againstTeam =  NEW.awayTeam;"

                + " UPDATE TeamGame"
                + " SET ownGoalsOfMyTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.homeTeam"
                + " AND actionSerialNo in (2)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND team =  NEW.homeTeam;"
                
                + " UPDATE TeamGame"
                + " SET goalsFor= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.awayTeam"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND team =  NEW.awayTeam;"

                + " UPDATE TeamGame"
                + " SET goalsAgainst= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.homeTeam"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND againstTeam =  NEW.homeTeam;"
                
                + " UPDATE TeamGame"
                + " SET ownGoalsOfAgainstTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.homeTeam"
                + " AND actionSerialNo in (2)" 
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND againstTeam =  NEW.homeTeam;"

                + " UPDATE TeamGame"
                + " SET ownGoalsOfMyTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.serialNo"
                + " AND teamSerialNo= NEW.awayTeam"
                + " AND actionSerialNo in (2)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.serialNo"
                + " AND team =  NEW.awayTeam;"
                
                + " END;");  
        
        // Each event recounts all four columns for its team, whatever its action, so the result
        // never depends on the order of events. Example for game 100, home 7 against away 9, with
        // two action-1 events by team 7 and one action-2 event by team 9: row (100,7) gets
        // goalsFor 2, goalsAgainst 0, ownGoalsOfAgainstTeam 1, ownGoalsOfMyTeam 0; row (100,9)
        // gets 0, 2, 0, 1. If the fixture is not stored yet, the updates match no rows, and the
        // GameWeekDetail insert trigger fills the counts later.
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGDInsert"
                + " AFTER INSERT ON GameDetail"
                + " BEGIN "                
                    
                + " UPDATE TeamGame"
                + " SET goalsFor= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.gameWeekDetailSerialNo"
                + " AND teamSerialNo= NEW.teamSerialNo"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.gameWeekDetailSerialNo"
                + " AND team =  NEW.teamSerialNo;"                

                + " UPDATE TeamGame"
                + " SET goalsAgainst= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.gameWeekDetailSerialNo"
                + " AND teamSerialNo= NEW.teamSerialNo"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.gameWeekDetailSerialNo"
                + " AND againstTeam =  NEW.teamSerialNo;"
                
                + " UPDATE TeamGame"
                + " SET ownGoalsOfAgainstTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.gameWeekDetailSerialNo"
                + " AND teamSerialNo= NEW.teamSerialNo"
                + " AND actionSerialNo in (2)" 
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.gameWeekDetailSerialNo"
                + " AND againstTeam =  NEW.teamSerialNo;"
                
                + " UPDATE TeamGame"
                + " SET ownGoalsOfMyTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= NEW.gameWeekDetailSerialNo"
                + " AND teamSerialNo= NEW.teamSerialNo"
                + " AND actionSerialNo in (2)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  NEW.gameWeekDetailSerialNo"
                + " AND team =  NEW.teamSerialNo;"
                                                
                + " END;");
        
        // Mirrors the insert trigger with OLD values after the row is removed. Deleting one of the
        // two action-1 events by team 7 in the example above leaves row (100,7) with goalsFor 1
        // and row (100,9) with goalsAgainst 1.
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGDDelete"
                + " AFTER DELETE ON GameDetail"
                + " BEGIN "
                    
                + " UPDATE TeamGame"
                + " SET goalsFor= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= OLD.gameWeekDetailSerialNo"
                + " AND teamSerialNo= OLD.teamSerialNo"
                + " AND actionSerialNo in (1, 3) "
                + ")"
                + " WHERE gameWeekDetailSerialNo =  OLD.gameWeekDetailSerialNo"
                + " AND team =  OLD.teamSerialNo;"

                + " UPDATE TeamGame"
                + " SET goalsAgainst= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= OLD.gameWeekDetailSerialNo"
                + " AND teamSerialNo= OLD.teamSerialNo"
                + " AND actionSerialNo in (1, 3)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  OLD.gameWeekDetailSerialNo"
                + " AND againstTeam =  OLD.teamSerialNo;"
                
                + " UPDATE TeamGame"
                + " SET ownGoalsOfAgainstTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= OLD.gameWeekDetailSerialNo"
                + " AND teamSerialNo= OLD.teamSerialNo"
                + " AND actionSerialNo in (2)" 
                + ")"
                + " WHERE gameWeekDetailSerialNo =  OLD.gameWeekDetailSerialNo"
                + " AND againstTeam =  OLD.teamSerialNo;"
                
                + " UPDATE TeamGame"
                + " SET ownGoalsOfMyTeam= ("
                + " SELECT count(serialNo" + ')'
                + " FROM GameDetail"
                + " WHERE gameWeekDetailSerialNo= OLD.gameWeekDetailSerialNo"
                + " AND teamSerialNo= OLD.teamSerialNo"
                + " AND actionSerialNo in (2)"
                + ")"
                + " WHERE gameWeekDetailSerialNo =  OLD.gameWeekDetailSerialNo"
                + " AND team =  OLD.teamSerialNo;"
                                                
                + " END;");
        
        // Game state: action 8 starts a game (LV), action 11 ends it (FT); deleting them rolls the state back
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGameEndInsertFT"
                + " AFTER INSERT ON GameDetail"
                + " WHEN New.actionSerialNo = 11 "
                + " BEGIN "                
                + " UPDATE GameWeekDetail"
                + " SET gameTime = 'FT' "
                + " WHERE serialNo =  NEW.gameWeekDetailSerialNo;"                
                                                
                + " UPDATE TeamGame"
                + " SET finishGame= 'FT'"
                + " WHERE gameWeekDetailSerialNo =  NEW.gameWeekDetailSerialNo;"                                                
                + " END;");
                        
        // Deleting the ending event always sets 'LV', whatever the state was before. When an
        // action-11 event is replaced by a row with the same serialNo, this fires first and the
        // insert trigger then sets 'FT' again. If the correction changes the action away from 11,
        // the game stays at 'LV'.
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGameEndDeleteLV"
                + " AFTER DELETE ON GameDetail"
                + " WHEN Old.actionSerialNo = 11 "
                + " BEGIN "                
                + " UPDATE GameWeekDetail"
                + " SET gameTime = 'LV' "
                + " WHERE serialNo =  Old.gameWeekDetailSerialNo;"                
                                                
                + " UPDATE TeamGame"
                + " SET finishGame= 'LV'"
                + " WHERE gameWeekDetailSerialNo =  Old.gameWeekDetailSerialNo;"                                                
                + " END;");
        
        // These state triggers use UPDATE on GameWeekDetail, not INSERT, so they do not rebuild
        // the game's TeamGame rows. finishGame is therefore set here as well to keep both tables
        // in step.
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGameStartInsertLV"
                + " AFTER INSERT ON GameDetail"
                + " WHEN New.actionSerialNo = 8 "
                + " BEGIN "                
                + " UPDATE GameWeekDetail"
                + " SET gameTime = 'LV' "
                + " WHERE serialNo =  NEW.gameWeekDetailSerialNo;"                
                                                
                + " UPDATE TeamGame"
                + " SET finishGame= 'LV'"
                + " WHERE gameWeekDetailSerialNo =  NEW.gameWeekDetailSerialNo;"                                                
                + " END;");
        
        // Deleting the start event puts the game back to 'NP' in both tables, even if an action-11
        // event for the same game is still stored.
        db.execSQL("CREATE TRIGGER TeamGameTriggerWhenGameStartDeleteNP"
                + " AFTER DELETE ON GameDetail"
                + " WHEN Old.actionSerialNo = 8 "
                + " BEGIN "                
                + " UPDATE GameWeekDetail"
                + " SET gameTime = 'NP' "
                + " WHERE serialNo =  Old.gameWeekDetailSerialNo;"                
                                                
                + " UPDATE TeamGame"
                + " SET finishGame= 'NP'"
                + " WHERE gameWeekDetailSerialNo =  Old.gameWeekDetailSerialNo;"                                                
                + " END;");

    }

    /**
     * When SQLiteOpenHelper calls this, oldVersion is the stored version and differs from
     * DATABASE_VERSION, so every upgrade takes the destructive branch. No data is migrated: the
     * sync markers are reset first, then every table is dropped, and onCreate builds an empty
     * schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.LOGD(TAG, "after upgrade logic, at version " + oldVersion);
        if (oldVersion != DATABASE_VERSION) {
            LogUtils.LOGW(TAG, "#Destroying old data during upgrade");

            // Private preferences file holding one sync marker per table.
            SharedPreferences sp = myContext.getSharedPreferences("com.wellevex.mnllivescore", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();

            // Each marker is set to -1, the same value the syncState columns default to, so the
            // markers match the empty tables rebuilt below.
            ed.putLong("actionSyncState", -1);
            ed.putLong("categorySyncState", -1);
            ed.putLong("gameDetailSyncState", -1);
            ed.putLong("gameTimeSyncState", -1);
            ed.putLong("gameWeekDetailSyncState", -1);
            ed.putLong("playerSyncState", -1);
            ed.putLong("refereeSyncState", -1);
            ed.putLong("stadiumSyncState", -1);
            ed.putLong("teamSyncState", -1);

            // This key is removed rather than reset, so a later getLong on it returns whatever
            // default its caller passes.
            ed.remove("gameWeekSyncState");

            // commit writes synchronously, so the markers are saved before any table is dropped.
            ed.commit();

            // In SQLite, dropping a table also drops every trigger attached to it.
            db.execSQL("DROP TABLE IF EXISTS GameWeekDetail");
            db.execSQL("DROP TABLE IF EXISTS Player");
            db.execSQL("DROP TABLE IF EXISTS Action");
            db.execSQL("DROP TABLE IF EXISTS Team");
            
            db.execSQL("DROP TABLE IF EXISTS GameDetail");
            db.execSQL("DROP TABLE IF EXISTS GameTime");
            db.execSQL("DROP TABLE IF EXISTS TeamGame");
            db.execSQL("DROP TABLE IF EXISTS Stadium");
            
            db.execSQL("DROP TABLE IF EXISTS Referee");
            db.execSQL("DROP TABLE IF EXISTS Category");
            
            // IF EXISTS lets this succeed when onCreate never made the table.
            db.execSQL("DROP TABLE IF EXISTS search_suggest");
            
            // IF EXISTS keeps each of these from failing when the table drops above have already
            // removed the trigger.
            db.execSQL("DROP TRIGGER IF EXISTS PlayerTriggerWhenGDDelete");
            db.execSQL("DROP TRIGGER IF EXISTS PlayerTriggerWhenGDInsert");
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGDInsert");
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGDDelete");
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGWDInsert");
            
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGameEndInsertFT");
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGameEndDeleteLV");
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGameStartInsertLV");
            db.execSQL("DROP TRIGGER IF EXISTS TeamGameTriggerWhenGameStartDeleteNP");

            // Recreates every table and trigger on the same connection; onOpen runs afterwards and
            // turns recursive triggers on.
            onCreate(db);
        }
    }

    /**
     * Removes the whole file through Context, so the next open through this helper runs onCreate
     * again.
     */
    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }

    interface SessionsSearchColumns {
        String SESSION_ID = "session_id";
        String BODY = "body";
    }

    /**
     * Every alias below must match the alias used in the join strings, since callers qualify
     * columns such as TG1.goalsFor with these short names.
     */
    public interface Tables {

            String SEARCH_SUGGEST = "search_suggest";

            String GAME_WEEK_DETAIL = "GameWeekDetail";
            String PLAYER = "Player";
            String ACTION = "Action";
            String TEAM = "Team";
            String GAME_DETAIL = "GameDetail";
            String GAME_TIME = "GameTime";
            String TEAM_GAME = "TeamGame";
            String STADIUM = "Stadium";
            String REFEREE = "Referee";
            String CATEGORY = "Category";


            String GAME_WEEK_DETAIL_SHORT = "GWD";
            String PLAYER_SHORT = "PLY";
            String ACTION_SHORT = "ACT";
            String TEAM_SHORT = "TM";
            String GAME_DETAIL_SHORT = "GD";
            String GAME_TIME_SHORT = "GT";
            String TEAM_GAME_SHORT = "TG";
            String STADIUM_SHORT = "SS";
            String REFEREE_SHORT = "RS";
            String CATEGORY_SHORT = "CS";
            String GAME_WEEK_SHORT = "GW";

            /**
             * Team and TeamGame are each joined twice in the fixture joins, once for the home side
             * and once for the away side, and these aliases tell the two apart.
             */
            String TEAM_SHORT1 = "T1";
            String TEAM_SHORT2 = "T2";
            String TEAM_GAME_SHORT1 = "TG1";
            String TEAM_GAME_SHORT2 = "TG2";

            /**
             * Team is the left side, so a team with no TeamGame rows still appears once with null
             * game columns, while a team with n games appears n times.
             */
            String TEAM_JOIN_TEAMGAME = "Team as TM"
            + " LEFT OUTER JOIN TeamGame as TG ON TM.serialNo=TG.team"
            + " LEFT OUTER JOIN Category as CS ON TM.category=CS.serialNo";

            /**
             * serialNo is unique in Team, so each player row yields at most one joined row.
             */
            String PLAYER_JOIN_TEAM = "Player as PLY"
                    + " LEFT OUTER JOIN Team as TM ON PLY.teamSerialNo=TM.serialNo";

            /**
             * The outer joins keep an event even when its player, action or fixture has not been
             * stored yet; their columns then come back null.
             */
            String GAMEDETAIL_JOIN_ACTION = "GameDetail as GD"
                    + " LEFT OUTER JOIN Player as PLY ON GD.playerSerialNo=PLY.serialNo"
                    + " LEFT OUTER JOIN Action as ACT ON GD.actionSerialNo=ACT.serialNo"
                    +" LEFT OUTER JOIN GameWeekDetail as GWD ON GD.gameWeekDetailSerialNo=GWD.serialNo";

            /**
             * Team appears twice: T1 matches homeTeam and T2 matches awayTeam, giving one row per
             * fixture with both team names.
             */
            String GAMEWEEKDETAIL_JOIN_GAMEINFO ="GameWeekDetail as GWD"
                    +" LEFT OUTER JOIN Referee as RS ON GWD.referee=RS.serialNo"
                    +" LEFT OUTER JOIN Stadium as SS ON GWD.stadium=SS.serialNo"
                    +" LEFT OUTER JOIN Team as T1 ON GWD.homeTeam=T1.serialNo"
                    +" LEFT OUTER JOIN Team as T2 ON GWD.awayTeam=T2.serialNo";

            /**
             * TG1 and TG2 match on both game and team, so each fixture yields a single row
             * carrying the home and the away TeamGame counts side by side.
             */
            String GAMEWEEK_JOIN_GAMEWEEKDETAIL ="GameWeekDetail as GWD"
                    +" LEFT OUTER JOIN Category as CS ON GWD.category=CS.serialNo"
                    +" LEFT OUTER JOIN Team as T1 ON GWD.homeTeam=T1.serialNo"
                    +" LEFT OUTER JOIN Team as T2 ON GWD.awayTeam=T2.serialNo"
                    +" LEFT OUTER JOIN TeamGame as TG1 ON GWD.serialNo=TG1.gameWeekDetailSerialNo AND GWD.homeTeam=TG1.team"
                    +" LEFT OUTER JOIN TeamGame as TG2 ON GWD.serialNo=TG2.gameWeekDetailSerialNo AND GWD.awayTeam=TG2.team";

            /**
             * These must match the names used in onCreate and onUpgrade exactly.
             */
            String TRIGGER_TG_INSERT_WHEN_GWD_INSERT = "TeamGameTriggerWhenGWDInsert";
            String TRIGGER_PLAYER_UPDATE_WHEN_GD_INSERT = "PlayerTriggerWhenGDInsert";
            String TRIGGER_TG_UPDATE_WHEN_GD_INSERT = "TeamGameTriggerWhenGDInsert";
            String TRIGGER_PLAYER_UPDATE_WHEN_GD_DELETE = "PlayerTriggerWhenGDDelete";
            String TRIGGER_TG_UPDATE_WHEN_GD_DELETE = "TeamGameTriggerWhenGDDelete";
            String TRIGGER_TG_UPDATE_WHEN_GAME_END_INSERT_FT = "TeamGameTriggerWhenGameEndInsertFT";
            String TRIGGER_TG_UPDATE_WHEN_GAME_END_DELETE_LV = "TeamGameTriggerWhenGameEndDeleteLV";
            String TRIGGER_TG_UPDATE_WHEN_GAME_START_INSERT_LV = "TeamGameTriggerWhenGameStartInsertLV";
            String TRIGGER_TG_UPDATE_WHEN_GAME_START_DELETE_NP = "TeamGameTriggerWhenGameStartDeleteNP";

    }
}
