/*
 * Maps a team and its contact fields to the team table and to JSON. Of the two cursor
 * constructors, the public one reads only the columns, while the private one also loads the roster
 * through Player.queryByTeam; only queryById and queryAllWithPlays use the private one. toJson,
 * which toString calls, writes just the id, logo, name and roster, and fromJson reads those same
 * keys, so the header contact fields never travel through JSON. Row changes go through the
 * provider at CONTENT_URI, except deleteById, which runs SQL on the database directly.
 */
package com.obnero.scorekeeper.basketball.player;

import android.content.ContentResolver;
import android.content.ContentValues;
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

public final class Team implements Serializable{

	public static final Uri CONTENT_URI =Uri.parse("content://com.obnero.scorekeeper.basketball.provider/team/");
   
	public int id;
    public String teamName;
    public String teamLogo;
    public String header;
    public String headerTel;
    public String headerMail;
    public String headerWeibo;
    public String headerQq;
    public String headerMsn;
    public String headerFacebook;
    public String headerTweet;
	
	/**
	 * Roster, empty unless filled by the private constructor or fromJson; no ContentValues builder
	 * here writes it, so provider inserts and updates leave players untouched.
	 */
	public List<Player> plays = new ArrayList<Player>();
	
	public Team(){
		
	}
	
	/**
	 * Reads only the team columns and leaves plays as the empty list, so queryAll and
	 * queryAllAsMap return teams without rosters.
	 */
	public Team(Cursor cursor) {
		this.id = CursorReader.getInt(cursor, "_id");
		this.teamLogo = CursorReader.getString(cursor, "teamLogo");
		this.teamName = CursorReader.getString(cursor, "teamName");
		this.header = CursorReader.getString(cursor, "header");
		this.headerTel = CursorReader.getString(cursor, "headerTel");
		this.headerMail = CursorReader.getString(cursor, "headerMail");
		this.headerWeibo = CursorReader.getString(cursor, "headerWeibo");
		this.headerQq = CursorReader.getString(cursor, "headerQq");
		this.headerMsn = CursorReader.getString(cursor, "headerMsn");
		this.headerFacebook = CursorReader.getString(cursor, "headerFacebook");
		this.headerTweet = CursorReader.getString(cursor, "headerTweet");	
		
	}
	
	/**
	 * Also fills plays with a second query per team, run while the caller's team cursor is still
	 * open on the same database.
	 */
	private Team(SQLiteDatabase dataBase,Cursor cursor) {
		
		this.id = CursorReader.getInt(cursor, "_id");
		this.teamLogo = CursorReader.getString(cursor, "teamLogo");
		this.teamName = CursorReader.getString(cursor, "teamName");
		this.header = CursorReader.getString(cursor, "header");
		this.headerTel = CursorReader.getString(cursor, "headerTel");
		this.headerMail = CursorReader.getString(cursor, "headerMail");
		this.headerWeibo = CursorReader.getString(cursor, "headerWeibo");
		this.headerQq = CursorReader.getString(cursor, "headerQq");
		this.headerMsn = CursorReader.getString(cursor, "headerMsn");
		this.headerFacebook = CursorReader.getString(cursor, "headerFacebook");
		this.headerTweet = CursorReader.getString(cursor, "headerTweet");
		
		this.plays =  Player.queryByTeam(dataBase,id);
	}
	
	public static int insertTeam(ContentResolver contentResolver, Team data) {

		// the id is left out so that the provider assigns one
		ContentValues values = new ContentValues();
		values.put("teamLogo", data.teamLogo);
		values.put("teamName", data.teamName);
		values.put("header", data.header);
		values.put("headerTel", data.headerTel);
		values.put("headerMail", data.headerMail);
		values.put("headerWeibo", data.headerWeibo);
		values.put("headerQq", data.headerQq);
		values.put("headerMsn", data.headerMsn);
		values.put("headerFacebook", data.headerFacebook);
		values.put("headerTweet", data.headerTweet);
		Uri result = contentResolver.insert(CONTENT_URI, values);
		// The provider's returned Uri must end in the numeric id, which is parsed here as an int.
		return Integer.parseInt(result.getLastPathSegment());

	}

