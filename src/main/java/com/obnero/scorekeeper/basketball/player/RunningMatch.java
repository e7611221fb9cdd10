/*
 * Moves a match between four forms: a cursor row, read by name in the package-private constructor;
 * ContentValues, built by toContentValues for provider and database writes; the SQL schema, built
 * by createTable and createIndex; and JSON text for whole lists. Each form repeats the same column
 * names, so a new field must be added to the constructor, toContentValues and createTable
 * together. The table-name parameters and the history flag let HistoryMatch reuse each routine for
 * its own table and class. Provider writes go through CONTENT_URI, while reads, update and
 * deleteById take an open SQLiteDatabase.
 */
package com.obnero.scorekeeper.basketball.player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.obnero.util.CursorReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the "runningmatch" table: a match that has been set up and not yet finished.
 * HistoryMatch holds the same 66 columns for finished matches. The first team block is team one
 * (teamIndex 2, the home team), the second is team two (teamIndex 1, the away team). Column names
 * are the field names, except _id, and their order is the one the sample rows in DatabaseHelper
 * insert by position.
 */
public class RunningMatch implements Serializable {

	/**
	 * Used by insert, save, deleteAll and insertAll; HistoryMatch declares its own field of the
	 * same name, and each class's static methods use their own.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/runningmatch/");

	/**
	 * The _id column; insert ignores it and returns the id the table assigns, which the caller
	 * must store here before save or update can find the row.
	 */
	public int id;
	// Time.format2445 of the moment the match was created
	public String matchDate;
	// Time.format2445 of the start; null until the match is started
	public String matchTime;
	// Time.format2445 of the end
	public String endTime;
	public String place;
	/**
	 * Stored as REAL columns; unlike the other fields they are read without CursorReader.
	 */
	public double latitude;
	public double longitude;
	// 1 new, 2 running, 3 paused, 5 finished
	public int status;
	// record mode: 1 basic, 2 professional
	public int gameType;
	public int periodCount;
	public int currentPeriod;
	// seconds
	public int periodLength;
	// seconds
	public int overtimeLength;
	// seconds left in the current period
	public int remainingTime;
	// regular timeouts per team
	public int timeoutCount;
	// overtime timeouts per team
	public int overtimeTimeouts;
	public int teamFoulLimit;
	// fouls that send a player off
	public int maxFouls;
	// team one
	public int homeTeamId;
	public String homeName;
	public String homeLogo;
	public String homeTeamDisplayName;
	public String homeTeamDescription;
	// regular timeouts left
	public int teamOneTimeouts;
	// overtime timeouts left
	public int teamOneOvertimeTimeouts;
	/**
	 * Team one's columns mix home and teamOne names; all of them belong to the same side, as the
	 * away and teamTwo columns below do for team two.
	 */
	public int homeScore;
	public int teamOneFreeThrowAttempts;
	public int teamOneFreeThrowsMade;
	public int teamOneTwoPointAttempts;
	public int teamOneTwoPointsMade;
	public int teamOneThreePointAttempts;
	public int teamOneThreePointsMade;
	public int teamOneRebounds;
	public int teamOneOffensiveRebounds;
	public int teamOneDefensiveRebounds;
	public int teamOneAssists;
	public int teamOneSteals;
	public int teamOneBlocks;
	// fouls of the whole match
	public int teamOneFouls;
	// shown on the detail page; no event counts it, so it keeps the value the match started with
	public int teamOneTechnicalFouls;
	public int teamOneTurnovers;
	// team fouls of the current period
	public int teamOnePeriodFouls;
	// team two
	public int awayTeamId;
	public String awayName;
	public String awayLogo;
	public String awayTeamDisplayName;
	public String awayTeamDescription;
	/**
	 * Same meanings as the teamOne fields above, for team two.
	 */
	public int teamTwoTimeouts;
	public int teamTwoOvertimeTimeouts;
	public int awayScore;
	public int teamTwoFreeThrowAttempts;
	public int teamTwoFreeThrowsMade;
	public int teamTwoTwoPointAttempts;
	public int teamTwoTwoPointsMade;
	public int teamTwoThreePointAttempts;
	public int teamTwoThreePointsMade;
	public int teamTwoRebounds;
	public int teamTwoOffensiveRebounds;
	public int teamTwoDefensiveRebounds;
	public int teamTwoAssists;
	public int teamTwoSteals;
	public int teamTwoBlocks;
	public int teamTwoFouls;
	public int teamTwoTechnicalFouls;
	public int teamTwoTurnovers;
	public int teamTwoPeriodFouls;

