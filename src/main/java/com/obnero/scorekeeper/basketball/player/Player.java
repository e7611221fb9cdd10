/*
 * Holds one basketball player's profile and running totals, with static helpers that move it
 * between SQLite rows, ContentValues and JSON text. Reads go straight to a SQLiteDatabase and
 * build each Player from a cursor row through the private constructor. Inserts, updates and bulk
 * deletes go through a ContentResolver at CONTENT_URI, while deleteById and unassignTeam run SQL
 * on the database directly. The column names are repeated in createTable, the cursor constructor,
 * toContentValues and insert, so they must stay identical in all four. createTable must run before
 * createIndex, and a teamId of -1 marks a player with no team.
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

/**
 * Serializable with public fields, so callers read and write every value directly; no method here
 * checks ranges or nulls.
 */
public final class Player implements Serializable {

 	/**
 	 * insertAll, insert, updateRecord and deleteAll go through the provider at this URI; queries
 	 * use the SQLiteDatabase passed in instead.
 	 */
 	public static final Uri CONTENT_URI = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/player/");

    /**
     * Maps to the _id column. insert leaves it to the database's autoincrement, while insertAll
     * and updateRecord send the value held here.
     */
    public int playerId;
    
    /**
     * teamId在插入时默认为-1，表示未分配
     */
    public int teamId = -1;
    
    /**
     * 球员名字
     */
    public String name = "";
    
    /**
     * 号码
     */
    public String number = "";
    
    /**
     * 头像
     */
    public String playerIcon = "";
    
    /**
     * 位置
     */
    public String position = "";
    
    /**
     * 电话
     */
    public String playerTel = "";
    
    /**
     * 电邮
     */
    public String playerMail;
    
    /**
     * 新浪微博
     */
    public String playerWeibo;
    
    /**
     * QQ
     */
    public String playerQq;
    
    /**
     * MSN
     */
    public String playerMsn;
    
    /**
     * Facebook
     */
    public String playerFacebook;
    
    /**
     * Tweet
     */
    public String playerTweet;
    
    /**
     * 身高
     */
    public int height;
    
    /**
     * 体重
     */
    public int weight;
    
    /**
     * 臂展
     */
    public int wingspan;
    
    /**
     * Stored in the column spelled "masterplate"; toJson does not carry it, so it is lost in a
     * JSON round trip.
     */
    public String masterPlate;
    
    /**
     * 出场次数
     */
    public int matchCount;
    
    /**
     * 累计得分
     */
    public int totalPoint;
    
    /**
     * 累计篮板总数
     */
    public int totalRebounds;
    
    /**
     * 累计助攻总数
     */
    public int totalAssist;
    
    /**
     * 累计抢断总数
     */
    public int totalSteal;
    
    /**
     * 累计盖帽总数
     */
    public int totalBlockShot;
    
    /**
     * 累计犯规次数
     */
    public int totalFoul;
    
    /**
     * 累计技术犯规次数
     */
    public int totalTechnicalFoul;
    
    /**
     * 累计失误次数
     */
    public int totalTurnover;
    
    /**
     * 累计驱逐出场次数
     */
    public int totalSendOff;
    
    /**
     * 累计场上比赛总数
     */
    public int totalPlayMatch;
    
    /**
     * 累计首发出场总数
     */
    public int totalStarted;
    
    /**
     * 累计1分投篮总数
     */
    public int total1p;
    
    /**
     * 累计1分命中总数
     */
    public int total1pHit;
    
    /**
     * 累计2分投篮总数
     */
    public int total2p;
    
    /**
     * 累计2分命中总数
     */
    public int total2pHit;
    
    /**
     * 累计3分投篮总数
     */
    public int total3p;
    
    /**
     * 累计3分命中总数
     */
    public int total3pHit;
    
    /**
     * 累计进攻篮板总数
     */
    public int totalOffensiveRebounds;
    
    /**
     * 累计防守篮板总数
     */
    public int totalDefensiveRebounds;
    
    /**
     * 累计场上时间
     */
    public int totalPlayingTime;
    
    public Player() {
    }
    
