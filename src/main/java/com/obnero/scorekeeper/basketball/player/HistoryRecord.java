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
     * Rows go through this provider URI in insertAll and deleteAll; the other methods use a
     * SQLiteDatabase directly on the same "historyrecord" table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/historyrecord/");
    
	/*************************创建数据表**********************************/
	public static void createTable(SQLiteDatabase db) {
		// Column names here must match the keys used in fromJson, toString, insertAll, insert and
		// the Cursor constructor. Renaming one means changing all six places.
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
	 * Run only after createTable, because every index refers to columns of "historyrecord".
	 * Running it twice fails, since the statements have no "if not exists".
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
	private static HistoryRecord fromJson(JSONObject jObj) {
		
		// A null object is not an error: it gives a record holding only the field defaults, with
		// isValid 1 and isRecordType 3.
		HistoryRecord obj = new HistoryRecord();

		try {
			if (jObj != null) {
				// getInt throws when a key is missing or not numeric. The catch then returns null,
				// so every key written by toString must be present.
				obj.recordId = jObj.getInt("_id");
				obj.matchId = jObj
						.getInt("matchId");
				obj.teamIndex = jObj.getInt("teamIndex");
				obj.quarter = jObj.getInt("quarter");
				obj.quarterTime = jObj
						.getInt("quarterTime");
				obj.msgText = jObj
						.getString("msgText");
				obj.isValid = jObj.getInt("isValid");
				obj.isRecordType = jObj.getInt("isRecordType");
				// Field-to-key pairs do not follow the field names; for example, playerSlot holds
				// "sponsor_player_index". Keep this mapping the same as in toString and the Cursor
				// constructor.
				obj.team = jObj
						.getInt("sponsor_team_index");
				obj.playerSlot = jObj
						.getInt("sponsor_player_index");
				obj.playerId = jObj
						.getInt("sponsor_player_id");
				obj.actionType = jObj.getInt("sponsor_action");
				obj.assistTeam = jObj
						.getInt("affiliated_team_index");
				obj.assistSlot = jObj
						.getInt("affiliated_player_index");
				obj.assistId = jObj
						.getInt("affiliated_player_id");
				obj.points = jObj.getInt("affiliated_action");
				obj.actionCategory = jObj
						.getInt("operateType");
				obj.pendingState = jObj.getInt("event_state");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Callers get null, not a half-filled record, when parsing fails.
			obj = null;
		}
		return obj;
	}

	/**
	 * The output is meant to be read back by fromJsonArray, which parses each element as its own
	 * JSON object.
	 */
	public static String toJsonArray(List<HistoryRecord> objs) {
		JSONArray jArray = new JSONArray();
		for (int i = 0; i < objs.size(); i++) {
			jArray.put(objs.get(i).toString());
		}

		return jArray.toString();
	}

    public static final ArrayList<HistoryRecord> fromJsonArray(String jsonString) {

		ArrayList<HistoryRecord> dataArray = new ArrayList<HistoryRecord>();
		try {
			JSONArray jA = new JSONArray(jsonString);
			for (int i = 0; i < jA.length(); i++) {
				// Each element is read as a string and parsed again, so elements may be nested
				// JSON text as well as objects.
				String jObjectBase = jA.getString(i);
				// A leading byte-order mark would make the JSONObject parse fail, so it is
				// stripped first.
				if (jObjectBase != null && jObjectBase.startsWith("\uFEFF")) {// bom
					jObjectBase = jObjectBase.substring(1);
				}
				JSONObject jObj = new JSONObject(jObjectBase);
				HistoryRecord oneEntity = fromJson(jObj);
				// The entry may be null when fromJson failed, so the list can hold nulls.
				dataArray.add(oneEntity);
			}
		} catch (JSONException e) {
			// If the array text is malformed, the records parsed before the error are still
			// returned. No exception reaches the caller.
			e.printStackTrace();
		}

        return dataArray;
    }

	public static HistoryRecord copyFrom(RunningRecord sd) {
		HistoryRecord obj = new HistoryRecord();
		obj.recordId = sd.id;
		obj.matchId = sd.matchId;
		obj.teamIndex = sd.teamIndex;
		obj.quarter = sd.quarter;
		obj.quarterTime = sd.quarterTime;
		obj.msgText = sd.msgText;
		obj.isValid = sd.isValid;
		obj.isRecordType = sd.isRecordType;
		obj.team = sd.team;
		obj.playerSlot = sd.playerSlot;
		obj.playerId = sd.playerId;
		obj.actionType = sd.actionType;
		obj.assistTeam = sd.assistTeam;
		obj.assistSlot = sd.assistSlot;
		obj.assistId = sd.assistId;
		obj.points = sd.points;
		obj.actionCategory = sd.actionCategory;
		obj.pendingState = sd.pendingState;

		return obj;
	}

	/**
	 * Emits the same keys that fromJson reads, so toString output round-trips through fromJson.
	 */
	@Override
	public final String toString(){
		Map<String,Object> resultObj = new HashMap<String,Object>();
		resultObj.put("_id", recordId);
		resultObj.put("matchId", matchId);
		resultObj.put("teamIndex", teamIndex);
		resultObj.put("quarter", quarter);
		resultObj.put("quarterTime", quarterTime);
		resultObj.put("msgText", msgText);
		resultObj.put("isValid", isValid);
		resultObj.put("isRecordType", isRecordType);
		resultObj.put("sponsor_team_index", team);
		resultObj.put("sponsor_player_index", playerSlot);
		resultObj.put("sponsor_player_id", playerId);
		resultObj.put("sponsor_action", actionType);
		resultObj.put("affiliated_team_index", assistTeam);
		resultObj.put("affiliated_player_index", assistSlot);
		resultObj.put("affiliated_player_id", assistId);
		resultObj.put("affiliated_action", points);
		resultObj.put("operateType", actionCategory);
		resultObj.put("event_state", pendingState);
		return (new JSONObject(resultObj)).toString();
	}
	/**********************数据库操作方法*******************/
	public static List<HistoryRecord> queryAll(SQLiteDatabase sqlitedb) {

		List<HistoryRecord> resultList = new ArrayList<HistoryRecord>();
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
		// matchId is an int, so joining it into the SQL text can only add digits and a sign.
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
    public static void insertAll(ContentResolver cr, ArrayList<HistoryRecord> dataMOs) {
        for (int i = 0; i < dataMOs.size(); i++) {
            HistoryRecord mo = dataMOs.get(i);
            ContentValues v = new ContentValues();

            // _id is copied here, so restored records keep their original ids. A duplicate id
            // makes the provider's insertOrThrow throw, which ends the loop.
            v.put("_id", mo.recordId);
            v.put("matchId", mo.matchId);
            v.put("teamIndex", mo.teamIndex);
            v.put("quarter", mo.quarter);
            v.put("quarterTime", mo.quarterTime);
            v.put("msgText", mo.msgText);
            v.put("isValid", mo.isValid);
            v.put("isRecordType", mo.isRecordType);
            v.put("sponsor_team_index", mo.team);
            v.put("sponsor_player_index", mo.playerSlot);
            v.put("sponsor_player_id", mo.playerId);
            v.put("sponsor_action", mo.actionType);
            v.put("affiliated_team_index", mo.assistTeam);
            v.put("affiliated_player_index", mo.assistSlot);
            v.put("affiliated_player_id", mo.assistId);
            v.put("affiliated_action", mo.points);
            v.put("operateType", mo.actionCategory);
            v.put("event_state", mo.pendingState);

            // Each record is a separate provider insert, so a failure partway leaves the earlier
            // rows stored.
            cr.insert(CONTENT_URI, v);
        }
    }
	public static void deleteByMatchId(SQLiteDatabase sqlitedb, int matchId) {
		// Removes every row for the match, valid or not.
		sqlitedb.execSQL("delete from historyrecord where matchId = " + matchId);
	}
	public static void insert(SQLiteDatabase sqlitedb,

    		HistoryRecord rec
			) {
		// _id is left out so SQLite assigns the next autoincrement value. rec.recordId is ignored.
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
		values.put("affiliated_action", rec.points);
		values.put("operateType", rec.actionCategory);
		values.put("event_state", rec.pendingState);

		// Throws SQLException on failure instead of returning -1.
		sqlitedb.insertOrThrow(

				"historyrecord",null,values
		);
	}
	public static boolean deleteAll(ContentResolver cr) {
		// Any non-negative count, including 0 when the table was already empty, counts as success.
		return cr.delete(CONTENT_URI, null, null) >=0;
	}

    public HistoryRecord(){
	}
    /**
     * Reads columns by name, so it works with "select *" whatever the column order.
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
        points = CursorReader.getInt(c, "affiliated_action");
        actionCategory = CursorReader.getInt(c, "operateType");
        pendingState = CursorReader.getInt(c, "event_state");
    }
	public long recordId;

	public int matchId = 0;

	public int quarter = 0;

	public int teamIndex;

	public int quarterTime = 0;

	public String msgText = "";

	/**
	 * New records are valid by default, so they show up in queryPage.
	 */
	public int isValid = 1;

	public int isRecordType = 3;

}
