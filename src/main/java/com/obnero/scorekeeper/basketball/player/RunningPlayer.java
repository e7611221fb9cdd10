/*
 * Holds one player's state within a match: identity, team, body measurements and box-score
 * counters. It moves that state between a SQLite table named runningplayer, a content provider at
 * CONTENT_URI, and JSON text. Rows are read through the private cursor constructor and written
 * through toContentValues, or through insert's own copy, which leaves out _id; both use the same
 * column keys, including the spellings "heigth" and "weigth". The recount methods rebuild counters
 * by grouping action rows from a record table, then write each player back through updateRecord.
 * queryStatLeaders merges six per-statistic leader queries into one map from player to flags, and
 * toString produces the JSON that listToJson stores and fromJsonArray reads back.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public and mutable, but equality and hashing use only rowId, teamId and matchId,
 * so two objects with different stats still count as the same player when those three match.
 */
public final class RunningPlayer implements Serializable {
	
	/**
	 * These four strings start empty, so a new player never has null here, while masterPlate,
	 * teamName and teamIcon start null and fromJson keeps null for them.
	 */
	public String playerIcon = "";
	public String name = "";
	public String number = "";
	public String position = "";
	public String masterPlate;
	public String teamName;
	public String teamIcon;
	
	/**
	 * A teamId of -1 marks an unset team; hashCode skips adding any field equal to -1.
	 */
	public int teamId = -1;
	/**
	 * Holds the _id primary key, which serves as the where-argument for queryById, update and
	 * updateRecord, as sponsor_player_id in the recount queries, and as the key in mapByMatchTeam.
	 */
	public int rowId;
	public int height;
	public int weight;
	public int wingspan;
	public int matchId;
	/**
	 * After a recount this equals onePointsHit + 2 * twoPointsHit + 3 * threePointsHit.
	 */
	public int point;
	public int rebounds;
	public int assists;
	public int steals;
	public int blockShots;
	public int fouls;
	public int technicalFouls;	
	public int turnovers;
	/**
	 * The onePoints, twoPoints and threePoints fields count attempts, which applyStatsFromCursor
	 * sets to hits plus misses; the ...Hit fields count made shots only.
	 */
	public int onePoints;
	public int onePointsHit;
	public int twoPoints;
	public int twoPointsHit;
	public int threePoints;
	public int threePointsHit;
	public int offensiveRebounds;
	public int defensiveRebounds;
	public int playingTime;
	
	public boolean isSendOff;
	public boolean isPlaying;
	public boolean isPlayedMatch;
	public boolean isStarted;
	public static final Uri CONTENT_URI = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/runningplayer/");
	
	/**
	 * Leaves every field at its default; fromJson starts from this and fills in the keys.
	 */
	public RunningPlayer() {
		
	}
	
	/**
	 * Reads whichever row the cursor currently points at, so the caller must move it first.
	 * Several singular column names such as "assist", "steal" and "turnover" feed plural fields.
	 */
	private RunningPlayer(Cursor cursor) {
		this.rowId = CursorReader.getInt(cursor, "_id");
		this.teamId = CursorReader.getInt(cursor, "teamId");		
		this.name = CursorReader.getString(cursor, "name");
		this.number = CursorReader.getString(cursor, "number");
		this.playerIcon = CursorReader.getString(cursor, "playerIcon");
		this.position = CursorReader.getString(cursor, "position");
		this.height = CursorReader.getInt(cursor, "heigth");
		this.weight = CursorReader.getInt(cursor, "weigth");
		this.wingspan = CursorReader.getInt(cursor, "wingspan");
		this.masterPlate = CursorReader.getString(cursor, "masterplate");
		this.matchId = CursorReader.getInt(cursor, "matchId");
		this.teamName = CursorReader.getString(cursor, "teamName");
		this.teamIcon = CursorReader.getString(cursor, "teamIcon");
		this.point = CursorReader.getInt(cursor, "point");
		this.rebounds = CursorReader.getInt(cursor, "rebounds");
		this.assists = CursorReader.getInt(cursor, "assist");
		this.steals = CursorReader.getInt(cursor, "steal");
		this.blockShots = CursorReader.getInt(cursor, "blockShot");
		this.fouls = CursorReader.getInt(cursor, "foul");
		this.technicalFouls = CursorReader.getInt(cursor, "technicalFoul");
		this.turnovers = CursorReader.getInt(cursor, "turnover");
		this.onePoints = CursorReader.getInt(cursor, "onePoint");
		this.onePointsHit = CursorReader.getInt(cursor, "onePointHit");
		this.twoPoints = CursorReader.getInt(cursor, "twoPoint");
		this.twoPointsHit = CursorReader.getInt(cursor, "twoPointHit");
		this.threePoints = CursorReader.getInt(cursor, "threePoint");
		this.threePointsHit = CursorReader.getInt(cursor, "threePointHit");
		this.offensiveRebounds = CursorReader.getInt(cursor, "offensiveRebounds");
		this.defensiveRebounds = CursorReader.getInt(cursor, "defensiveRebounds");
		this.playingTime = CursorReader.getInt(cursor, "playingTime");
		this.isSendOff = CursorReader.getBoolean(cursor, "isSendOff");
		this.isPlaying = CursorReader.getBoolean(cursor, "isPlaying");
		this.isPlayedMatch = CursorReader.getBoolean(cursor, "isPlayedMatch");
		this.isStarted = CursorReader.getBoolean(cursor, "isStarted");
	}