    /**
     * Reads every field from the cursor's current row by column name through CursorReader; the
     * caller positions the cursor and closes it, as queryByTeam and queryAll do.
     */
    private Player(Cursor cursor){
    	this.playerId = CursorReader.getInt(cursor, "_id");
    	this.teamId = CursorReader.getInt(cursor, "teamId");
    	this.name = CursorReader.getString(cursor, "name");
    	this.number = CursorReader.getString(cursor, "number");
    	this.playerIcon = CursorReader.getString(cursor, "playerIcon");
    	this.playerTel = CursorReader.getString(cursor, "playerTel");
    	this.playerMail = CursorReader.getString(cursor, "playerMail");
    	this.playerWeibo = CursorReader.getString(cursor, "playerWeibo");
    	this.playerQq = CursorReader.getString(cursor, "playerQq");
    	this.playerMsn = CursorReader.getString(cursor, "playerMsn");
    	this.playerFacebook = CursorReader.getString(cursor, "playerFacebook");
    	this.playerTweet = CursorReader.getString(cursor, "playerTweet");
    	this.position = CursorReader.getString(cursor, "position");
    	// The column names "heigth" and "weigth" are spelled this way in createTable,
    	// toContentValues and insert too; renaming one means renaming all four.
    	this.height = CursorReader.getInt(cursor, "heigth");
    	this.weight = CursorReader.getInt(cursor, "weigth");
    	this.wingspan = CursorReader.getInt(cursor, "wingspan");
    	this.masterPlate = CursorReader.getString(cursor, "masterplate");
    	this.matchCount = CursorReader.getInt(cursor, "matchCount");
    	this.totalPoint = CursorReader.getInt(cursor, "totalPoint");
    	this.totalRebounds = CursorReader.getInt(cursor, "totalRebounds");
    	this.totalAssist = CursorReader.getInt(cursor, "totalAssist");
    	this.totalSteal = CursorReader.getInt(cursor, "totalSteal");
    	this.totalBlockShot = CursorReader.getInt(cursor, "totalBlockShot");
    	this.totalFoul = CursorReader.getInt(cursor, "totalFoul");
    	this.totalTechnicalFoul = CursorReader.getInt(cursor, "totalTechnicalFoul");
    	this.totalTurnover = CursorReader.getInt(cursor, "totalTurnover");
    	this.totalSendOff = CursorReader.getInt(cursor, "totalSendOff");
    	this.totalPlayMatch = CursorReader.getInt(cursor, "totalPlayMatch");
    	this.totalStarted = CursorReader.getInt(cursor, "totalStarted");
    	this.total1p = CursorReader.getInt(cursor, "total1p");
    	this.total1pHit = CursorReader.getInt(cursor, "total1pHit");
    	this.total2p = CursorReader.getInt(cursor, "total2p");
    	this.total2pHit = CursorReader.getInt(cursor, "total2pHit");
    	this.total3p = CursorReader.getInt(cursor, "total3p");
    	this.total3pHit = CursorReader.getInt(cursor, "total3pHit");
    	this.totalOffensiveRebounds = CursorReader.getInt(cursor, "totalOffensiveRebounds");
    	this.totalDefensiveRebounds = CursorReader.getInt(cursor, "totalDefensiveRebounds");
    	this.totalPlayingTime = CursorReader.getInt(cursor, "totalPlayingTime");
    }
    
    /**
     * Returns an open cursor that the caller must close; each row has every player column plus
     * teamName and teamLogo. The join only yields players whose teamId matches an existing team
     * _id.
     */
    public static Cursor queryWithTeam(SQLiteDatabase db, int teamId){
        return db.rawQuery("select p.*,t.teamName,t.teamLogo from player p, team t where p.teamId = t._id and p.teamId = ?", new String[]{String.valueOf(teamId)});
    }
    
    /**
     * Copies only _id, teamId, name, number, playerIcon and position. A null object gives a
     * default Player (teamId -1, empty strings). If a key is missing or has the wrong type, getInt
     * or getString throws JSONException and the method returns null instead of a partly filled
     * Player.
     */
    public static Player fromJson(JSONObject jsonObject){
    	Player player = new Player();
        try {
        	if (jsonObject!=null){
                player.playerId = jsonObject.getInt("_id");
                player.teamId = jsonObject.getInt("teamId");
                player.name = jsonObject.getString("name");
                player.number = jsonObject.getString("number");
                player.playerIcon = jsonObject.getString("playerIcon");
                player.position = jsonObject.getString("position");
        	}
		} catch (JSONException e) {
			e.printStackTrace();
			player = null;
			return player;
		}
        return player;
    }

