/*
 * Owns the app's SQLite database at schema version 38. On first creation it builds the match,
 * record, team, player and running-state tables through each model class's static createTable and
 * createIndex. It then seeds them with two sample teams, six players, one finished match with its
 * play-by-play, and one match still in progress. On upgrade it first tries a one-time automatic
 * backup through BackupDataHelper, then drops the seven tables and calls onCreate again, so stored
 * rows are replaced by the sample data. The sample rows point at each other through hard-coded
 * ids, so they must be changed together.
 */
package com.obnero.scorekeeper.basketball.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.data.BackupDataHelper;
import com.obnero.util.CursorReader;
import com.obnero.util.PrefUtils;

/**
 * Only the constructor, onCreate and onUpgrade are defined; SQLiteOpenHelper opens the file,
 * compares versions and calls these hooks.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

	/** 上下文,用于读写偏好设置和备份数据 */
	private final Context context;

	public DatabaseHelper(Context context) {
		// With version 38, a new database goes to onCreate and one stored with a lower version
		// goes to onUpgrade; the null argument selects the default cursor factory.
		super(context, DbPaths.dbName, null, 38);
		this.context = context;
	}

	/**
	 * 首次建立sqlite数据库
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Every table is created before any insert below, because the seed statements use
		// positional VALUES lists that must match the column order each model class defines.
		HistoryMatch.createTable(db);
		HistoryMatch.createIndex(db);

		HistoryRecord.createTable(db);
		HistoryRecord.createIndex(db);

		// Team gets no index call, unlike the other six tables.
		Team.createTable(db);

		Player.createTable(db);
		Player.createIndex(db);

		RunningPlayer.createTable(db);
		RunningPlayer.createIndex(db);

		RunningMatch.createTable(db);
		RunningMatch.createIndex(db);

		RunningRecord.createTable(db);
		RunningRecord.createIndex(db);

		// 插入两支示例球队
		db.beginTransaction(); // 开始事务
		try {
			// Ids 1 and 2 are the team values used by the player rows below. The 'system/0' and
			// 'system/1' strings reappear beside the team names in the match rows and
			// runningplayer rows.
			db.execSQL("INSERT INTO team VALUES(1,'system/0','示例球队A',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL)");
			db.execSQL("INSERT INTO team VALUES(2,'system/1','示例球队B',NULL,NULL,NULL,NULL,NULL,NULL,NULL,NULL)");
			db.setTransactionSuccessful(); // 设置事务处理成功,不设置会自动回滚不提交
		} catch (Exception e) {
			// A failure here is only printed, and endTransaction is reached without
			// setTransactionSuccessful, so the team rows are not committed; onCreate still goes on
			// to the next inserts.
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 处理完成
		}

		// 插入1条示例比赛
		db.execSQL("INSERT INTO historymatch VALUES(3,'20120102T162750','20120102T162753','20120102T163156','未知','0.0','0.0',5"
				+ ",1,1,1,240,'300',0,7,3,6,6"
				+ ",1,'示例球队A','system/0','示例球队A',NULL,7,3,19,6,6,2,2,3,3,2,0,2,0,0,0,1,0,0,1"
				+ ",2,'示例球队B','system/1','示例球队B',NULL,7,3,17,2,2,0,0,5,5,2,0,2,0,0,0,4,0,0,4)");
		// The historymatch row just above, match id 3, is written outside any transaction block of
		// its own; the rows here point back to it through their second value.
		db.beginTransaction(); // 开始事务
		try {
			// These rows belong to sample match 3. The second value is the match id and the fifth
			// is the seconds remaining on the clock, counting from 240 at "比赛开始" down to 0 at
			// "比赛结束". The ids run in the opposite order of play.
			db.execSQL("INSERT INTO historyrecord VALUES(1,3,3,1,0,'比赛结束',1,3,0,0,-1,-1,0,0,-1,-1,-1,0)");
			// In these rows the eleventh value, 13 to 18, equals the id of the runningplayer row
			// inserted further down whose name matches the text; for example, 球员A3 is 14. The
			// third value is 2 for team A players, 1 for team B, and 3 for the start and end rows.
			db.execSQL("INSERT INTO historyrecord VALUES(2,3,2,1,22,'球员A3(81号)得到三分.',1,1,2,2,14,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(3,3,1,1,38,'球员B3(2号)得到三分.',1,1,1,3,18,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(4,3,2,1,42,'球员A3(81号)得到一分.',1,1,2,2,14,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(5,3,1,1,46,'球员B1(43号)犯规.',1,1,1,2,17,14,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(6,3,1,1,57,'球员B3(2号)得到三分.',1,1,1,3,18,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(7,3,2,1,63,'球员A3(81号)得到一分.',1,1,2,2,14,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(8,3,1,1,79,'球员B1(43号)犯规.',1,1,1,2,17,14,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(9,3,2,1,86,'球员A3(81号)得到三分.',1,1,2,2,14,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(10,3,2,1,89,'球员A3(81号)抢到一个篮板.',1,1,2,2,14,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(11,3,2,1,94,'球员A2(40号)得到一分.',1,1,2,3,15,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(12,3,2,1,99,'球员A2(40号)得到一分.',1,1,2,3,15,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(13,3,1,1,102,'球员B2(37号)犯规.',1,1,1,1,16,14,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(14,3,2,1,110,'球员A1(39号)得到两分.',1,1,2,1,13,2,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(15,3,1,1,114,'球员B2(37号)得到三分.',1,1,1,1,16,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(16,3,1,1,127,'球员B2(37号)得到三分.',1,1,1,1,16,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(17,3,2,1,130,'球员A1(39号)抢到一个篮板.',1,1,2,1,13,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(18,3,2,1,163,'球员A2(40号)得到三分.',1,1,2,3,15,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(19,3,1,1,175,'球员B3(2号)抢到一个篮板.',1,1,1,3,18,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(20,3,1,1,178,'球员B3(2号)抢到一个篮板.',1,1,1,3,18,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(21,3,1,1,187,'球员B2(37号)得到一分.',1,1,1,1,16,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(22,3,1,1,191,'球员B2(37号)得到一分.',1,1,1,1,16,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(23,3,2,1,193,'球员A1(39号)犯规.',1,1,2,1,13,14,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(24,3,1,1,197,'球员B1(43号)得到三分.',1,1,1,2,17,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(25,3,2,1,215,'球员A1(39号)得到一分.',1,1,2,1,13,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(26,3,2,1,222,'球员A1(39号)得到一分.',1,1,2,1,13,1,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(27,3,1,1,225,'球员B3(2号)犯规.',1,1,1,3,18,14,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO historyrecord VALUES(28,3,2,1,233,'球员A2(40号)得到两分.',1,1,2,3,15,2,0,0,-1,-1,0,2)");
			// Because the ids run against play order, the start row gets the highest id, 29, and
			// the end row the lowest, 1.
			db.execSQL("INSERT INTO historyrecord VALUES(29,3,3,1,240,'比赛开始',1,3,0,0,-1,-1,0,0,-1,-1,-1,0)");
			db.setTransactionSuccessful(); // 设置事务处理成功,不设置会自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}

		// 插入两支球队的球员,作为示例球队(1,2)的球员
		db.beginTransaction(); // 开始事务
		try {
			// Player values are positional: id, team id as text ('1' or '2', the sample teams),
			// name, and the number shown with 号 in the record texts (for example, '39' for 球员A1).
			// Then come a 'system/N' string and fixed defaults; the same names and numbers are
			// repeated in the runningplayer rows.
			db.execSQL("INSERT INTO player VALUES(1" + ",'1','球员A1',"
					+ "'39',"
					+ "'system/9',"
					+ "'',"
					+ "NULL,NULL,NULL,NULL,NULL,NULL,'4','0','0',0,NULL,'0','0','0',0,0,'0','0','0',0,0,0,'0','0','0',0,0,0,'0','0','0',0)");
			db.execSQL("INSERT INTO player VALUES(2" + ",'1','球员A2',"
					+ "'40',"
					+ "'system/19',"
					+ "'',"
					+ "NULL,NULL,NULL,NULL,NULL,NULL,'1','0','0',0,NULL,'0','0','0',0,0,'0','0','0',0,0,0,'0','0','0',0,0,0,'0','0','0',0)");
			db.execSQL("INSERT INTO player VALUES(3" + ",'1','球员A3',"
					+ "'81',"
					+ "'system/3',"
					+ "'',"
					+ "NULL,NULL,NULL,NULL,NULL,NULL,'3','0','0',0,NULL,'0','0','0',0,0,'0','0','0',0,0,0,'0','0','0',0,0,0,'0','0','0',0)");
			db.execSQL("INSERT INTO player VALUES(4" + ",'2','球员B1',"
					+ "'43',"
					+ "'system/0',"
					+ "'',"
					+ "NULL,NULL,NULL,NULL,NULL,NULL,'1','0','0',0,NULL,'0','0','0',0,0,'0','0','0',0,0,0,'0','0','0',0,0,0,'0','0','0',0)");
			db.execSQL("INSERT INTO player VALUES(5" + ",'2','球员B2',"
					+ "'37',"
					+ "'system/4',"
					+ "'',"
					+ "NULL,NULL,NULL,NULL,NULL,NULL,'4','0','0',0,NULL,'0','0','0',0,0,'0','0','0',0,0,0,'0','0','0',0,0,0,'0','0','0',0)");
			db.execSQL("INSERT INTO player VALUES(6" + ",'2','球员B3',"
					+ "'2',"
					+ "'system/41',"
					+ "'',"
					+ "NULL,NULL,NULL,NULL,NULL,NULL,'1','0','0',0,NULL,'0','0','0',0,0,'0','0','0',0,0,0,'0','0','0',0,0,0,'0','0','0',0)");
			db.setTransactionSuccessful(); // 设置事务处理成功,不设置会自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}

		// 添加一场进行中的比赛到运行表
		db.beginTransaction(); // 开始事务
		try {
			// Running match 4 is the game left in progress. Its 'system/0' and 'system/1' values
			// tie it to the two sample teams, and its fourth value is NULL where finished match 3
			// holds a third timestamp.
			db.execSQL("INSERT INTO runningmatch VALUES(4," +
					"'20120102T164137'," +
					"'20120102T164143'," +
					"NULL," +
					"'未知'," +
					"'0.0'," +
					"'0.0'," +
					"3," +
					"2," +
					"1," +
					"1," +
					"240," +
					"'300'," +
					"147," +
					"7," +
					"3," +
					"6," +
					"'6'," +
					"1," +
					"'示例球队A'," +
					"'system/0'," +
					"'示例球队A'," +
					"NULL," +
					"7," +
					"3," +
					"5," +
					"1," +
					"0," +
					"1," +
					"1," +
					"1," +
					"1," +
					"0," +
					"0," +
					"0," +
					"1," +
					"0," +
					"0," +
					"0," +
					"0," +
					"2," +
					"0," +
					"2," +
					"'示例球队B'," +
					"'system/1'," +
					"'示例球队B'," +
					"NULL," +
					"7," +
					"3," +
					"9," +
					"0," +
					"0," +
					"0," +
					"0," +
					"4," +
					"3," +
					"4," +
					"1," +
					"3," +
					"0," +
					"2," +
					"4," +
					"0," +
					"0," +
					"0," +
					"0" +
					");");
			db.setTransactionSuccessful(); // 设置事务处理成功,不设置会自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}

		// 插入一些进行中的比赛运动数据
		db.beginTransaction(); // 开始事务
		try {
			// Unlike the history rows, these ids rise in play order, from 73 at 240 seconds for
			// the start to 91 at 151 seconds, and there is no end row.
			db.execSQL("INSERT INTO runningrecord VALUES(73,4,3,1,240,'比赛开始',1,3,0,0,-1,-1,0,0,-1,-1,-1,0);");
			db.execSQL("INSERT INTO runningrecord VALUES(74,4,2,1,235,'球员A1(39号)得到三分.',1,1,2,1,19,3,0,0,-1,-1,0,2)");
			// An action between two players is stored as two rows with the same clock value, one
			// per player; for example, 75 records 球员A1's assist and 76 records 球员A3's basket, both
			// at 229 seconds.
			db.execSQL("INSERT INTO runningrecord VALUES(75,4,2,1,229,'球员A1(39号)助攻球员A3(81号)得到两分.',1,1,2,1,19,7,2,2,20,2,2,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(76,4,2,1,229,'球员A3(81号)得到两分.',1,2,2,1,20,2,2,2,20,2,2,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(77,4,1,1,224,'球员B1(43号)封盖球员A2(40号)的三分投篮.',1,1,1,2,23,9,2,3,21,6,3,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(78,4,2,1,224,'球员A2(40号)三分投篮不中,被封盖.',1,2,2,2,21,6,2,3,21,6,3,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(79,4,1,1,221,'球员B3(2号)抢到一个防守篮板.',1,1,1,3,24,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(80,4,1,1,215,'球员B3(2号)抢到一个防守篮板.',1,1,1,3,24,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(81,4,1,1,212,'球员B3(2号)抢到一个防守篮板.',1,1,1,3,24,11,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(82,4,1,1,203,'球员B3(2号)抢到一个进攻篮板.',1,1,1,3,24,10,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(83,4,1,1,199,'球员B2(37号)得到三分.',1,1,1,1,22,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(84,4,2,1,196,'球员A1(39号)罚球不中.',1,1,2,1,19,4,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(85,4,1,1,193,'球员B2(37号)得到三分.',1,1,1,1,22,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(86,4,1,1,179,'球员B3(2号)抢断球员A3(81号).',1,1,1,3,24,8,2,2,20,12,1,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(87,4,2,1,179,'球员A3(81号)被抢断.',1,2,2,3,20,12,2,2,20,12,1,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(88,4,1,1,174,'球员B2(37号)得到三分.',1,1,1,1,22,3,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(89,4,1,1,156,'球员B1(43号)三分球投篮不中.',1,1,1,2,23,6,0,0,-1,-1,0,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(90,4,1,1,151,'球员B3(2号)抢断球员A3(81号).',1,1,1,3,24,8,2,2,20,12,1,2)");
			db.execSQL("INSERT INTO runningrecord VALUES(91,4,2,1,151,'球员A3(81号)被抢断.',1,2,2,3,20,12,2,2,20,12,1,2)");
			db.setTransactionSuccessful(); // 设置事务处理成功,不设置会自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}

		// 添加示例比赛的两支球队球员到运行表
		db.beginTransaction(); // 开始事务
		try {
			// Rows 13 to 18 have '3' as their eleventh value and are the ids used by match 3's
			// history records. Rows 19 to 24 have '4' and are used by match 4's running records,
			// so each sample player appears once per match.
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(13,'1','球员A1','39','system/9','4','0','0',0,NULL,'3','示例球队A','system/0',4,1,'0','0','0',1,0,'0','2','2',1,1,'0','0','0',1,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(14,'1','球员A3','81','system/3','3','0','0',0,NULL,'3','示例球队A','system/0',8,1,'0','0','0',0,0,'0','2','2',0,0,'2','2','0',1,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(15,'1','球员A2','40','system/19','1','0','0',0,NULL,'3','示例球队A','system/0',7,0,'0','0','0',0,0,'0','2','2',1,1,'1','1','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(16,'2','球员B2','37','system/4','4','0','0',0,NULL,'3','示例球队B','system/1',8,0,'0','0','0',1,0,'0','2','2',0,0,'2','2','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(17,'2','球员B1','43','system/0','1','0','0',0,NULL,'3','示例球队B','system/1',3,0,'0','0','0',2,0,'0','0','0',0,0,'1','1','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(18,'2','球员B3','2','system/41','1','0','0',0,NULL,'3','示例球队B','system/1',6,2,'0','0','0',1,0,'0','0','0',0,0,'2','2','0',2,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(19,'1','球员A1','39','system/9','4','0','0',0,NULL,'4','示例球队A','system/0',3,0,'1','0','0',0,0,'0','1','0',0,0,'1','1','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(20,'1','球员A3','81','system/3','3','0','0',0,NULL,'4','示例球队A','system/0',2,0,'0','0','0',0,0,'2','0','0',1,1,'0','0','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(21,'1','球员A2','40','system/19','1','0','0',0,NULL,'4','示例球队A','system/0',0,0,'0','0','0',0,0,'0','0','0',0,0,'1','0','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(22,'2','球员B2','37','system/4','4','0','0',0,NULL,'4','示例球队B','system/1',9,0,'0','0','0',0,0,'0','0','0',0,0,'3','3','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(23,'2','球员B1','43','system/0','1','0','0',0,NULL,'4','示例球队B','system/1',0,0,'0','0','1',0,0,'0','0','0',0,0,'1','0','0',0,0,'0','1',1,1)");
			db.execSQL("INSERT INTO "
					+ "runningplayer"
					+ " VALUES(24,'2','球员B3','2','system/41','1','0','0',0,NULL,'4','示例球队B','system/1',0,4,'0','2','0',0,0,'0','0','0',0,0,'0','0','1',3,0,'0','1',1,1)");
			// SQLiteOpenHelper already wraps onCreate in its own transaction, so these nested
			// blocks commit with it, and the version 38 is stored only if onCreate returns without
			// throwing.
			db.setTransactionSuccessful(); // 设置事务处理成功,不设置会自动回滚不提交
		} finally {
			db.endTransaction(); // 处理完成
		}

	}

	/**
	 * Runs when the stored schema version is below 38. The automatic backup happens at most once:
	 * only while "last_backup_time" is still 0, and it is recorded only when
	 * BackupDataHelper.createBackup reports success, so a failed backup is tried again on the next
	 * upgrade.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 尝试自动备份
		if (PrefUtils.getLong(context, "last_backup_time") == 0L
				&& BackupDataHelper.createBackup(context, db)) {
			// 如果备份操作成功,记录备份操作的完成时间保存(ms)
			PrefUtils.putLong(context, "last_backup_time", System.currentTimeMillis());
		}
		// 新版本号不超过38时,删除并重建所有表
		if (newVersion <= 38) {
			// 删除表.
			CursorReader.dropTable(db, "historymatch");
			// Since newVersion is the 38 passed to the constructor, every upgrade reaches these
			// drops, and they discard all stored rows; this is why the backup is attempted before
			// them. The onCreate call that follows recreates the tables and the same sample data.
			CursorReader.dropTable(db, "historyrecord");
			CursorReader.dropTable(db, "player");
			CursorReader.dropTable(db, "runningmatch");
			CursorReader.dropTable(db, "runningplayer");
			CursorReader.dropTable(db, "runningrecord");
			CursorReader.dropTable(db, "team");
			// 重建所有表.
			onCreate(db);
		}
	}
}