	/**
	 * Includes _id, so a row inserted through insertAll keeps the player's existing rowId, and an
	 * update also rewrites _id with the same value.
	 */
	private static ContentValues toContentValues(RunningPlayer player){
		ContentValues cv = new ContentValues();
		cv.put("_id", player.rowId);
		cv.put("teamId", player.teamId);		
		cv.put("name", player.name);
		cv.put("number", player.number);
		cv.put("playerIcon", player.playerIcon);
		cv.put("position", player.position);
		cv.put("heigth", player.height);
		cv.put("weigth", player.weight);
		cv.put("wingspan", player.wingspan);
		cv.put("masterplate", player.masterPlate);
		cv.put("matchId", player.matchId);
		cv.put("teamName", player.teamName);		
		cv.put("teamIcon", player.teamIcon);
		cv.put("point", player.point);
		cv.put("rebounds", player.rebounds);
		cv.put("assist", player.assists);
		cv.put("steal", player.steals);
		cv.put("blockShot", player.blockShots);
		cv.put("foul", player.fouls);
		cv.put("technicalFoul", player.technicalFouls);
		cv.put("turnover", player.turnovers);		
		cv.put("onePoint", player.onePoints);
		cv.put("onePointHit", player.onePointsHit);
		cv.put("twoPoint", player.twoPoints);
		cv.put("twoPointHit", player.twoPointsHit);
		cv.put("threePoint", player.threePoints);
		cv.put("threePointHit", player.threePointsHit);
		cv.put("offensiveRebounds", player.offensiveRebounds);
		cv.put("defensiveRebounds", player.defensiveRebounds);
		cv.put("playingTime", player.playingTime);
		cv.put("isSendOff", player.isSendOff);
		cv.put("isPlaying", player.isPlaying);
		cv.put("isPlayedMatch", player.isPlayedMatch);
		cv.put("isStarted", player.isStarted);
		return cv;
	}	

	/**
	 * Returns null when no row has this _id. The id is bound as a string argument, and the cursor
	 * is closed whether or not a row was found.
	 */
	public static RunningPlayer queryById(ContentResolver resolver, int id) {
		RunningPlayer player = null;

		String[] args = { id + "" };
		Cursor results = resolver.query(CONTENT_URI, new String[]{"*"}, "_id=?", args, null);

		if (results.moveToFirst()) {
			player = new RunningPlayer(results);
		}
		results.close();

		return player;
	}
	
