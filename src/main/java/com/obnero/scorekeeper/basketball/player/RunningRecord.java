/*
 * Stores one scoring event of a match as a row of the runningrecord table. Each row adds match,
 * quarter, clock, message text and validity columns to the sponsor and affiliated action fields
 * inherited from ScoreAction. Rows are written either through the provider at CONTENT_URI or
 * straight to a SQLiteDatabase, and read back through the private cursor constructor. The column
 * names in createTable, the two ContentValues builders, the cursor constructor, toString and
 * fromJson must therefore stay in step. Invalidated rows are kept with isValid 2, and the match
 * queries return only rows with isValid 1, newest id first.
 */
package com.obnero.scorekeeper.basketball.player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obnero.util.CursorReader;

public final class RunningRecord extends ScoreAction implements Serializable {

	public static final Uri CONTENT_URI =Uri.parse("content://com.obnero.scorekeeper.basketball.provider/runningrecord/");
	
	/**
	 * Row key, 0 until the record is read from a row or JSON, and set to -1 by reset. Only
	 * toContentValuesWithId writes it to the table; the insert paths leave it out.
	 */
	public long id = 0l;
	public int matchId = 0;
	public int teamIndex = 0;
	public int quarter = 0;
	public int quarterTime = 0;
	public String msgText = "";
	/**
	 * A row set to 2 by invalidate drops out of queryPage, queryByMatchId and queryRecentByMatchId
	 * but is still returned by queryAll.
	 */
	public int isValid = 1;// 1 ->true 2 -->false
	/**
	 * Defaults to 3, the one type that invalidate refuses to change, so a record left at this
	 * default can never be marked invalid.
	 */
	public int isRecordType = 3;
	

	public RunningRecord() {
		super();
	}

	
	/**
	 * Hands the match and both players' maps, team two first, to ScoreAction.attach; none of this
	 * class's own fields are set, so they keep their defaults.
	 */
	public RunningRecord(RunningMatch match, HashMap<Integer, RunningPlayer> teamTwoPlayers,HashMap<Integer, RunningPlayer> teamOnePlayers){
		super.attach(match, teamTwoPlayers, teamOnePlayers);
	}
	
	
	/**
	 * Inserts without _id so a new key is assigned, then returns that key parsed from the last
	 * path segment of the Uri the provider returns; the provider must answer with a Uri ending in
	 * the numeric id.
	 */
	public static long insertRecord(ContentResolver contentResolver,RunningRecord data) {

		Uri uri = contentResolver.insert(CONTENT_URI, toContentValues(data));
		return Long.parseLong(uri.getLastPathSegment());
	}	
	
	/**
	 * Writes straight to the table, again without _id; SQLiteDatabase.insert returns the new row
	 * id, or -1 when the insert fails.
	 */
	public static long insertRecord(SQLiteDatabase db,RunningRecord data) {
		return db.insert("runningrecord", null, toContentValues(data));
	}
	