	/**
	 * Numbers start at 0 and strings at null until the caller sets them.
	 */
	public RunningMatch() {
	}

	/**
	 * The cursor must already be on a row; it is neither moved nor closed.
	 */
	RunningMatch(Cursor cursor) {
		// Every column is looked up by name, so the cursor's column order does not matter; that is
		// what lets fromJson pass a MatrixCursor whose columns follow the JSON key order.
		this.id = CursorReader.getInt(cursor, "_id");
		this.matchDate = CursorReader.getString(cursor, "matchDate");
		this.matchTime = CursorReader.getString(cursor, "matchTime");
		this.endTime = CursorReader.getString(cursor, "endTime");
		this.place = CursorReader.getString(cursor, "place");
		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
		// column; for a JSON row without these keys that is not a JSONException, so fromJson does
		// not catch it.
		this.latitude = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
		this.longitude = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));
		this.status = CursorReader.getInt(cursor, "status");
		this.gameType = CursorReader.getInt(cursor, "gameType");
		this.periodCount = CursorReader.getInt(cursor, "periodCount");
		this.currentPeriod = CursorReader.getInt(cursor, "currentPeriod");
		this.periodLength = CursorReader.getInt(cursor, "periodLength");
		this.overtimeLength = CursorReader.getInt(cursor, "overtimeLength");
		this.remainingTime = CursorReader.getInt(cursor, "remainingTime");
		this.timeoutCount = CursorReader.getInt(cursor, "timeoutCount");
		this.overtimeTimeouts = CursorReader.getInt(cursor, "overtimeTimeouts");
		this.teamFoulLimit = CursorReader.getInt(cursor, "teamFoulLimit");
		this.maxFouls = CursorReader.getInt(cursor, "maxFouls");
		this.homeTeamId = CursorReader.getInt(cursor, "homeTeamId");
		this.homeName = CursorReader.getString(cursor, "homeName");
		this.homeLogo = CursorReader.getString(cursor, "homeLogo");
		this.homeTeamDisplayName = CursorReader.getString(cursor, "homeTeamDisplayName");
		this.homeTeamDescription = CursorReader.getString(cursor, "homeTeamDescription");
		this.teamOneTimeouts = CursorReader.getInt(cursor, "teamOneTimeouts");
		this.teamOneOvertimeTimeouts = CursorReader.getInt(cursor, "teamOneOvertimeTimeouts");
		this.homeScore = CursorReader.getInt(cursor, "homeScore");
		this.teamOneFreeThrowAttempts = CursorReader.getInt(cursor, "teamOneFreeThrowAttempts");
		this.teamOneFreeThrowsMade = CursorReader.getInt(cursor, "teamOneFreeThrowsMade");
		this.teamOneTwoPointAttempts = CursorReader.getInt(cursor, "teamOneTwoPointAttempts");
		this.teamOneTwoPointsMade = CursorReader.getInt(cursor, "teamOneTwoPointsMade");
		this.teamOneThreePointAttempts = CursorReader.getInt(cursor, "teamOneThreePointAttempts");
		this.teamOneThreePointsMade = CursorReader.getInt(cursor, "teamOneThreePointsMade");
		this.teamOneRebounds = CursorReader.getInt(cursor, "teamOneRebounds");
		this.teamOneOffensiveRebounds = CursorReader.getInt(cursor, "teamOneOffensiveRebounds");
		this.teamOneDefensiveRebounds = CursorReader.getInt(cursor, "teamOneDefensiveRebounds");
		this.teamOneAssists = CursorReader.getInt(cursor, "teamOneAssists");
		this.teamOneSteals = CursorReader.getInt(cursor, "teamOneSteals");
		this.teamOneBlocks = CursorReader.getInt(cursor, "teamOneBlocks");
		this.teamOneFouls = CursorReader.getInt(cursor, "teamOneFouls");
		this.teamOneTechnicalFouls = CursorReader.getInt(cursor, "teamOneTechnicalFouls");
		this.teamOneTurnovers = CursorReader.getInt(cursor, "teamOneTurnovers");
		this.teamOnePeriodFouls = CursorReader.getInt(cursor, "teamOnePeriodFouls");
		this.awayTeamId = CursorReader.getInt(cursor, "awayTeamId");
		this.awayName = CursorReader.getString(cursor, "awayName");
		this.awayLogo = CursorReader.getString(cursor, "awayLogo");
		this.awayTeamDisplayName = CursorReader.getString(cursor, "awayTeamDisplayName");
		this.awayTeamDescription = CursorReader.getString(cursor, "awayTeamDescription");
		this.teamTwoTimeouts = CursorReader.getInt(cursor, "teamTwoTimeouts");
		this.teamTwoOvertimeTimeouts = CursorReader.getInt(cursor, "teamTwoOvertimeTimeouts");
		this.awayScore = CursorReader.getInt(cursor, "awayScore");
		this.teamTwoFreeThrowAttempts = CursorReader.getInt(cursor, "teamTwoFreeThrowAttempts");
		this.teamTwoFreeThrowsMade = CursorReader.getInt(cursor, "teamTwoFreeThrowsMade");
		this.teamTwoTwoPointAttempts = CursorReader.getInt(cursor, "teamTwoTwoPointAttempts");
		this.teamTwoTwoPointsMade = CursorReader.getInt(cursor, "teamTwoTwoPointsMade");
		this.teamTwoThreePointAttempts = CursorReader.getInt(cursor, "teamTwoThreePointAttempts");
		this.teamTwoThreePointsMade = CursorReader.getInt(cursor, "teamTwoThreePointsMade");
		this.teamTwoRebounds = CursorReader.getInt(cursor, "teamTwoRebounds");
		this.teamTwoOffensiveRebounds = CursorReader.getInt(cursor, "teamTwoOffensiveRebounds");
		this.teamTwoDefensiveRebounds = CursorReader.getInt(cursor, "teamTwoDefensiveRebounds");
		this.teamTwoAssists = CursorReader.getInt(cursor, "teamTwoAssists");
		this.teamTwoSteals = CursorReader.getInt(cursor, "teamTwoSteals");
		this.teamTwoBlocks = CursorReader.getInt(cursor, "teamTwoBlocks");
		this.teamTwoFouls = CursorReader.getInt(cursor, "teamTwoFouls");
		this.teamTwoTechnicalFouls = CursorReader.getInt(cursor, "teamTwoTechnicalFouls");
		this.teamTwoTurnovers = CursorReader.getInt(cursor, "teamTwoTurnovers");
		this.teamTwoPeriodFouls = CursorReader.getInt(cursor, "teamTwoPeriodFouls");
	}

	/**
	 * _id is written only when withId is set: inserts of new matches leave it to the table.
	 */
	static ContentValues toContentValues(RunningMatch match, boolean withId) {
		// Keys are the column names of createTable and of the constructor; toString and the JSON
		// reader depend on that too.
		ContentValues values = new ContentValues();
		// insert passes false so AUTOINCREMENT assigns a new id; save, update, insertAll and
		// toString pass true, the last two so a restored match keeps the id its players and
		// records refer to.
		if (withId) {
			values.put("_id", match.id);
		}
		// A null String, such as matchTime before the start, is stored as SQL NULL.
		values.put("matchDate", match.matchDate);
		values.put("matchTime", match.matchTime);
		values.put("endTime", match.endTime);
		values.put("place", match.place);
		values.put("latitude", match.latitude);
		values.put("longitude", match.longitude);
		values.put("status", match.status);
		values.put("gameType", match.gameType);
		values.put("periodCount", match.periodCount);
		values.put("currentPeriod", match.currentPeriod);
		values.put("periodLength", match.periodLength);
		values.put("overtimeLength", match.overtimeLength);
		values.put("remainingTime", match.remainingTime);
		values.put("timeoutCount", match.timeoutCount);
		values.put("overtimeTimeouts", match.overtimeTimeouts);
		values.put("teamFoulLimit", match.teamFoulLimit);
		values.put("maxFouls", match.maxFouls);
		values.put("homeTeamId", match.homeTeamId);
		values.put("homeName", match.homeName);
		values.put("homeLogo", match.homeLogo);
		values.put("homeTeamDisplayName", match.homeTeamDisplayName);
		values.put("homeTeamDescription", match.homeTeamDescription);
		values.put("teamOneTimeouts", match.teamOneTimeouts);
		values.put("teamOneOvertimeTimeouts", match.teamOneOvertimeTimeouts);
		values.put("homeScore", match.homeScore);
		values.put("teamOneFreeThrowAttempts", match.teamOneFreeThrowAttempts);
		values.put("teamOneFreeThrowsMade", match.teamOneFreeThrowsMade);
		values.put("teamOneTwoPointAttempts", match.teamOneTwoPointAttempts);
		values.put("teamOneTwoPointsMade", match.teamOneTwoPointsMade);
		values.put("teamOneThreePointAttempts", match.teamOneThreePointAttempts);
		values.put("teamOneThreePointsMade", match.teamOneThreePointsMade);
		values.put("teamOneRebounds", match.teamOneRebounds);
		values.put("teamOneOffensiveRebounds", match.teamOneOffensiveRebounds);
		values.put("teamOneDefensiveRebounds", match.teamOneDefensiveRebounds);
		values.put("teamOneAssists", match.teamOneAssists);
		values.put("teamOneSteals", match.teamOneSteals);
		values.put("teamOneBlocks", match.teamOneBlocks);
		values.put("teamOneFouls", match.teamOneFouls);
		values.put("teamOneTechnicalFouls", match.teamOneTechnicalFouls);
		values.put("teamOneTurnovers", match.teamOneTurnovers);
		values.put("teamOnePeriodFouls", match.teamOnePeriodFouls);
		values.put("awayTeamId", match.awayTeamId);
		values.put("awayName", match.awayName);
		values.put("awayLogo", match.awayLogo);
		values.put("awayTeamDisplayName", match.awayTeamDisplayName);
		values.put("awayTeamDescription", match.awayTeamDescription);
		values.put("teamTwoTimeouts", match.teamTwoTimeouts);
		values.put("teamTwoOvertimeTimeouts", match.teamTwoOvertimeTimeouts);
		values.put("awayScore", match.awayScore);
		values.put("teamTwoFreeThrowAttempts", match.teamTwoFreeThrowAttempts);
		values.put("teamTwoFreeThrowsMade", match.teamTwoFreeThrowsMade);
		values.put("teamTwoTwoPointAttempts", match.teamTwoTwoPointAttempts);
		values.put("teamTwoTwoPointsMade", match.teamTwoTwoPointsMade);
		values.put("teamTwoThreePointAttempts", match.teamTwoThreePointAttempts);
		values.put("teamTwoThreePointsMade", match.teamTwoThreePointsMade);
		values.put("teamTwoRebounds", match.teamTwoRebounds);
		values.put("teamTwoOffensiveRebounds", match.teamTwoOffensiveRebounds);
		values.put("teamTwoDefensiveRebounds", match.teamTwoDefensiveRebounds);
		values.put("teamTwoAssists", match.teamTwoAssists);
		values.put("teamTwoSteals", match.teamTwoSteals);
		values.put("teamTwoBlocks", match.teamTwoBlocks);
		values.put("teamTwoFouls", match.teamTwoFouls);
		values.put("teamTwoTechnicalFouls", match.teamTwoTechnicalFouls);
		values.put("teamTwoTurnovers", match.teamTwoTurnovers);
		values.put("teamTwoPeriodFouls", match.teamTwoPeriodFouls);
		return values;
	}

	/**
	 * Must run before any other method here touches the runningmatch table.
	 */
	public static void createTable(SQLiteDatabase db) {
		createTable(db, "runningmatch");
	}

	/**
	 * The table name is appended as is, so it must be one of the fixed names these classes pass;
	 * HistoryMatch gets an identical schema under historymatch.
	 */
	static void createTable(SQLiteDatabase db, String table) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("create table ").append(table).append(" ( ");
		// With AUTOINCREMENT SQLite never reuses the id of a deleted row, so a new running match
		// cannot take the id of one that was ended and moved to historymatch.
		buffer.append("_id").append("  integer primary key autoincrement");
		// TEXT holds the Time.format2445 strings; REAL below holds the coordinates; all counts are
		// INTEGER.
		buffer.append(" , ").append("matchDate").append("  TEXT");
		buffer.append(" , ").append("matchTime").append("  TEXT");
		buffer.append(" , ").append("endTime").append("  TEXT");
		buffer.append(" , ").append("place").append("  TEXT");
		buffer.append(" , ").append("latitude").append("  REAL");
		buffer.append(" , ").append("longitude").append("  REAL");
		buffer.append(" , ").append("status").append("  INTEGER");
		buffer.append(" , ").append("gameType").append("  INTEGER");
		buffer.append(" , ").append("periodCount").append("  INTEGER");
		buffer.append(" , ").append("currentPeriod").append("  INTEGER");
		buffer.append(" , ").append("periodLength").append("  INTEGER");
		buffer.append(" , ").append("overtimeLength").append("  INTEGER");
		buffer.append(" , ").append("remainingTime").append("  INTEGER");
		buffer.append(" , ").append("timeoutCount").append("  INTEGER");
		buffer.append(" , ").append("overtimeTimeouts").append("  INTEGER");
		buffer.append(" , ").append("teamFoulLimit").append("  INTEGER");
		buffer.append(" , ").append("maxFouls").append("  INTEGER");
		buffer.append(" , ").append("homeTeamId").append("  INTEGER");
		buffer.append(" , ").append("homeName").append("  TEXT");
		buffer.append(" , ").append("homeLogo").append("  TEXT");
		buffer.append(" , ").append("homeTeamDisplayName").append("  TEXT");
		buffer.append(" , ").append("homeTeamDescription").append("  TEXT");
		buffer.append(" , ").append("teamOneTimeouts").append("  INTEGER");
		buffer.append(" , ").append("teamOneOvertimeTimeouts").append("  INTEGER");
		buffer.append(" , ").append("homeScore").append("  INTEGER");
		buffer.append(" , ").append("teamOneFreeThrowAttempts").append("  INTEGER");
		buffer.append(" , ").append("teamOneFreeThrowsMade").append("  INTEGER");
		buffer.append(" , ").append("teamOneTwoPointAttempts").append("  INTEGER");
		buffer.append(" , ").append("teamOneTwoPointsMade").append("  INTEGER");
		buffer.append(" , ").append("teamOneThreePointAttempts").append("  INTEGER");
		buffer.append(" , ").append("teamOneThreePointsMade").append("  INTEGER");
		buffer.append(" , ").append("teamOneRebounds").append("  INTEGER");
		buffer.append(" , ").append("teamOneOffensiveRebounds").append("  INTEGER");
		buffer.append(" , ").append("teamOneDefensiveRebounds").append("  INTEGER");
		buffer.append(" , ").append("teamOneAssists").append("  INTEGER");
		buffer.append(" , ").append("teamOneSteals").append("  INTEGER");
		buffer.append(" , ").append("teamOneBlocks").append("  INTEGER");
		buffer.append(" , ").append("teamOneFouls").append("  INTEGER");
		buffer.append(" , ").append("teamOneTechnicalFouls").append("  INTEGER");
		buffer.append(" , ").append("teamOneTurnovers").append("  INTEGER");
		buffer.append(" , ").append("teamOnePeriodFouls").append("  INTEGER");
		buffer.append(" , ").append("awayTeamId").append("  INTEGER");
		buffer.append(" , ").append("awayName").append("  TEXT");
		buffer.append(" , ").append("awayLogo").append("  TEXT");
		buffer.append(" , ").append("awayTeamDisplayName").append("  TEXT");
		buffer.append(" , ").append("awayTeamDescription").append("  TEXT");
		buffer.append(" , ").append("teamTwoTimeouts").append("  INTEGER");
		buffer.append(" , ").append("teamTwoOvertimeTimeouts").append("  INTEGER");
		buffer.append(" , ").append("awayScore").append("  INTEGER");
		buffer.append(" , ").append("teamTwoFreeThrowAttempts").append("  INTEGER");
		buffer.append(" , ").append("teamTwoFreeThrowsMade").append("  INTEGER");
		buffer.append(" , ").append("teamTwoTwoPointAttempts").append("  INTEGER");
		buffer.append(" , ").append("teamTwoTwoPointsMade").append("  INTEGER");
		buffer.append(" , ").append("teamTwoThreePointAttempts").append("  INTEGER");
		buffer.append(" , ").append("teamTwoThreePointsMade").append("  INTEGER");
		buffer.append(" , ").append("teamTwoRebounds").append("  INTEGER");
		buffer.append(" , ").append("teamTwoOffensiveRebounds").append("  INTEGER");
		buffer.append(" , ").append("teamTwoDefensiveRebounds").append("  INTEGER");
		buffer.append(" , ").append("teamTwoAssists").append("  INTEGER");
		buffer.append(" , ").append("teamTwoSteals").append("  INTEGER");
		buffer.append(" , ").append("teamTwoBlocks").append("  INTEGER");
		buffer.append(" , ").append("teamTwoFouls").append("  INTEGER");
		buffer.append(" , ").append("teamTwoTechnicalFouls").append("  INTEGER");
		buffer.append(" , ").append("teamTwoTurnovers").append("  INTEGER");
		buffer.append(" , ").append("teamTwoPeriodFouls").append("  INTEGER");
		// The trailing semicolon ends the single statement that execSQL runs.
		buffer.append(" ); ");
		db.execSQL(buffer.toString());
	}

	/**
	 * Indexes the team columns that queryByTeam filters on. Run it once, after createTable.
	 */
	public static void createIndex(SQLiteDatabase db) {
		createIndex(db, "runningmatch");
	}

	/**
	 * Index names are prefixed with the table name because SQLite index names are shared by the
	 * whole database; with a fixed name, the second table's createIndex would fail with an index
	 * that already exists.
	 */
	static void createIndex(SQLiteDatabase db, String table) {
		db.execSQL("create  index  " + table + "_homeTeamId_index on " + table + " ( homeTeamId  ); ");
		db.execSQL("create  index  " + table + "_awayTeamId_index on " + table + " ( awayTeamId  ); ");
	}

	/**
	 * Inserts a new match; the provider assigns the id, which is returned.
	 */
	public static int insert(ContentResolver resolver, RunningMatch match) {
		// If the returned Uri ends in 17, 17 is returned; a Uri whose last segment is not a number
		// makes parseInt throw NumberFormatException.
		Uri uri = resolver.insert(CONTENT_URI, toContentValues(match, false));
		return Integer.parseInt(uri.getLastPathSegment());
	}

	/**
	 * Writes every column of the match back to its row, through the provider.
	 */
	public static void save(ContentResolver resolver, RunningMatch match) {
		// The row count update returns is dropped, so an id that matches no row changes nothing
		// and reports nothing.
		resolver.update(CONTENT_URI, toContentValues(match, true), "_id=?", new String[] { "" + match.id });
	}

	/**
	 * The same write as save, on the given database, so that it can join the caller's transaction.
	 */
	public static void update(SQLiteDatabase db, RunningMatch match) {
		// The table name is fixed, so this writes runningmatch even when given a HistoryMatch.
		db.update("runningmatch", toContentValues(match, true), "_id=?", new String[] { "" + match.id });
	}

	public static List queryAll(SQLiteDatabase db) {
		// false makes readAll build RunningMatch objects; the list is raw, with RunningMatch
		// elements.
		return readAll(db.rawQuery("select * from runningmatch", null), false);
	}

	/**
	 * Matches where the team plays on either side.
	 */
	public static List queryByTeam(SQLiteDatabase db, int teamId) {
		// The id is bound as text; the INTEGER affinity of the column converts it for the
		// comparison, so team 5 matches rows holding 5.
		return readAll(db.rawQuery("select * from runningmatch where homeTeamId = ? or awayTeamId = ?",
				new String[] { "" + teamId, "" + teamId }), false);
	}

	/**
	 * Reads every row and closes the cursor. history picks the class of the rows.
	 */
	static ArrayList readAll(Cursor cursor, boolean history) {
		// A new cursor starts before its first row, so moveToNext reaches each row once; an empty
		// result gives an empty list.
		ArrayList matches = new ArrayList();
		while (cursor.moveToNext()) {
			// Both classes share the same cursor constructor, so only the class of the object
			// differs.
			matches.add(history ? new HistoryMatch(cursor) : new RunningMatch(cursor));
		}
		cursor.close();
		return matches;
	}

	/**
	 * Removes the match row only; its players and records are deleted by their own classes.
	 */
	public static void deleteById(SQLiteDatabase db, int id) {
		// The table name is fixed; HistoryMatch has its own deleteById.
		db.delete("runningmatch", "_id=?", new String[] { "" + id });
	}

	public static boolean deleteAll(ContentResolver resolver) {
		// Any count, 0 included, gives true, so an already empty table also reports true.
		return resolver.delete(CONTENT_URI, null, null) >= 0;
	}

	/**
	 * Ids are kept, so restored matches still match their players and records.
	 */
	public static void insertAll(ContentResolver resolver, ArrayList matches) {
		for (int i = 0; i < matches.size(); i++) {
			// Each element is cast to RunningMatch, so any other type throws ClassCastException.
			resolver.insert(CONTENT_URI, toContentValues((RunningMatch) matches.get(i), true));
		}
	}

	/**
	 * Each element is the string toString writes for one match, as fromJsonArray reads it.
	 */
	public static String listToJson(List matches) {
		// The result is an array of strings, each one a complete JSON object such as
		// "{\"_id\":3,...}", and fromJsonArray parses each string a second time.
		JSONArray array = new JSONArray();
		for (int i = 0; i < matches.size(); i++) {
			// Uses the final toString below, so every element, history or running, is written the
			// same way.
			array.put(matches.get(i).toString());
		}
		return array.toString();
	}

	public static ArrayList fromJsonArray(String json) {
		return fromJsonArray(json, false);
	}

	/**
	 * Each element is parsed as its own JSON object, after dropping a leading byte order mark. A
	 * match that fails to parse is added as null; a parse error of the array returns the matches
	 * read so far.
	 */
	static ArrayList fromJsonArray(String json, boolean history) {
		ArrayList matches = new ArrayList();
		try {
			// If the text is not a JSON array, the constructor throws and an empty list is
			// returned.
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				String line = array.getString(i);
				if (line != null) {
					// Only one leading mark is removed, and only at the start of each element.
					if (line.startsWith("\ufeff")) {
						line = line.substring(1);
					}
					// A string that is not a JSON object makes this constructor throw inside the
					// outer try, which ends the loop and keeps only the earlier matches; fromJson
					// returns null only when reading an already parsed object fails.
					matches.add(fromJson(new JSONObject(line), history));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return matches;
	}

	/**
	 * The JSON row is read through the same column reader as a database row.
	 */
	private static RunningMatch fromJson(JSONObject json, boolean history) {
		try {
			JSONArray names = json.names();
			// Columns follow the order in which names() lists the keys, which need not match
			// createTable; the constructor looks each one up by name.
			String[] columns = new String[names.length()];
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				columns[i] = names.getString(i);
				// JSON null becomes Java null so the cursor reports that column as null; other
				// values keep their JSON types, and MatrixCursor turns a Number into an int or a
				// double when the constructor reads it.
				row[i] = json.isNull(columns[i]) ? null : json.get(columns[i]);
			}
			// A one-row cursor; readAll moves onto the row, builds the match with the class
			// history picks and closes it.
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(row);
			// The single row read is the only element, so index 0 is that match.
			return (RunningMatch) readAll(cursor, history).get(0);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * All columns as one JSON object, keyed by column name, the way fromJsonArray reads them.
	 */
	@Override
	public final String toString() {
		// Copied into a map because JSONObject takes a Map; the key order is lost, which fromJson
		// does not need.
		HashMap<String, Object> map = new HashMap<String, Object>();
		// withId is true, so _id is part of the text and fromJson restores the same id.
		for (Map.Entry<String, Object> entry : toContentValues(this, true).valueSet()) {
			map.put(entry.getKey(), entry.getValue());
		}
		return new JSONObject(map).toString();
	}
}