	/**
	 * A null json yields a default player. Any required key that is missing or of the wrong type
	 * makes getInt, getString or getBoolean throw, and the method then returns null.
	 */
	private static RunningPlayer fromJson(JSONObject json) {
		RunningPlayer player = new RunningPlayer();
		try {
			if(json != null) {
				player.rowId = json.getInt("_id");
				
				player.teamId = json.getInt("teamId");
				
				player.name = json.getString("name");
				
				player.number = json.getString("number");				
				
				player.playerIcon = json.getString("playerIcon");
				
				player.position = json.getString("position");
				
				player.height = json.getInt("heigth");
				
				player.weight = json.getInt("weigth");
				
				player.wingspan = json.getInt("wingspan");
				
				// isNull is true for a missing key and for a JSON null, so these three nullable
				// fields come back as Java null instead of making the parse fail.
				player.masterPlate = json.isNull("masterplate") ? null : json.getString("masterplate");
				
				player.matchId = json.getInt("matchId");
				
				player.teamName = json.isNull("teamName") ? null : json.getString("teamName");
				
				player.teamIcon = json.isNull("teamIcon") ? null : json.getString("teamIcon");
				
				player.point = json.getInt("point");
				
				player.rebounds = json.getInt("rebounds");
				
				player.assists = json.getInt("assist");
				
				player.steals = json.getInt("steal");
				
				player.blockShots = json.getInt("blockShot");
				
				player.fouls = json.getInt("foul");
				
				player.technicalFouls = json.getInt("technicalFoul");
				
				player.turnovers = json.getInt("turnover");
				
				player.onePoints = json.getInt("onePoint");
				
				player.onePointsHit = json.getInt("onePointHit");
				
				player.twoPoints = json.getInt("twoPoint");
				
				player.twoPointsHit = json.getInt("twoPointHit");
				
				player.threePoints = json.getInt("threePoint");
				
				player.threePointsHit = json.getInt("threePointHit");
				
				player.offensiveRebounds = json.getInt("offensiveRebounds");
				
				player.defensiveRebounds = json.getInt("defensiveRebounds");
								
				player.playingTime = json.getInt("playingTime");				
				
				player.isSendOff = json.getBoolean("isSendOff");
				
				player.isPlaying = json.getBoolean("isPlaying");
				
				player.isPlayedMatch = json.getBoolean("isPlayedMatch");
				
				player.isStarted = json.getBoolean("isStarted");
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The partly filled player is dropped on any parse error; fromJsonArray adds this null
			// to its list as it is.
			player = null;
		}
		return player;
	}

	/**
	 * Each element is the JSON string toString gives for one player, as fromJsonArray reads it.
	 */
	public static String listToJson(List list) {
		// Each player is stored as a string holding a JSON object, not as a nested object, so
		// fromJsonArray must call getString and parse each element again; an empty list gives
		// "[]".
		JSONArray array = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			array.put(list.get(i).toString());
		}
		return array.toString();
	}
	
	/**
	 * For each player, it counts that player's valid actions in the match, overwrites the counters
	 * on the same object, and writes the row at once, one query and one update per player. The
	 * returned list holds the same objects, now changed.
	 */
	public static ArrayList recountHistoryStats(SQLiteDatabase db,HistoryMatch match,ArrayList list){
		ArrayList players = new ArrayList();
		for(int i=0;i<list.size();i++){
			RunningPlayer p = (RunningPlayer)list.get(i);
			// sponsor_action>0 drops non-positive codes, isValid=1 keeps only valid records, and
			// the grouping gives one row of (action code, count) per code, which is the shape
			// applyStatsFromCursor expects.
			String sql = "select   sponsor_action, count(sponsor_action) from historyrecord where matchId = ? and sponsor_player_id= ? and sponsor_action>0   and isValid=1  group by sponsor_action  order by sponsor_action ";
			Cursor cursor = db.rawQuery(sql, new String[] { match.id
					+ "", p.rowId + "" });			
			applyStatsFromCursor(p, cursor);			
			cursor.close();			
			// Runs after applyStatsFromCursor, so the stored row carries the recounted values and
			// not the old ones.
			updateRecord(db,p);
			players.add(p);
		}
		return players;
	}
	
	/**
	 * Same as recountHistoryStats, but counts actions from the running records of a live match.
	 */
	public static ArrayList recountRunningStats(SQLiteDatabase db,RunningMatch match,ArrayList list){
		ArrayList players = new ArrayList();
		for(int i=0;i<list.size();i++){
			RunningPlayer p = (RunningPlayer)list.get(i);
			// Differs from recountHistoryStats only in reading runningrecord instead of
			// historyrecord.
			String sql = "select   sponsor_action, count(sponsor_action) from runningrecord where matchId = ? and sponsor_player_id= ? and sponsor_action>0   and isValid=1  group by sponsor_action  order by sponsor_action ";
			Cursor cursor = db.rawQuery(sql, new String[] { match.id
					+ "", p.rowId + "" });			
			applyStatsFromCursor(p, cursor);			
			cursor.close();			
			updateRecord(db,p);
			players.add(p);
		}
		return players;
	}
	