	/**
	 * Returns null when no row matches; a found team comes with its roster loaded.
	 */
	public final static Team queryById(SQLiteDatabase dataBase,int id) {
		Team team = null;
		Cursor cursor = dataBase.rawQuery("select * from team where _id = "+ id, null);

		if (cursor.moveToFirst()) {
			team = new Team(dataBase,cursor);
		}
		cursor.close();
		return team;
	}	
	
	
	/**
	 * Reads only _id, teamLogo, teamName and plays, leaving the header fields null. plays is
	 * fetched as text and parsed again, which works for the array that toJson stores. Any
	 * JSONException, such as from a missing key, makes the whole result null.
	 */
	public static Team fromJson(JSONObject json){
		Team team = new Team();
		try{
			if(json != null){
				team.id = json.getInt("_id");
				team.teamLogo = json.getString("teamLogo");
				team.teamName =json.getString("teamName");
				JSONArray playArray = new JSONArray(json.getString("plays"));
				for (int i=0; i<playArray.length(); ++i){
					Player player= Player.fromJson(playArray.getJSONObject(i));
					team.plays.add(player);
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
			team = null;
		}
		
		return team;
	}
	
	/**
	 * A player whose JSON fails to parse is printed and skipped, so the written roster can be
	 * shorter than team.plays.
	 */
	public static String toJson(Team team) {
		HashMap<String, Object> hashMap =new HashMap<String, Object>();
		
		hashMap.put("_id", team.id);
		hashMap.put("teamLogo", team.teamLogo);
		hashMap.put("teamName", team.teamName);
		// Each player goes in as its own JSON object, which fromJson reads back from "plays".
		JSONArray plays = new JSONArray();
		for (int i = 0; i < team.plays.size(); i++) {
			try {
				plays.put(new JSONObject(Player.toJson(team.plays.get(i))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
        hashMap.put("plays", plays);	
		return new JSONObject(hashMap).toString();
	}		
	
	
	/**
	 * Each element is the team's toString text, which is toJson, stored as a string; that is the
	 * shape fromJsonArray reads.
	 */
	public static String listToJson(List<Team> teamList){
		JSONArray tmp = new JSONArray();
		for (int i = 0; i < teamList.size(); i++) {
			tmp.put(teamList.get(i).toString());
		}
		return tmp.toString();
	}
	
	/**
	 * Stops at the first parse error and returns the teams read so far; a team whose fromJson
	 * fails is added to the list as null.
	 */
	public final static ArrayList<Team> fromJsonArray(String json){
		
		ArrayList<Team> teamList = new ArrayList<Team>();
		
		try {
			JSONArray jsonArray = new JSONArray(json);
			for (int i=0; i<jsonArray.length(); ++i){
				String line = jsonArray.getString(i);
				if(line != null){
					// strip a leading byte order mark
					if(line.startsWith("\ufeff")){
						line = line.substring(1);
					}
					teamList.add(fromJson(new JSONObject(line)));
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return  teamList;
	}		
	
	/**
	 * Each row keeps its own _id, since toContentValues includes it; the Uris returned by insert
	 * are not checked.
	 */
	public static void insertAll(ContentResolver contentResolver, ArrayList<Team> data){
		
		for (int i = 0; i < data.size(); i++) {
			contentResolver.insert(CONTENT_URI,toContentValues(data.get(i)));	
		}
	}
	/**
	 * Creates only the team row; players are read separately through Player.queryByTeam using this
	 * table's _id.
	 */
	public static void createTable(SQLiteDatabase db) {
		db.execSQL( new StringBuffer().append("create table ").append("team").append(" ( ")
								.append("_id").append("  integer primary key autoincrement, ")
								.append("teamLogo").append("  TEXT , ")
								.append("teamName").append("  TEXT ,  ")
								.append("header").append("  TEXT , ")
								.append("headerTel").append("  TEXT  , ")
								.append("headerMail").append("  INTEGER , ")
								.append("headerWeibo").append("  TEXT , ")
								.append("headerQq").append("  TEXT ,  ")
								.append("headerMsn").append("  TEXT , ")
								.append("headerFacebook").append("  INTEGER  , ")
								.append("headerTweet").append("  INTEGER   ")
								.append(" ); ").toString());
	}

	/**
	 * True unless the provider reports a negative count, so deleting from an empty table still
	 * gives true.
	 */
	public static boolean deleteAll(ContentResolver contentResolver) {

		int number = contentResolver.delete(CONTENT_URI,null, null);
		if (number >= 0) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Includes _id, so it serves both insertAll, which keeps the given ids, and updateTeam, which
	 * matches on it.
	 */
	private static ContentValues toContentValues(Team team) {

		ContentValues values = new ContentValues();
		values.put("_id", team.id);
		values.put("teamLogo", team.teamLogo);
		values.put("teamName", team.teamName);
		values.put("header", team.header);
		values.put("headerTel", team.headerTel);
		values.put("headerMail", team.headerMail);
		values.put("headerWeibo", team.headerWeibo);
		values.put("headerQq", team.headerQq);
		values.put("headerMsn", team.headerMsn);
		values.put("headerFacebook", team.headerFacebook);
		values.put("headerTweet", team.headerTweet);
		return values;

	}
	

	/**
	 * Every team without its roster, in the order SQLite yields without an order clause.
	 */
	public static List<Team> queryAll(SQLiteDatabase dataBase) {
		List<Team> teams = new ArrayList<Team>();
		Cursor cursor = dataBase.rawQuery("select * from " + "team ",null);
		while (cursor.moveToNext()) {
			teams.add(new Team(cursor));
		}
		cursor.close();
		return teams;
	}
	
	
	/**
	 * Rewrites all team columns of the row whose _id is team.id; plays is not written, and nothing
	 * changes if no row matches.
	 */
	public final static void updateTeam(ContentResolver contentResolver,Team team) {

		ContentValues values = toContentValues(team);
		
		contentResolver.update(CONTENT_URI,values,"_id=?",new String[]{""+team.id});	
		
	}	
	
	/**
	 * Deletes only the team row, by SQL run directly on the database; this method issues no delete
	 * for player rows.
	 */
	public final static void deleteById(SQLiteDatabase db,int id) {
		String sql = "delete from " + "team" + " where " 
				+ "_id" + " = "+id;
		db.execSQL(sql);
	}

	/**
	 * Like queryAll but each team carries its roster, at the cost of one extra player query per
	 * team.
	 */
	public final static List<Team> queryAllWithPlays(SQLiteDatabase database){
		List<Team> teams = new ArrayList<Team>();
		
		Cursor cursor = database.rawQuery("select * from team  ", null);
		
		while(cursor.moveToNext()){		
			teams.add(new Team(database,cursor));
		}
		cursor.close();
		
		return teams;
	}
	

	/**
	 * Keyed by team id, without rosters; since _id is the primary key, no entry overwrites
	 * another.
	 */
	public final static HashMap<Integer,Team> queryAllAsMap(SQLiteDatabase dataBase){
		HashMap<Integer,Team> map = new HashMap<Integer,Team>();
		
		Cursor cursor = dataBase.rawQuery("select * from team  ", null);
		
		
		while(cursor.moveToNext()){		
			Team team =new Team(cursor);
			map.put(team.id, team);
		}
		
		cursor.close();
		
		
		
		return map;
	}
	
	/**
	 * Returns toJson's text, which listToJson stores and fromJsonArray reads back.
	 */
	@Override
	public final String toString() {
		return toJson(this);
	}	
	
	
}
