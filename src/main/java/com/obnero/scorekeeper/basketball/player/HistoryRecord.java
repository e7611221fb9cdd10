/*
 * HistoryRecord mirrors one row of the historyrecord SQLite table and moves it between three
 * forms: database rows (the Cursor constructor, insert, queryAll, queryPage), JSON text (toString,
 * toJsonArray, fromJsonArray) and ContentValues sent to the provider behind CONTENT_URI
 * (insertAll, deleteAll). Only the first eight columns have fields declared here; the sponsor,
 * affiliated, operateType and event_state columns are held in fields inherited from ScoreAction.
 * copyFrom builds one from a RunningRecord field by field. createTable must run before
 * createIndex, because every index names a column of this table.
 */
package com.obnero.scorekeeper.basketball.player;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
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

public final class HistoryRecord extends ScoreAction implements Serializable {
	
    /**
     * insertAll and deleteAll go through this provider URI, while the other data methods work on a
     * SQLiteDatabase passed in directly.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/historyrecord/");
    
	/*************************创建数据表**********************************/
	public static void createTable(SQLiteDatabase db) {
		// The column names here must match the keys used by toString, fromJson, insert, insertAll
		// and the Cursor constructor. No column has NOT NULL or a DEFAULT, so the Java defaults
		// (isValid 1, isRecordType 3) are only stored when a row is written from an object.
		db.execSQL(new StringBuffer()
				.append("create table ").append("historyrecord")
				.append(" ( ")
				.append("_id").append("  integer primary key autoincrement")
				.append(", ")
				.append("matchId").append("  INTEGER").append(" , ")
				.append("teamIndex").append("  INTEGER")
				.append(" , ").append("quarter").append("  INTEGER")
				.append(" , ").append("quarterTime")
				.append("  INTEGER").append(" , ")
				.append("msgText").append("  TEXT").append(" , ")
				.append("isValid").append("  INTEGER").append(" , ")
				.append("isRecordType").append("  INTEGER")
				.append("  , ").append("sponsor_team_index").append("  ")
				.append("INTEGER").append("  , ")
				.append("sponsor_player_index").append("  ")
				.append("INTEGER").append("  , ")
				.append("sponsor_player_id").append("  ")
				.append("INTEGER").append("  , ")
				.append("sponsor_action").append("  ")
				.append("INTEGER").append("  , ")
				.append("affiliated_team_index").append("  ")
				.append("INTEGER").append("  , ")
				.append("affiliated_player_index").append("  ")
				.append("INTEGER").append("  , ")
				.append("affiliated_player_id").append("  ")
				.append("INTEGER").append("  , ")
				.append("affiliated_action").append("  ")
				.append("INTEGER").append("  , ")
				.append("operateType").append("  ").append("INTEGER")
				.append("  , ").append("event_state").append("  ")
				.append("INTEGER")

				.append("   ").append(" ); ").toString()
				
				);
	}
	