    /**
     * Builds a JSON object with the same six keys that fromJson reads, so the two round-trip those
     * fields only. For example, id 3 on team 1 named "A" with number "7" and empty icon and
     * position gives {"_id":3,"teamId":1,"name":"A","number":"7","playerIcon":"","position":""},
     * with key order set by the HashMap.
     */
    public static String toJson(Player player){
    	Map<String,Object> map = new HashMap<String, Object>();
        map.put("_id", player.playerId);
        map.put("teamId", player.teamId);
        map.put("name", player.name);
        map.put("number", player.number);
        map.put("playerIcon", player.playerIcon);
        map.put("position", player.position);
        JSONObject playerJson = new JSONObject(map);
        return playerJson.toString();
    }

    /**
     * Each list element is written as the string its toString gives, which is toJson for a Player.
     */
    public static String listToJson(List players){
    	// An empty list gives "[]".
    	JSONArray jsonArray = new JSONArray();
    	for (int i = 0 ; i < players.size() ; i++){
    		// Each element goes in as a string, not a nested object, so a one-player list becomes
    		// ["{\"_id\":3,...}"]; fromJsonArray reads it back by calling getString on each
    		// element and parsing that text again.
    		jsonArray.put(players.get(i).toString());
    	}
        return jsonArray.toString();
    }