	/**
	 * Parses each element as text and then as an object. A malformed array or element stops
	 * parsing, and the players read so far are returned, so the result can be partial or empty but
	 * never null.
	 */
	public static final ArrayList fromJsonArray(String text) {
		ArrayList players = new ArrayList();
		try {
			JSONArray array = new JSONArray(text);
			for (int i = 0; i < array.length(); i++) {
				String line = array.getString(i);				
				if (line != null) {
					// A leading U+FEFF byte-order mark would make JSONObject reject the text, so
					// it is removed before parsing.
					if(line.startsWith("\uFEFF")){
						line = line.substring(1);
					}
					JSONObject json = new JSONObject(line);					
					RunningPlayer player = fromJson(json);
					players.add(player);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return players;
	}

	/**
	 * Keys are the boxed rowId values; because _id is the primary key, no entry overwrites
	 * another, and no matching rows gives an empty map.
	 */
	public static HashMap mapByMatchTeam(SQLiteDatabase db, int matchId,
			int teamId) {
		HashMap players = new HashMap();
		Cursor cursor = db.rawQuery("select * from runningplayer where matchId = "
				+ matchId + " and teamId = " + teamId, null);
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			players.put(player.rowId, player);
		}

		cursor.close();		
		return players;
	}
	
	/**
	 * isPlaying is stored from a boolean, so the argument "1" selects players on court. Rows are
	 * sorted by position descending, and createTable declares position TEXT, so this sort is a
	 * text comparison.
	 */
	public static List queryPlaying(ContentResolver resolver, int matchId, int teamId) {
		List players = new ArrayList();
		String[] args = { matchId + "",teamId + "",1+""};
		Cursor cursor = resolver.query(CONTENT_URI, new String[]{"*"}, "matchId=? and teamId=? and isPlaying=? ", args, "position desc");

		while (cursor.moveToNext()) {
			players.add(new RunningPlayer(cursor));
		}

		cursor.close();
		return players;
	}
	
	/**
	 * Writes the same columns as toContentValues except _id, so the table's autoincrement assigns
	 * a new key. The Uri returned by insert is not read, so player.rowId keeps its old value.
	 */
	public static void insert(ContentResolver resolver, RunningPlayer player) {		
		ContentValues cv = new ContentValues();
		cv.put("teamId", player.teamId);		
		cv.put("name", player.name);
		cv.put("number", player.number);
		cv.put("playerIcon", player.playerIcon);
		cv.put("position", player.position);
		cv.put("heigth", player.height);
		cv.put("weigth", player.weight);
		cv.put("wingspan", player.wingspan);
		cv.put("masterplate", player.masterPlate);
		cv.put("matchId", player.matchId);
		cv.put("teamName", player.teamName);		
		cv.put("teamIcon", player.teamIcon);
		cv.put("point", player.point);
		cv.put("rebounds", player.rebounds);
		cv.put("assist", player.assists);
		cv.put("steal", player.steals);
		cv.put("blockShot", player.blockShots);
		cv.put("foul", player.fouls);
		cv.put("technicalFoul", player.technicalFouls);
		cv.put("turnover", player.turnovers);		
		cv.put("onePoint", player.onePoints);
		cv.put("onePointHit", player.onePointsHit);
		cv.put("twoPoint", player.twoPoints);
		cv.put("twoPointHit", player.twoPointsHit);
		cv.put("threePoint", player.threePoints);
		cv.put("threePointHit", player.threePointsHit);
		cv.put("offensiveRebounds", player.offensiveRebounds);
		cv.put("defensiveRebounds", player.defensiveRebounds);
		cv.put("playingTime", player.playingTime);
		cv.put("isSendOff", player.isSendOff);
		cv.put("isPlaying", player.isPlaying);
		cv.put("isPlayedMatch", player.isPlayedMatch);
		cv.put("isStarted", player.isStarted);		
		resolver.insert(CONTENT_URI, cv);
	}

	/**
	 * Goes through toContentValues, so each row is inserted with the player's current rowId as its
	 * _id.
	 */
	public static void insertAll(ContentResolver resolver, ArrayList players) {		
		for (int i = 0; i < players.size(); i++) {
			RunningPlayer p = (RunningPlayer) players.get(i);			
			ContentValues cv = toContentValues(p);			
			resolver.insert(CONTENT_URI, cv);
		}		
	}

	/**
	 * Column names here must match those in the cursor constructor and in toContentValues. assist,
	 * steal, blockShot and turnover are declared TEXT, and the leader queries for those columns
	 * cast them to integer inside max().
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL(new StringBuffer().append("create table ").append(
				"runningplayer").append(" ( ").append("_id").append(
				"  integer primary key autoincrement, ").append("teamId")
				.append("  TEXT , ").append("name").append(
						"  TEXT ,  ").append("number").append(
						"  TEXT , ").append("playerIcon").append(
						"  INTEGER ,  ").append("position").append(
						"  TEXT , ").append("heigth").append(
						"  TEXT ,  ").append("weigth").append(
						"  TEXT , ").append("wingspan").append(
						"  INTEGER ,  ").append("masterplate").append(
						"  INTEGER ,").append("matchId").append(
						"  TEXT , ").append("teamName").append(
						"  TEXT ,  ").append("teamIcon").append(
						"  TEXT , ").append("point").append(
						"  INTEGER ,  ").append("rebounds").append(
						"  INTEGER ,").append("assist").append(
						"  TEXT , ").append("steal").append(
						"  TEXT ,  ").append("blockShot").append(
						"  TEXT , ").append("foul").append(
						"  INTEGER ,  ").append("technicalFoul").append(
						"  INTEGER ,").append("turnover").append(
						"  TEXT , ").append("onePoint").append(
						"  TEXT ,  ").append("onePointHit").append(
						"  TEXT , ").append("twoPoint").append(
						"  INTEGER ,  ").append("twoPointHit").append(
						"  INTEGER ,").append("threePoint").append(
						"  TEXT , ").append("threePointHit").append(
						"  TEXT ,  ").append("offensiveRebounds").append(
						"  TEXT , ").append("defensiveRebounds").append(
						"  INTEGER ,  ").append("playingTime").append(
						"  INTEGER ,").append("isSendOff").append(
						"  TEXT ,  ").append("isPlaying").append(
						"  TEXT , ").append("isPlayedMatch").append(
						"  INTEGER ,  ").append("isStarted").append(
						"  INTEGER ").append(" ); ").toString());
	}

	public static void deleteByMatch(SQLiteDatabase db, int matchId) {
		// Removes every player row of that match for all teams.
		db.execSQL("delete from runningplayer where matchId = " + matchId);
	}
	
	/**
	 * Writes directly to the database, not through the provider, and targets the row whose _id
	 * equals rowId; if no row has that _id, nothing changes.
	 */
	public static void updateRecord(SQLiteDatabase db, RunningPlayer player) {
		ContentValues cv = toContentValues(player);		
		db.update("runningplayer", cv, "_id=?", new String[] { player.rowId + "" });
	}
	
	
	/**
	 * Resets every counter first, so an action code missing from the cursor reads as zero and no
	 * stale value remains; playingTime, the flags and the identity fields are left alone. Example
	 * rows (1,3), (2,4), (3,2), (5,1), (13,1), (15,1) give twoPoints 5, point 3 + 8 + 6 = 17 and
	 * fouls 1 + 0 + 1 = 2.
	 */
	private static void applyStatsFromCursor(RunningPlayer player,
			Cursor cursor) {
		player.point = 0;
		player.offensiveRebounds = 0;
		player.defensiveRebounds = 0;
		player.rebounds = 0;
		player.assists = 0;
		player.steals = 0;
		player.blockShots = 0;
		
		player.fouls = 0;
		player.technicalFouls = 0;
		player.turnovers = 0;
		
		player.onePoints = 0;
		player.onePointsHit = 0;
		player.twoPoints = 0;
		player.twoPointsHit = 0;
		player.threePoints = 0;
		player.threePointsHit = 0;
		// Misses and the two non-technical foul kinds are kept only in these locals; they feed the
		// attempt and foul totals and are never stored as separate fields.
		int onePointMisses = 0;
		int twoPointMisses = 0;
		int threePointMisses = 0;
		int offensiveFouls = 0;
		int personalFouls = 0;
		while (cursor.moveToNext()) {
			int type = cursor.getInt(0);
			int count = cursor.getInt(1);
			
			// actions 1-3 are made shots, 4-6 the matching missed shots
			switch(type){
			// Codes 7 to 15 fill assists, steals, blocks, offensive and defensive rebounds,
			// turnovers, two foul kinds kept for the total, and technical fouls; any other code is
			// ignored.
			case 1:
				player.onePointsHit = count;
				break;
			case 2:
				player.twoPointsHit = count;
				break;
			case 3:
				player.threePointsHit = count;
				break;
			case 4:
				onePointMisses = count;
				break;
			case 5:
				twoPointMisses = count;
				break;
			case 6:
				threePointMisses = count;
				break;
			case 7:
				player.assists = count;
				break;
			case 8:
				player.steals = count;
				break;
			case 9:
				player.blockShots = count;
				break;
			case 10:
				player.offensiveRebounds = count;
				break;
			case 11:
				player.defensiveRebounds = count;
				break;
			case 12:
				player.turnovers = count;
				break;
			case 13:
				offensiveFouls = count;
				break;
			case 14:
				personalFouls = count;
				break;
			case 15:
				player.technicalFouls = count;
				break;
			}		
			// The totals are recomputed after every row, so they hold the full sums once the loop
			// ends; with an empty cursor they keep the zeros set above.
			player.onePoints = player.onePointsHit + onePointMisses;
			player.twoPoints = player.twoPointsHit + twoPointMisses;
			player.threePoints = player.threePointsHit + threePointMisses;			
			player.point = player.onePointsHit + player.twoPointsHit * 2 + player.threePointsHit * 3 ;
			// Technical fouls count toward the foul total as well as in their own field.
			player.fouls = offensiveFouls + personalFouls + player.technicalFouls;
			player.rebounds = player.offensiveRebounds + player.defensiveRebounds;
		}
	}
	
	/**
	 * Sets flag slot type for every player in list. Map lookup uses equals and hashCode on the
	 * three ids, so the distinct objects that different leader queries return for one player share
	 * a single six-slot array.
	 */
	private static void markLeaders(HashMap leaderMap, ArrayList list, int type){
		for(int i=0;i<list.size();i++){
			boolean[] arr = new boolean[6];
			RunningPlayer player = (RunningPlayer)list.get(i);
			if(leaderMap.containsKey(player)){
				arr = (boolean[]) leaderMap.get(player);
				arr[type] = true;
				leaderMap.put(player, arr);
			}else{
				arr = new boolean[6];
				arr[type] = true;
				leaderMap.put(player, arr);
			}
		}
	}
	

	/**
	 * Returns true whenever the provider reports a non-negative count, including when no rows
	 * existed.
	 */
	public static boolean deleteAll(ContentResolver resolver) {
		int count = resolver.delete(CONTENT_URI, null, null);
		return count >= 0;
	}
	
	/**
	 * Same filter as mapByMatchTeam, returned as a list sorted by position descending, with no
	 * isPlaying filter, read straight from the database.
	 */
	public static List queryOrderedByPosition(SQLiteDatabase db, int matchId, int teamId) {
		List players = new ArrayList();

		Cursor cursor = db.rawQuery("select * from runningplayer where matchId = "
				+ matchId + " and teamId = " + teamId + " order by position desc", null);		
		while (cursor.moveToNext()) {
			players.add(new RunningPlayer(cursor));
		}

		cursor.close();		
		return players;
	}		
	
	/**
	 * Provider version of updateRecord; it matches on the same _id argument.
	 */
	public static void update(ContentResolver resolver, RunningPlayer player) {
		ContentValues values = toContentValues(player);
		resolver.update(CONTENT_URI, values, "_id=?", new String[] { player.rowId
				+ "" });
	}	
	
	/**
	 * Creates three indexes, on teamId, matchId and position, and must run after createTable
	 * because each one names the runningplayer table.
	 */
	public static void createIndex(SQLiteDatabase db) {
		db.execSQL(new StringBuffer().append(
				"create  index  runningplayer_teamId_index on ").append(
				"runningplayer").append(" ( ").append("teamId").append(
				"  ); ").toString());
		db.execSQL(new StringBuffer().append(
				"create  index  runningplayer_matchId_index on ").append(
				"runningplayer").append(" ( ").append("matchId").append(
				"  ); ").toString());
		db.execSQL(new StringBuffer().append(
				"create  index  runningplayer_position_index on ").append(
				"runningplayer").append(" ( ").append("position").append(
				"  ); ").toString());
	}
	
	 /**
	  * Returns every row in the table, from all matches and teams.
	  */
	 public static List queryAll(SQLiteDatabase db) {
		 List players = new ArrayList();

		 Cursor cursor = db.rawQuery("select * from runningplayer ", null);
			
		 while (cursor.moveToNext()) {
			 players.add(new RunningPlayer(cursor));
		 }

		 cursor.close();
		 return players;
	 }
	 
	 /**
	  * Starters keep their query order at the front. Each player who played without starting is
	  * inserted just after the starters, so later ones come first, and the rest are appended. For
	  * query order A(start), B(played), C(bench), D(played), E(start) the result is A, E, D, B, C.
	  */
	 public static List queryStartersFirst(SQLiteDatabase db, int matchId, int teamId){
		 List players = new ArrayList();

			Cursor cursor = db.rawQuery("select * from runningplayer where matchId = "
					+ matchId + " and teamId = " + teamId + " order by position desc", null);
			RunningPlayer player;
			int index = 0;
			while (cursor.moveToNext()) {
				player = new RunningPlayer(cursor);
				if (player.isStarted) {
					players.add(index, player);
					index++;
				} else {
					if (player.isPlayedMatch) {
						players.add(index, player);
					} else {
						players.add(player);
					}
				}
			}

			cursor.close();		
			return players;
	 }	
	
	/**
	 * The slots are 0 points, 1 rebounds, 2 assists, 3 steals, 4 blocks and 5 turnovers. The calls
	 * run in a different order, but each writes only its own slot, and a player who leads nothing
	 * is absent from the map.
	 */
	public static HashMap queryStatLeaders(SQLiteDatabase db, int matchId, int teamId) {
		HashMap leaderMap = new HashMap(); 
		ArrayList list = queryTopScorers(db, matchId,  teamId);
		markLeaders(leaderMap, list, 0);		
		list = queryTopAssisters(db, matchId,  teamId);
		markLeaders(leaderMap, list, 2);
		list = queryTopRebounders(db, matchId,  teamId);
		markLeaders(leaderMap, list, 1);			
		list = queryTopStealers(db, matchId,  teamId);
		markLeaders(leaderMap, list, 3);		
		list = queryTopBlockers(db, matchId,  teamId);
		markLeaders(leaderMap, list, 4);
		list = queryTopTurnovers(db, matchId,  teamId);
		markLeaders(leaderMap, list, 5);	
		return leaderMap;
	}
	
	/**
	 * Returns every player tied at the team's maximum in the match. Rows with zero points are
	 * dropped, so a team with no points has no scoring leader.
	 */
	private static ArrayList queryTopScorers(SQLiteDatabase db, int matchId, int teamId) {
		ArrayList players = new ArrayList();
		Cursor cursor = db.rawQuery("select  * from runningplayer where matchId=? and teamId =? and point = (select  max(point)  from runningplayer r where matchId=? and teamId =? ) group by _id",  
				new String[]{matchId+"",teamId+"",matchId+"",teamId+""});	
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			if(player.point > 0){
				players.add(player);
			}
		}	
		cursor.close();
		return players;
	}
	
	private static ArrayList queryTopRebounders(SQLiteDatabase db, int matchId, int teamId) {
		ArrayList players = new ArrayList();
		Cursor cursor = db.rawQuery("select  * from runningplayer where matchId=? and teamId =? and rebounds = (select  max(rebounds)  from runningplayer r where matchId=? and teamId =? ) group by _id",  
				new String[]{matchId+"",teamId+"",matchId+"",teamId+""});	
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			if(player.rebounds > 0){
				players.add(player);
			}
		}	
		cursor.close();
		return players;
	}