	/**
	 * Builds seven single-column indexes with plain "create index", not "if not exists", so
	 * running it twice on the same database throws because the names already exist.
	 */
	public static void createIndex(SQLiteDatabase sqlitedb) {
		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("history_matchId")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("matchId").append("  ); ")
				.toString());
		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("history_teamIndex")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("teamIndex").append("  ); ")
				.toString());
		//quarter
		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("quarter")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("quarter").append("  ); ").toString());
		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("isRecordType")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("isRecordType").append("  ); ").toString());
		
		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("sponsor_team_index")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("sponsor_team_index").append("  ); ")
				.toString());
		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("sponsor_player_id")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("sponsor_player_id").append("  ) ;").toString());

		sqlitedb.execSQL(new StringBuffer().append("create  index  ")
				.append("sponsor_action")
				.append("_index ").append("on ")
				.append("historyrecord").append(" ( ")
				.append("sponsor_action").append("  ); ").toString());
	} 	
	
    /**
     * 所有设置的对象JSON格式
     * {
     *	"_id" : 15,
     *	"matchId" : 2
     *	...
     * }
     */
	/*********************Json 传输与解析************************/
	private static HistoryRecord fromJson(JSONObject json) {
		
		// Created before the try, so a null json yields a record with default values rather than
		// null.
		HistoryRecord obj = new HistoryRecord();

		try {
			if (json != null) {
				obj.recordId = json.getInt("_id");
				obj.matchId = json
						.getInt("matchId");
				obj.teamIndex = json.getInt("teamIndex");
				obj.quarter = json.getInt("quarter");
				obj.quarterTime = json
						.getInt("quarterTime");
				obj.msgText = json
						.getString("msgText");
				obj.isValid = json.getInt("isValid");
				obj.isRecordType = json.getInt("isRecordType");
				// Field-to-key pairs do not follow the field names; for example, playerSlot holds
				// "sponsor_player_index". Keep this mapping the same as in toString and the Cursor
				// constructor.
				obj.team = json
						.getInt("sponsor_team_index");
				obj.playerSlot = json
						.getInt("sponsor_player_index");
				obj.playerId = json
						.getInt("sponsor_player_id");
				obj.actionType = json.getInt("sponsor_action");
				obj.assistTeam = json
						.getInt("affiliated_team_index");
				obj.assistSlot = json
						.getInt("affiliated_player_index");
				obj.assistId = json
						.getInt("affiliated_player_id");
				obj.assistAction = json.getInt("affiliated_action");
				obj.actionCategory = json
						.getInt("operateType");
				obj.pendingState = json.getInt("event_state");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any missing key or wrong-typed value discards the whole record; fromJsonArray then
			// adds this null to its list instead of skipping it.
			obj = null;
		}
		return obj;
	}

	/**
	 * Each element is the record's JSON text stored as a string, not as a nested object;
	 * fromJsonArray reads it back with getString and parses it a second time. An empty list gives
	 * "[]".
	 */
	public static String toJsonArray(List<HistoryRecord> objs) {
		JSONArray jArray = new JSONArray();
		for (int i = 0; i < objs.size(); i++) {
			jArray.put(objs.get(i).toString());
		}

		return jArray.toString();
	}

    public static final ArrayList<HistoryRecord> fromJsonArray(String jsonString) {

		ArrayList<HistoryRecord> records = new ArrayList<HistoryRecord>();
		try {
			// An invalid outer string gives an empty list, and a parse error partway through keeps
			// the records parsed before it.
			JSONArray array = new JSONArray(jsonString);
			for (int i = 0; i < array.length(); i++) {
				String line = array.getString(i);
				// Drops a leading U+FEFF byte order mark, which JSONObject would otherwise fail to
				// parse.
				if (line != null && line.startsWith("\uFEFF")) {// bom
					line = line.substring(1);
				}
				JSONObject json = new JSONObject(line);
				HistoryRecord record = fromJson(json);
				records.add(record);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

        return records;
    }

	public static HistoryRecord copyFrom(RunningRecord running) {
		HistoryRecord record = new HistoryRecord();
		// The running record's id becomes recordId, so the history copy keeps the same id.
		record.recordId = running.id;
		record.matchId = running.matchId;
		record.teamIndex = running.teamIndex;
		record.quarter = running.quarter;
		record.quarterTime = running.quarterTime;
		record.msgText = running.msgText;
		record.isValid = running.isValid;
		record.isRecordType = running.isRecordType;
		record.team = running.team;
		record.playerSlot = running.playerSlot;
		record.playerId = running.playerId;
		record.actionType = running.actionType;
		record.assistTeam = running.assistTeam;
		record.assistSlot = running.assistSlot;
		record.assistId = running.assistId;
		record.assistAction = running.assistAction;
		record.actionCategory = running.actionCategory;
		record.pendingState = running.pendingState;

		return record;
	}

	@Override
	public final String toString(){
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("_id", recordId);
		map.put("matchId", matchId);
		map.put("teamIndex", teamIndex);
		map.put("quarter", quarter);
		map.put("quarterTime", quarterTime);
		map.put("msgText", msgText);
		map.put("isValid", isValid);
		map.put("isRecordType", isRecordType);
		map.put("sponsor_team_index", team);
		map.put("sponsor_player_index", playerSlot);
		map.put("sponsor_player_id", playerId);
		map.put("sponsor_action", actionType);
		map.put("affiliated_team_index", assistTeam);
		map.put("affiliated_player_index", assistSlot);
		map.put("affiliated_player_id", assistId);
		map.put("affiliated_action", assistAction);
		map.put("operateType", actionCategory);
		map.put("event_state", pendingState);
		return (new JSONObject(map)).toString();
	}
	/**********************数据库操作方法*******************/
	public static List<HistoryRecord> queryAll(SQLiteDatabase sqlitedb) {

		List<HistoryRecord> resultList = new ArrayList<HistoryRecord>();
		// Returns every row of every match, including rows with isValid 0, unlike queryPage.
		Cursor c = sqlitedb.rawQuery("select * from historyrecord"
				+ " ",
				null);
		while (c.moveToNext()) {
			resultList.add(new HistoryRecord(c));
		}
		c.close();
		return resultList;
	}

	/**
	 * 获取指定比赛分页后的历史得分数据，每页10条
	 * @param pageNum 只支持正整数
	 */
	public static List<HistoryRecord> queryPage(SQLiteDatabase sqlitedb, int matchId, int pageNum) {

		List<HistoryRecord> resultList = new ArrayList<HistoryRecord>();
		// Keeps only valid rows of one match, newest first by _id, ten per page. For pageNum 3 the
		// offset is (3 - 1) * 10 = 20, giving "limit 20,10", which is rows 21 to 30.
		Cursor c = sqlitedb.rawQuery(
				"select * from historyrecord"
				+ " where isValid=1"
                + " and "
                + "matchId" + " = " + matchId +" order by _id desc "
				+ " limit " + (pageNum - 1)*10 + "," + 10,
				null);
		while (c.moveToNext()) {
			resultList.add(new HistoryRecord(c));
		}
		c.close();
		return  resultList;
	}
    /**
     * Runs one provider insert per record, in list order.
     */
    public static void insertAll(ContentResolver cr, ArrayList<HistoryRecord> records) {
        for (int i = 0; i < records.size(); i++) {
            HistoryRecord record = records.get(i);
            ContentValues values = new ContentValues();

            // _id is copied here, so restored records keep their original ids. A duplicate id
            // makes the provider's insertOrThrow throw, which ends the loop.
            values.put("_id", record.recordId);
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

            cr.insert(CONTENT_URI, values);
        }
    }
	public static void deleteByMatchId(SQLiteDatabase sqlitedb, int matchId) {
		// Removes every row of the match, valid or not.
		sqlitedb.execSQL("delete from historyrecord where matchId = " + matchId);
	}
	public static void insert(SQLiteDatabase sqlitedb,

    		HistoryRecord rec
			) {
		// _id is left out so SQLite assigns the next autoincrement value; rec.recordId is not
		// updated with it.
		ContentValues values = new ContentValues();
		values.put("matchId", rec.matchId);
		values.put("teamIndex", rec.teamIndex);
		values.put("quarter", rec.quarter);
		values.put("quarterTime", rec.quarterTime);
		values.put("msgText", rec.msgText);
		values.put("isValid", rec.isValid);
		values.put("isRecordType", rec.isRecordType);
		values.put("sponsor_team_index", rec.team);
		values.put("sponsor_player_index", rec.playerSlot);
		values.put("sponsor_player_id", rec.playerId);
		values.put("sponsor_action", rec.actionType);
		values.put("affiliated_team_index", rec.assistTeam);
		values.put("affiliated_player_index", rec.assistSlot);
		values.put("affiliated_player_id", rec.assistId);
		values.put("affiliated_action", rec.assistAction);
		values.put("operateType", rec.actionCategory);
		values.put("event_state", rec.pendingState);

		// insertOrThrow raises SQLException on failure instead of returning -1.
		sqlitedb.insertOrThrow(

				"historyrecord",null,values
		);
	}
	public static boolean deleteAll(ContentResolver cr) {
		// ContentResolver.delete returns the number of rows removed, so this is true even when the
		// table was already empty.
		return cr.delete(CONTENT_URI, null, null) >=0;
	}

    /**
     * Leaves every field at the defaults declared below; fromJson and copyFrom start from it.
     */
    public HistoryRecord(){
	}
    /**
     * Reads columns by name through CursorReader, so it does not depend on the column order of
     * "select *". The caller must already have moved the cursor onto a row.
     */
    private HistoryRecord(Cursor c){
        recordId = CursorReader.getInt(c, "_id");

        matchId = CursorReader.getInt(c, "matchId");
        teamIndex = CursorReader.getInt(c, "teamIndex");
        quarter = CursorReader.getInt(c, "quarter");
        quarterTime = CursorReader.getInt(c, "quarterTime");
        msgText = CursorReader.getString(c, "msgText");
        isValid = CursorReader.getInt(c, "isValid");
        isRecordType = CursorReader.getInt(c, "isRecordType");
        team = CursorReader.getInt(c, "sponsor_team_index");
        playerSlot = CursorReader.getInt(c, "sponsor_player_index");
        playerId = CursorReader.getInt(c, "sponsor_player_id");
        actionType = CursorReader.getInt(c, "sponsor_action");
        assistTeam = CursorReader.getInt(c, "affiliated_team_index");
        assistSlot = CursorReader.getInt(c, "affiliated_player_index");
        assistId = CursorReader.getInt(c, "affiliated_player_id");
        assistAction = CursorReader.getInt(c, "affiliated_action");
        actionCategory = CursorReader.getInt(c, "operateType");
        pendingState = CursorReader.getInt(c, "event_state");
    }
	/**
	 * Holds the _id column. It is a long to match SQLite's 64-bit rowid, though fromJson reads it
	 * with getInt.
	 */
	public long recordId;

	public int matchId = 0;

	public int quarter = 0;

	public int teamIndex;

	public int quarterTime = 0;

	/**
	 * Starts as an empty string, not null.
	 */
	public String msgText = "";

	/**
	 * queryPage returns only rows where this is 1.
	 */
	public int isValid = 1;

	/**
	 * This default of 3 applies only to records built in Java; the column itself has no default.
	 */
	public int isRecordType = 3;

}