    /**
     * Expects the string-per-element array that listToJson writes. If parsing fails, the exception
     * is printed and the list built so far is returned; a bad outer array gives an empty list.
     */
    public static final ArrayList<Player> fromJsonArray(String json){
		JSONArray jsonArray;
		ArrayList<Player> arrayList = new ArrayList<Player>();
		try {
			jsonArray = new JSONArray(json);
			for (int i = 0 ; i < jsonArray.length() ; i++){
				String jsonStr = jsonArray.getString(i);
				// strip a leading byte order mark
				if (jsonStr!=null&&jsonStr.startsWith("\ufeff")){
					// A leading U+FEFF would make the JSONObject parser reject the text, so it is
					// dropped before parsing.
					jsonStr = jsonStr.substring(1);
				}
				JSONObject o = new JSONObject(jsonStr);
				// fromJson returns null when a key is missing, and that null is still added, so
				// callers may find null entries in the list.
				Player p = Player.fromJson(o);
				arrayList.add(p);
			}
			return arrayList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arrayList;
    }

    /**
     * Matches the row by playerId and rewrites every column from toContentValues, including _id
     * itself; if no row has that id, nothing changes.
     */
    public static void updateRecord(ContentResolver cr ,Player p){
        ContentValues cv = toContentValues(p);
        cr.update(CONTENT_URI, cv, "_id=?", new String[]{""+p.playerId});
    }

    /**
     * Each insert carries the player's own playerId as _id, unlike insert, which lets the database
     * assign it; that keeps ids stable when the list came from fromJsonArray.
     */
    public static void insertAll(ContentResolver cr,ArrayList<Player> players){
    for ( int i = 0 ; i < players.size() ; i ++ ){
        cr.insert(CONTENT_URI, toContentValues(players.get(i)));
    }
    }

    /**
     * Column order and names here fix the schema that the cursor constructor and toContentValues
     * rely on; _id is the autoincrement primary key that insert depends on.
     */
    public static void createTable(SQLiteDatabase db){
        StringBuffer buffer = new StringBuffer();
        buffer.append("create table ").append("player").append(" ( ");
        buffer.append("_id").append("  integer primary key autoincrement, ").append("teamId").append("  TEXT , ");
        buffer.append("name").append("  TEXT ,  ").append("number").append("  TEXT , ");
        buffer.append("playerIcon").append("  INTEGER ,  ").append("playerTel").append("  TEXT , ");
        buffer.append("playerMail").append("  TEXT , ").append("playerWeibo").append("  TEXT ,  ");
        buffer.append("playerQq").append("  TEXT , ").append("playerMsn").append("  INTEGER ,  ");
        buffer.append("playerFacebook").append("  INTEGER ,  ").append("playerTweet").append("  INTEGER , ");
        buffer.append("position").append("  TEXT , ").append("heigth").append("  TEXT ,  ");
        buffer.append("weigth").append("  TEXT , ").append("wingspan").append("  INTEGER ,  ");
        buffer.append("masterplate").append("  INTEGER , ").append("matchCount").append("  TEXT , ");
        buffer.append("totalPoint").append("  TEXT ,  ").append("totalRebounds").append("  TEXT , ");
        buffer.append("totalAssist").append("  INTEGER ,  ").append("totalSteal").append("  INTEGER , ");
        buffer.append("totalBlockShot").append("  TEXT , ").append("totalFoul").append("  TEXT ,  ");
        buffer.append("totalTechnicalFoul").append("  TEXT , ").append("totalTurnover").append("  INTEGER ,  ");
        buffer.append("totalSendOff").append("  INTEGER ,  ").append("totalPlayMatch").append("  INTEGER , ");
        buffer.append("totalStarted").append("  TEXT , ").append("total1p").append("  TEXT ,  ");
        buffer.append("total1pHit").append("  TEXT , ").append("total2p").append("  INTEGER ,  ");
        buffer.append("total2pHit").append("  INTEGER ,  ").append("total3p").append("  INTEGER , ");
        buffer.append("total3pHit").append("  TEXT , ").append("totalOffensiveRebounds").append("  TEXT ,  ");
        buffer.append("totalDefensiveRebounds").append("  TEXT , ").append("totalPlayingTime").append("  INTEGER  ");
        buffer.append(" ); ");
        db.execSQL(buffer.toString());
    }


    /**
     * A null selection deletes every row at CONTENT_URI. The result is true for any count of zero
     * or more, so an already empty table also gives true.
     */
    public static boolean deleteAll(ContentResolver cr){
    	boolean isSuccess = false;
		int r = cr.delete(CONTENT_URI, null, null);
        if (r >= 0){
        	isSuccess = true;
        }
    	return isSuccess;
    }

    /**
     * Maps every field, including _id, to its column; insertAll and updateRecord share it, so a
     * new field must be added here and in createTable and the cursor constructor.
     */
    private static ContentValues toContentValues(Player p){
        ContentValues cv = new ContentValues();
        cv.put("_id", p.playerId);
        cv.put("teamId", p.teamId);
        cv.put("name", p.name);
        cv.put("number", p.number);
        cv.put("playerIcon", p.playerIcon);
    	cv.put("playerTel", p.playerTel);
    	cv.put("playerMail", p.playerMail);
    	cv.put("playerWeibo", p.playerWeibo);
    	cv.put("playerQq", p.playerQq);
    	cv.put("playerMsn", p.playerMsn);
    	cv.put("playerFacebook", p.playerFacebook);
    	cv.put("playerTweet", p.playerTweet);
        cv.put("position", p.position);
        
        cv.put("heigth", p.height);
        cv.put("weigth", p.weight);
        cv.put("wingspan", p.wingspan);
        // Holds the runtime totals that follow; they are written on every update, so a stale
        // Player object overwrites newer stored totals.
        cv.put("masterplate", p.masterPlate);

        //runtime data
        cv.put("matchCount", p.matchCount);
        cv.put("totalPoint", p.totalPoint);
        cv.put("totalRebounds", p.totalRebounds);
        cv.put("totalAssist", p.totalAssist);
        cv.put("totalSteal", p.totalSteal);
        cv.put("totalBlockShot", p.totalBlockShot);
        cv.put("totalFoul", p.totalFoul);
        cv.put("totalTechnicalFoul", p.totalTechnicalFoul);
        cv.put("totalTurnover", p.totalTurnover);
        cv.put("totalSendOff", p.totalSendOff);
        cv.put("totalPlayMatch", p.totalPlayMatch);
        cv.put("totalStarted", p.totalStarted);
        cv.put("total1p", p.total1p);
        cv.put("total1pHit", p.total1pHit);
        cv.put("total2p", p.total2p);
        cv.put("total2pHit", p.total2pHit);
        cv.put("total3p", p.total3p);
        cv.put("total3pHit", p.total3pHit);
        cv.put("totalOffensiveRebounds", p.totalOffensiveRebounds);
        cv.put("totalDefensiveRebounds", p.totalDefensiveRebounds);
        cv.put("totalPlayingTime", p.totalPlayingTime);
        return cv;
    }

    /**
     * Returns fully built Players for one team, sorted by the position text in descending order;
     * passing -1 returns the unassigned players. The cursor is closed before returning.
     */
    public static List queryByTeam(SQLiteDatabase db,int teamId){
    	String sql = "select * from player where teamId = "+teamId+" order by position desc";
    	List players = new ArrayList<Player>();
        Cursor c = db.rawQuery(sql, null);
        
        while(c.moveToNext()){
        	players.add(new Player(c));
        }
        c.close();
        return players;
    }

    /**
     * Inserts a new record; the _id is left to the database.
     */
    public static void insert(ContentResolver cr,Player p){
        // Builds the same columns as toContentValues minus _id, so the database's autoincrement
        // chooses the id and p.playerId is not updated with it.
        ContentValues cv = new ContentValues();
        cv.put("teamId", p.teamId);
        cv.put("name", p.name);
        cv.put("number", p.number);
        cv.put("playerIcon", p.playerIcon);
    	cv.put("playerTel", p.playerTel);
    	cv.put("playerMail", p.playerMail);
    	cv.put("playerWeibo", p.playerWeibo);
    	cv.put("playerQq", p.playerQq);
    	cv.put("playerMsn", p.playerMsn);
    	cv.put("playerFacebook", p.playerFacebook);
    	cv.put("playerTweet", p.playerTweet);
        cv.put("position", p.position);
        cv.put("heigth", p.height);
        cv.put("weigth", p.weight);
        cv.put("wingspan", p.wingspan);
        cv.put("masterplate", p.masterPlate);
        cv.put("matchCount", p.matchCount);
        cv.put("totalPoint", p.totalPoint);
        cv.put("totalRebounds", p.totalRebounds);
        cv.put("totalAssist", p.totalAssist);
        cv.put("totalSteal", p.totalSteal);
        cv.put("totalBlockShot", p.totalBlockShot);
        cv.put("totalFoul", p.totalFoul);
        cv.put("totalTechnicalFoul", p.totalTechnicalFoul);
        cv.put("totalTurnover", p.totalTurnover);
        cv.put("totalSendOff", p.totalSendOff);
        cv.put("totalPlayMatch", p.totalPlayMatch);
        cv.put("totalStarted", p.totalStarted);
        cv.put("total1p", p.total1p);
        cv.put("total1pHit", p.total1pHit);
        cv.put("total2p", p.total2p);
        cv.put("total2pHit", p.total2pHit);
        cv.put("total3p", p.total3p);
        cv.put("total3pHit", p.total3pHit);
        cv.put("totalOffensiveRebounds", p.totalOffensiveRebounds);
        cv.put("totalDefensiveRebounds", p.totalDefensiveRebounds);
        cv.put("totalPlayingTime", p.totalPlayingTime);
        cr.insert(CONTENT_URI, cv);
    }

    /**
     * Adds one index on teamId, which queryByTeam and unassignTeam filter on, and one on position,
     * which queryByTeam sorts by. Both name the player table, so createTable must have run first;
     * running this twice fails because the index names already exist.
     */
    public static void createIndex(SQLiteDatabase db){
        StringBuffer buffer = new StringBuffer();
        buffer.append("create  index  player_teamId_index on ").append("player").append(" ( ");
        buffer.append("teamId").append("  ); ");
        db.execSQL(buffer.toString());
        buffer = new StringBuffer();
        buffer.append("create  index  player_position_index on ").append("player").append(" ( ");
        buffer.append("position").append("  ); ");
        db.execSQL(buffer.toString());
    }

    /**
     * Loads every player, grouped by ascending teamId, so unassigned players (-1) come before the
     * rest.
     */
    public static List queryAll(SQLiteDatabase db){
        String sql = "select * from player order by teamId";
        List list = new ArrayList<Player>();
        Cursor c = db.rawQuery(sql, null);
        while(c.moveToNext()){
        	list.add(new Player(c));
        }
        
        c.close();
        return list;
    }

    /**
     * Runs directly on the database rather than through CONTENT_URI; an id with no row deletes
     * nothing and raises no error.
     */
    public static void deleteById(SQLiteDatabase db,int id){
    	String sql = "delete from player where _id = "+id;
        db.execSQL(sql);
    }
    
    /**
     * Detaches every player of the given team by setting teamId back to -1, the same value a new
     * Player starts with; the players themselves stay in the table.
     */
    public static void unassignTeam(SQLiteDatabase db,int teamId){
    	String sql = "update  player set teamId = -1 where teamId = "+teamId;
        db.execSQL(sql);
    }

    /**
     * Returns toJson(this), which listToJson depends on to serialise each list element; only the
     * six JSON fields appear in the text.
     */
    @Override
    public final String toString() {
    	return toJson(this);
    }
}