	/**
	 * Same columns as toContentValues plus _id, for paths that must keep the existing key:
	 * insertAll copies rows with their ids, and both updateRecord overloads rewrite a row by id.
	 */
	private  static ContentValues toContentValuesWithId(RunningRecord record) {

		ContentValues values = new ContentValues();
		values.put("_id", Long.valueOf(record.id));
		values.put("matchId", Integer.valueOf(record.matchId));
		values.put("teamIndex", Integer.valueOf(record.teamIndex));
		values.put("quarter", Integer.valueOf(record.quarter));
		values.put("quarterTime", Integer.valueOf(record.quarterTime));
		values.put("msgText", record.msgText);
		values.put("isValid", Integer.valueOf(record.isValid));
		values.put("isRecordType", Integer.valueOf(record.isRecordType));
		values.put("sponsor_team_index", Integer.valueOf(record.team));
		values.put("sponsor_player_index", Integer.valueOf(record.playerSlot));
		values.put("sponsor_player_id", Integer.valueOf(record.playerId));
		values.put("sponsor_action", Integer.valueOf(record.actionType));
		values.put("affiliated_team_index", Integer.valueOf(record.assistTeam));
		values.put("affiliated_player_index", Integer.valueOf(record.assistSlot));
		values.put("affiliated_player_id", Integer.valueOf(record.assistId));
		values.put("affiliated_action", Integer.valueOf(record.assistAction));
		values.put("operateType", Integer.valueOf(record.actionCategory));
		values.put("event_state", Integer.valueOf(record.pendingState));
		return values;
	}
	

	
	/**
	 * Reads every column of the cursor's current row by name, mapping sponsor_, affiliated_,
	 * operateType and event_state back to the inherited ScoreAction fields; the caller must have
	 * moved the cursor onto a row first.
	 */
	private RunningRecord(Cursor cursor) {

		this.id = CursorReader.getInt(cursor, "_id");
		this.matchId = CursorReader.getInt(cursor, "matchId");
		this.teamIndex = CursorReader.getInt(cursor, "teamIndex");
		this.quarter = CursorReader.getInt(cursor, "quarter");
		this.quarterTime = CursorReader.getInt(cursor, "quarterTime");
		this.msgText = CursorReader.getString(cursor, "msgText");
		this.isValid = CursorReader.getInt(cursor, "isValid");
		this.isRecordType = CursorReader.getInt(cursor, "isRecordType");
		
		this.team = CursorReader.getInt(cursor, "sponsor_team_index");
		this.playerSlot = CursorReader.getInt(cursor, "sponsor_player_index");
		this.playerId = CursorReader.getInt(cursor, "sponsor_player_id");
		this.actionType =CursorReader.getInt(cursor, "sponsor_action");
		
		this.assistTeam = CursorReader.getInt(cursor, "affiliated_team_index");
		this.assistSlot = CursorReader.getInt(cursor, "affiliated_player_index");
		this.assistId = CursorReader.getInt(cursor, "affiliated_player_id");
		this.assistAction =CursorReader.getInt(cursor, "affiliated_action");
		this.actionCategory =CursorReader.getInt(cursor, "operateType");
		this.pendingState =CursorReader.getInt(cursor, "event_state");
	}

	
	/**
	 * Returns null when no row has the id; the id goes in as a selection argument, and the cursor
	 * is closed before returning either way.
	 */
	public static  RunningRecord queryById(ContentResolver contentResolver,long id) {
		RunningRecord hd = null;
		Cursor cursor = contentResolver.query(CONTENT_URI,new String[] { "*"}, "_id=?", new String[]{""+id}, null);
		
		if(cursor.moveToFirst()){
			hd = new RunningRecord(cursor);
		}
		cursor.close();
		return hd;
	}	
	
	/**
	 * Reads the keys that toString writes. Any missing or non-numeric key throws JSONException,
	 * which is printed and makes the result null, while a null json gives a default record rather
	 * than null.
	 */
	private static RunningRecord fromJson(JSONObject json){
		RunningRecord record = new RunningRecord();
		try{
			if(json != null){
				record.id = json.getInt("_id");
				record.matchId = json.getInt("matchId");
				record.teamIndex = json.getInt("teamIndex");
				record.quarter =json.getInt("quarter");
				record.quarterTime = json.getInt("quarterTime");
				record.msgText = json.getString("msgText");
				record.isValid = json.getInt("isValid");
				record.isRecordType = json.getInt("isRecordType");
				record.team =json.getInt("sponsor_team_index");
				record.playerSlot = json.getInt("sponsor_player_index");
				record.playerId = json.getInt("sponsor_player_id");
				record.actionType =json.getInt("sponsor_action");
				record.assistTeam = json.getInt("affiliated_team_index");
				record.assistSlot = json.getInt("affiliated_player_index");
				record.assistId = json.getInt("affiliated_player_id");
				record.assistAction =json.getInt("affiliated_action");
				record.actionCategory =json.getInt("operateType");
				record.pendingState =json.getInt("event_state");
				}

		} catch (JSONException e) {
			e.printStackTrace();
			record = null;
		}		
		return record;	

	}
	