	private static ArrayList queryTopAssisters(SQLiteDatabase db, int matchId, int teamId){
		ArrayList players = new ArrayList();
		// Casting inside max() compares the TEXT column numerically, so a count such as 10
		// outranks 9.
		Cursor cursor = db.rawQuery("select  * from runningplayer where matchId=? and teamId =? and assist = (select  max(cast(assist as integer))  from runningplayer r where matchId=? and teamId =? ) group by _id",  
				new String[]{matchId+"",teamId+"",matchId+"",teamId+""});	
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			if(player.assists > 0){
				players.add(player);
			}
		}	
		cursor.close();
		return players;
	}
	
	private static ArrayList queryTopStealers(SQLiteDatabase db, int matchId, int teamId){
		ArrayList players = new ArrayList();
		Cursor cursor = db.rawQuery("select  * from runningplayer where matchId=? and teamId =? and steal = (select  max(cast(steal as integer))  from runningplayer r where matchId=? and teamId =? ) group by _id",  
				new String[]{matchId+"",teamId+"",matchId+"",teamId+""});	
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			if(player.steals > 0){
				players.add(player);
			}
		}	
		cursor.close();
		return players;
	}
	
	private static ArrayList queryTopBlockers(SQLiteDatabase db, int matchId, int teamId){
		ArrayList players = new ArrayList();
		Cursor cursor = db.rawQuery("select  * from runningplayer where matchId=? and teamId =? and blockShot = (select  max(cast(blockShot as integer))  from runningplayer r where matchId=? and teamId =? ) group by _id",  
				new String[]{matchId+"",teamId+"",matchId+"",teamId+""});	
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			if(player.blockShots > 0){
				players.add(player);
			}
		}	
		cursor.close();
		return players;
	}
	
	/**
	 * Same rule as queryTopScorers, applied to turnovers; zero-turnover rows are left out.
	 */
	private static ArrayList queryTopTurnovers(SQLiteDatabase db, int matchId, int teamId) {
		ArrayList players = new ArrayList();
		Cursor cursor = db.rawQuery("select  * from runningplayer where matchId=? and teamId =? and turnover = (select  max(cast(turnover as integer))  from runningplayer r where matchId=? and teamId =? ) group by _id",  
				new String[]{matchId+"",teamId+"",matchId+"",teamId+""});	
		RunningPlayer player;
		while (cursor.moveToNext()) {
			player = new RunningPlayer(cursor);
			if(player.turnovers > 0){
				players.add(player);
			}
		}	
		cursor.close();
		return players;
	}
	
	@Override
	public final boolean equals(Object another) {
		if (!(another instanceof RunningPlayer)) {
			return false;
		}

		RunningPlayer p = (RunningPlayer) another;

		return p.rowId == rowId && p.teamId == teamId && p.matchId == matchId;
	}

	@Override
	public final int hashCode() {
		int result = 259;
		int code = this.rowId;
		if (code != -1) {
			result += code;
		}
		result = 37 * result;
		code = this.teamId;
		if (code != -1) {
			result += code;
		}
		result = 37 * result;
		code = this.matchId;
		if (code != -1) {
			result += code;
		}			
		return result;
	}	

	@Override
	public final String toString() {
		HashMap fields = new HashMap();
		fields.put("_id", this.rowId);
		fields.put("teamId", this.teamId);		
		fields.put("name", this.name);
		fields.put("number", this.number);
		fields.put("playerIcon", this.playerIcon);
		fields.put("position", this.position);
		fields.put("heigth", this.height);
		fields.put("weigth", this.weight);
		fields.put("wingspan", this.wingspan);
		fields.put("masterplate", this.masterPlate);
		fields.put("matchId", this.matchId);
		fields.put("teamName", this.teamName);
		
		fields.put("teamIcon", this.teamIcon);
		fields.put("point", this.point);
		fields.put("rebounds", this.rebounds);
		fields.put("assist", this.assists);
		fields.put("steal", this.steals);
		fields.put("blockShot", this.blockShots);
		fields.put("foul", this.fouls);
		fields.put("technicalFoul", this.technicalFouls);
		fields.put("turnover", this.turnovers);
		fields.put("onePoint", this.onePoints);
		fields.put("onePointHit", this.onePointsHit);
		fields.put("twoPoint", this.twoPoints);
		fields.put("twoPointHit", this.twoPointsHit);
		fields.put("threePoint", this.threePoints);
		fields.put("threePointHit", this.threePointsHit);
		fields.put("offensiveRebounds", this.offensiveRebounds);
		fields.put("defensiveRebounds", this.defensiveRebounds);
		fields.put("playingTime", this.playingTime);
		fields.put("isSendOff", this.isSendOff);
		fields.put("isPlaying", this.isPlaying);
		fields.put("isPlayedMatch", this.isPlayedMatch);
		fields.put("isStarted", this.isStarted);
		return new JSONObject(fields).toString();
	}
}
