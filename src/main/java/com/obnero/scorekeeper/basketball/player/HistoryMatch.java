package com.obnero.scorekeeper.basketball.player;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the "historymatch" table: a finished match. It has the columns of RunningMatch and
 * keeps the id it had while running, which its players and records refer to.
 */
public class HistoryMatch extends RunningMatch {

	public static final Uri CONTENT_URI = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/historymatch/");

	public HistoryMatch() {
	}

	/**
	 * Package-private; readAll with history set builds rows through it.
	 */
	HistoryMatch(Cursor cursor) {
		super(cursor);
	}

	public static void createTable(SQLiteDatabase db) {
		createTable(db, "historymatch");
	}

	public static void createIndex(SQLiteDatabase db) {
		createIndex(db, "historymatch");
	}

	public static List queryAll(SQLiteDatabase db) {
		// history set makes every element a HistoryMatch.
		return readAll(db.rawQuery("select * from historymatch", null), true);
	}

	/**
	 * Matches where the team played on either side.
	 */
	public static List queryByTeam(SQLiteDatabase db, int teamId) {
		return readAll(db.rawQuery("select * from historymatch where homeTeamId = ? or awayTeamId = ?",
				new String[] { "" + teamId, "" + teamId }), true);
	}

	public static void deleteById(SQLiteDatabase db, int id) {
		db.delete("historymatch", "_id=?", new String[] { "" + id });
	}

	public static boolean deleteAll(ContentResolver resolver) {
		// The delete count is never negative, so this is true even when the table was already
		// empty.
		return resolver.delete(CONTENT_URI, null, null) >= 0;
	}

	/**
	 * Ids are kept, as for RunningMatch.insertAll.
	 */
	public static void insertAll(ContentResolver resolver, ArrayList matches) {
		for (int i = 0; i < matches.size(); i++) {
			// Written to this class's CONTENT_URI, historymatch, not to runningmatch as
			// RunningMatch.insertAll would.
			resolver.insert(CONTENT_URI, toContentValues((RunningMatch) matches.get(i), true));
		}
	}

	public static ArrayList fromJsonArray(String json) {
		return fromJsonArray(json, true);
	}
}