	/**
	 * Each element is the JSON text of one record from toString, so the array holds strings rather
	 * than nested objects, which is the shape fromJsonArray reads back.
	 */
	public static String listToJson(List<RunningRecord> records){
		JSONArray tmp = new JSONArray();
		for (int i = 0; i < records.size(); i++) {
			tmp.put(records.get(i).toString());
		}
		return tmp.toString();
	}
	
	/**
	 * A JSONException ends the loop and returns the records parsed so far, while an element whose
	 * object lacks a key is added as null through fromJson.
	 */
	public final static ArrayList<RunningRecord> fromJsonArray(String json){
		
		ArrayList<RunningRecord> records = new ArrayList<RunningRecord>();
		
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i=0; i<jsonArray.length(); ++i){
				String line = jsonArray.getString(i);
				if(line != null){
					// strip a leading byte order mark
					if(line.startsWith("\ufeff")){
						line = line.substring(1);
					}
					records.add(fromJson(new JSONObject(line)));
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  records;
	}		
	
	

	/**
	 * Pages are 1-based with ten rows each, newest first: the offset is (page-1)*10, so page 1
	 * gives "limit 0,10" and page 3 gives "limit 20,10".
	 */
	public static List<RunningRecord>queryPage(SQLiteDatabase dataBase,int matchId,int page){
		List<RunningRecord> records = new ArrayList<RunningRecord>();
		Cursor cursor= dataBase.rawQuery("select * from runningrecord where isValid=1 and matchId = "+matchId+" order by _id desc "+" limit "+((page-1)*10)+",10", null);
		
		while(cursor.moveToNext()){
			records.add(new RunningRecord(cursor));		
		}
		cursor.close();
		return records;
	}
	
	/**
	 * Inserts each record with its own _id, so keys carry over, for example from a list built by
	 * fromJsonArray; the Uris returned by insert are not checked.
	 */
	public static void insertAll(ContentResolver contentResolver, ArrayList<RunningRecord> data){
		
		for (int i = 0; i < data.size(); i++) {
			contentResolver.insert(CONTENT_URI,toContentValuesWithId(data.get(i)));	
		}
	}	
	
	/**
	 * _id is an autoincrement key, so inserts that omit it get a fresh id that SQLite does not
	 * reuse after deletes; insertAll and the update paths supply it explicitly instead.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL( new StringBuffer().append("create table ").append("runningrecord").append(" ( ")
								.append("_id").append("  integer primary key autoincrement, ")
								.append("matchId").append("  INTEGER , ")
								.append("teamIndex").append("  INTEGER ,  ")
								.append("quarter").append("  INTEGER  , ")
								.append("quarterTime").append("  INTEGER , ")
								.append("msgText").append("  TEXT , ")
								.append("isValid").append("  INTEGER  , ")
								.append("isRecordType").append("  INTEGER  , ")
								.append("sponsor_team_index").append("  INTEGER  , ")
								.append("sponsor_player_index").append("  INTEGER  , ")
								.append("sponsor_player_id").append("  INTEGER  , ")
								.append("sponsor_action").append("  INTEGER  , ")
								.append("affiliated_team_index").append("  INTEGER  , ")
								.append("affiliated_player_index").append("  INTEGER  , ")
								.append("affiliated_player_id").append("  INTEGER  , ")
								.append("affiliated_action").append("  INTEGER  , ")
								.append("operateType").append("  INTEGER  , ")
								.append("event_state").append("  INTEGER   ")
								
								.append(" ); ").toString());

	}

	/**
	 * Removes every row of the match, valid or invalidated, by SQL run directly on the database
	 * instead of through the provider.
	 */
	public static void deleteByMatchId(SQLiteDatabase db,int matchId) {
			String sql = "delete from " + "runningrecord" + " where " 
				+ "matchId" + " = "+matchId;
			db.execSQL(sql);
	}
	
	
	/**
	 * Deletes every row through the provider; the result is false only if the provider reports a
	 * negative count, so an empty table still gives true.
	 */
	public static boolean deleteAll(ContentResolver contentResolver) {

		int number = contentResolver.delete(CONTENT_URI,null, null);
		if (number >= 0) {
			return true;
		} else {
			return false;
		}
	}


	// records of type 3 are never invalidated
	public static boolean invalidate(ContentResolver contentResolver,long id) {

		// Marks the row invalid instead of deleting it, and returns true only when the update
		// changed a row, so an unknown id or a type-3 row gives false.
		int number = 0;
		String where = " isRecordType!=3 and _id="
				+ id;
		ContentValues values = new ContentValues();
		// The value is the text "2", which the INTEGER affinity of the isValid column stores as
		// the number 2 that the isValid=1 filters compare against.
		values.put("isValid","2");
		number =contentResolver.update(CONTENT_URI, values, where, null);
		
		if (number > 0) {
			return true;
		} else {
			return false;
		}
	}

	

	/**
	 * Rewrites every column of the row whose _id equals record.id, including _id itself with the
	 * same value; nothing changes when no row has that id.
	 */
	public static void updateRecord(ContentResolver contentResolver,RunningRecord record) {

		ContentValues values = toContentValuesWithId(record);
	
		contentResolver.update(CONTENT_URI,values,"_id=?",new String[]{""+record.id});	
		
	}	



	/**
	 * All valid rows of the match, newest first by _id, with invalidated rows skipped; an unknown
	 * match gives an empty list.
	 */
	public static  List<RunningRecord> queryByMatchId(SQLiteDatabase dataBase,int matchId) {

		List<RunningRecord> records = new ArrayList<RunningRecord>();
		Cursor cursor= dataBase.rawQuery("select * from runningrecord where isValid=1 and matchId = "+matchId+" order by _id desc ", null);
		
		while(cursor.moveToNext()){
			records.add(new RunningRecord(cursor));		
		}
		cursor.close();
		return records;
				
	}	
	
	
	
	
	/**
	 * Same full-row rewrite as the provider overload, but run directly on the database; the number
	 * of updated rows is ignored.
	 */
	public static void updateRecord(SQLiteDatabase db,
			RunningRecord record) {

		ContentValues values = toContentValuesWithId(record);
		db.update("runningrecord", values, "_id=?",
				new String[] { "" + record.id });

	}
	
	

	
	/**
	 * Returns every row of every match, invalidated ones included, in the order SQLite yields
	 * without an order clause.
	 */
	public static List<RunningRecord> queryAll(SQLiteDatabase dataBase) {
		List<RunningRecord> records = new ArrayList<RunningRecord>();
		Cursor cursor = dataBase.rawQuery("select * from " + "runningrecord ",null);

		while (cursor.moveToNext()) {
			records.add(new RunningRecord(cursor));
		}
		cursor.close();
		return records;
	}
	
	

	

	/**
	 * At most the two newest valid rows of the match, newest first; a match with one valid row
	 * gives a one-element list.
	 */
	public static List<RunningRecord>queryRecentByMatchId(SQLiteDatabase dataBase,int matchId){
		List<RunningRecord> records = new ArrayList<RunningRecord>();
		Cursor cursor= dataBase.rawQuery("select * from runningrecord where isValid=1 and matchId = "+matchId+" order by _id desc limit 0,2", null);
		
		while(cursor.moveToNext()){
			records.add(new RunningRecord(cursor));		
		}
		cursor.close();
		return records;
	}	



	
	 
				
	
	/**
	 * Leaves out _id so the database or provider assigns the key; used by both insertRecord
	 * overloads.
	 */
	private static ContentValues toContentValues(RunningRecord record) {

		ContentValues values = new ContentValues();

		values.put("matchId", record.matchId);
		values.put("teamIndex", record.teamIndex);
		values.put("quarter", record.quarter);
		values.put("quarterTime", record.quarterTime);
		values.put("msgText", record.msgText);
		values.put("isValid", record.isValid);
		values.put("isRecordType", record.isRecordType);
		values.put("sponsor_team_index", record.team);
		values.put("sponsor_player_index", record.playerSlot);
		values.put("sponsor_player_id", record.playerId);
		values.put("sponsor_action", record.actionType);
		values.put("affiliated_team_index", record.assistTeam);
		values.put("affiliated_player_index", record.assistSlot);
		values.put("affiliated_player_id", record.assistId);
		values.put("affiliated_action", record.assistAction);
		values.put("operateType", record.actionCategory);
		values.put("event_state", record.pendingState);
		return values;

	}

	/**
	 * Creates seven single-column indexes named runningrecord_<column>_index, with no IF NOT
	 * EXISTS, so it must run once, after createTable, on a database that lacks them.
	 */
	public static void createIndex(SQLiteDatabase db) {

		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
				.append("_matchId_index on ").append("runningrecord")
						.append(" ( ").append("matchId").append("  ); ")
						.toString());
		
		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
						.append("_teamIndex_index on ").append("runningrecord")
						.append(" ( ").append("teamIndex").append("  ); ")
						.toString());	
		
		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
						.append("_quarter_index on ").append("runningrecord")
						.append(" ( ").append("quarter").append("  ); ")
						.toString());	
		
		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
						.append("_isRecordType_index on ").append("runningrecord")
						.append(" ( ").append("isRecordType").append("  ) ;")
						.toString());
		



		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
				.append("_sponsor_team_index_index on ").append("runningrecord")
						.append(" ( ").append("sponsor_team_index").append("  ); ")
						.toString());
		
		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
				.append("_sponsor_player_id_index on ").append("runningrecord")
						.append(" ( ").append("sponsor_player_id").append("  ); ")
						.toString());

		db.execSQL(new StringBuffer().append("create  index  ").append("runningrecord")
				.append("_sponsor_action_index on ").append("runningrecord")
						.append(" ( ").append("sponsor_action").append("  ); ")
						.toString());
			

	}

	/**
	 * Builds one JSON object keyed by the table's column names, the form fromJson reads and
	 * listToJson stores; the inherited action fields appear under their column names, such as
	 * sponsor_action.
	 */
	@Override
	public final String toString() {
		HashMap<String, Object> hashMap =new HashMap<String, Object>();
		
		hashMap.put("_id", id);
		hashMap.put("matchId", matchId);
		hashMap.put("teamIndex", teamIndex);
		hashMap.put("quarter", quarter);
		hashMap.put("quarterTime", quarterTime);
		hashMap.put("msgText", msgText);
		hashMap.put("isValid", isValid);
		hashMap.put("isRecordType", isRecordType);
		hashMap.put("sponsor_team_index", team);
		hashMap.put("sponsor_player_index", playerSlot);
		hashMap.put("sponsor_player_id", playerId);
		hashMap.put("sponsor_action", actionType);
		hashMap.put("affiliated_team_index", assistTeam);
		hashMap.put("affiliated_player_index", assistSlot);
		hashMap.put("affiliated_player_id", assistId);
		hashMap.put("affiliated_action", assistAction);
		hashMap.put("operateType", actionCategory);
		hashMap.put("event_state", pendingState);
		
		return new JSONObject(hashMap).toString();
	}


	/**
	 * Clears the inherited action state through super.reset, then the message and timing fields;
	 * id becomes -1, while matchId, isValid and isRecordType keep their values.
	 */
	@Override
	public final void reset(){
		super.reset();
		msgText ="";
		id = -1l;
		teamIndex = 0;
		quarter = 0;
		quarterTime = 0;
	}

	/**
	 * Stores the text from the inherited getDescription in msgText, which is the value later
	 * written to the msgText column, and returns it.
	 */
	public final String loadMsgText(Context context){
		msgText = getDescription(context);
		return msgText;
		
	}

}
