/*
 * A content provider that exposes seven SQLite tables through collection URIs under one authority.
 * Each table has its own UriMatcher code, and every operation switches on that code to choose the
 * table name. Writes that change at least one row notify observers of the requested URI. Inserts
 * return a row URI built from the matching entity class's CONTENT_URI. The database comes from a
 * DatabaseHelper built in onCreate, and every operation, getType included, throws
 * IllegalArgumentException for an unknown URI.
 */
package com.obnero.scorekeeper.basketball.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.Team;

public class DbProvider extends ContentProvider {

	/**
	 * Set in onCreate and shared by every operation; each call asks it for a readable or writable
	 * database instead of keeping one in a field.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * These codes only need to differ from each other and from the matcher's -1 no-match code,
	 * because the switch labels below rely on that.
	 */
	private static final int HISTORYMATCH_ID = 2;
	private static final int HISTORYRECORD_ID = 3;
	private static final int PLAYER_ID = 4;
	private static final int RUNNINGMATCH_ID = 5;
	private static final int RUNNINGPLAYER_ID =6;
	private static final int RUNNINGRECORD_ID = 7;
	private static final int TEAM_ID = 8;

	private static final String AUTHORITY = "com.obnero.scorekeeper.basketball.provider";
	/**
	 * -1 is UriMatcher.NO_MATCH, the code returned for any URI matching no registered path, which
	 * sends every switch to its throwing default.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(-1);
	
	static {
		// Each registered path names a whole table, and no id-suffixed paths are added, so callers
		// pick rows through selection and selectionArgs.
		uriMatcher.addURI(AUTHORITY, "historymatch/", HISTORYMATCH_ID);
		uriMatcher.addURI(AUTHORITY, "historyrecord/", HISTORYRECORD_ID);
		uriMatcher.addURI(AUTHORITY, "player/", PLAYER_ID);
		uriMatcher.addURI(AUTHORITY, "runningmatch/", RUNNINGMATCH_ID);
		uriMatcher.addURI(AUTHORITY, "runningplayer/", RUNNINGPLAYER_ID);
		uriMatcher.addURI(AUTHORITY, "runningrecord/", RUNNINGRECORD_ID);
		uriMatcher.addURI(AUTHORITY, "team/", TEAM_ID);
	}
	
	
	/**
	 * Deletes the rows matching selection from the table chosen by the URI and returns how many
	 * were removed; a count of 0 sends no notification.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		switch(uriMatcher.match(uri)) {
		case HISTORYMATCH_ID:
			count = db.delete("historymatch", selection, selectionArgs);
			if(count > 0) {
				// The notification goes to the incoming URI with no observer excluded, so every
				// observer registered on that table path hears of the change.
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case HISTORYRECORD_ID:
			count = db.delete("historyrecord", selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case PLAYER_ID:
			count = db.delete("player", selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case RUNNINGMATCH_ID:
			count = db.delete("runningmatch", selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case RUNNINGPLAYER_ID:
			count = db.delete("runningplayer", selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case RUNNINGRECORD_ID:
			count = db.delete("runningrecord", selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case TEAM_ID:
			count = db.delete("team", selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		String type = "";
		switch(uriMatcher.match(uri)) {
		case HISTORYMATCH_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.historymatch";
			break;
		case HISTORYRECORD_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.historyrecord";
			break;
		case PLAYER_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.player";
			break;
		case RUNNINGMATCH_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.runningmatch";
			break;
		case RUNNINGPLAYER_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.runningplayer";
			break;
		case RUNNINGRECORD_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.runningrecord";
			break;
		case TEAM_ID:
			type = "vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball.team";
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rowid;
		switch(uriMatcher.match(uri)) {
		case HISTORYMATCH_ID:
			rowid = db.insertOrThrow("historymatch", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(HistoryMatch.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;
			}
			break;
		case HISTORYRECORD_ID:
			rowid = db.insertOrThrow("historyrecord", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(HistoryRecord.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;
			}
			break;
		case PLAYER_ID:
			rowid = db.insertOrThrow("player", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(Player.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;	
			}
			break;
		case RUNNINGMATCH_ID:
			rowid = db.insertOrThrow("runningmatch", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(RunningMatch.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;
			}
			break;
		case RUNNINGPLAYER_ID:
			rowid = db.insertOrThrow("runningplayer", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(RunningPlayer.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;
			}
			break;
		case RUNNINGRECORD_ID:
			rowid = db.insertOrThrow("runningrecord", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(RunningRecord.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;
			}
			break;
		case TEAM_ID:
			rowid = db.insertOrThrow("team", null, values);
			if(rowid > 0) {
				Uri href = ContentUris.withAppendedId(Team.CONTENT_URI, rowid);
				getContext().getContentResolver().notifyChange(uri, null);
				return href;
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		
		// Reached only when a matched insert gave a non-positive row id, in which case the caller
		// gets null and no notification is sent.
		return null;
	}

	@Override
	public boolean onCreate() {
		// Returning true reports the provider as loaded; delete, insert, query and update all
		// depend on dbHelper being assigned here.
		dbHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Selection, arguments and sort order pass straight to SQLiteDatabase.query with no
		// grouping or having clause, and no notification URI is set on the returned cursor.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor;
		switch(uriMatcher.match(uri)) {
		case HISTORYMATCH_ID:
			cursor = db.query("historymatch", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case HISTORYRECORD_ID:
			cursor = db.query("historyrecord", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case PLAYER_ID:
			cursor = db.query("player", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case RUNNINGMATCH_ID:
			cursor = db.query("runningmatch", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case RUNNINGPLAYER_ID:
			cursor = db.query("runningplayer", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case RUNNINGRECORD_ID:
			cursor = db.query("runningrecord", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case TEAM_ID:
			cursor = db.query("team", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Applies values to the matching rows of the chosen table and returns the count; as in
		// delete, observers of the requested URI are notified only when the count is positive.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count = 0;
		switch(uriMatcher.match(uri)) {
		case HISTORYMATCH_ID:
			count = db.update("historymatch", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case HISTORYRECORD_ID:
			count = db.update("historyrecord", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case PLAYER_ID:
			count = db.update("player", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case RUNNINGMATCH_ID:
			count = db.update("runningmatch", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case RUNNINGPLAYER_ID:
			count = db.update("runningplayer", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case RUNNINGRECORD_ID:
			count = db.update("runningrecord", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		case TEAM_ID:
			count = db.update("team", values, selection, selectionArgs);
			if(count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI" + uri);
		}
		return count;
	}

}
