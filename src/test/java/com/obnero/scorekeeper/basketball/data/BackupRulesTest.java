/*
 * Checks BackupDataHelper against the database directly. A backup then a restore gives back the
 * same rows. Restore refuses a file with a newer DbVersion, a file with a missing table, or no
 * file at all, and leaves the data alone each time. Reopening a database at an older version
 * writes a backup and stores its time. dump turns the tables into one string so that states can be
 * compared whole.
 */
package com.obnero.scorekeeper.basketball.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Base64;

import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.data.BackupDataHelper;
import com.obnero.util.PrefUtils;
import com.obnero.util.StorageHelper;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The backup file's rules: every table round-trips, the version check, a missing table or file, the backup on upgrade. */
@RunWith(RobolectricTestRunner.class)
public class BackupRulesTest {
	/**
	 * The tables dump covers, in the order it prints them.
	 */
	static final String[] TABLES = { "team", "player", "runningplayer", "historymatch", "historyrecord", "runningmatch", "runningrecord" };

	private Application context;
	private SQLiteDatabase db;

	@Before
	public void setUp() {
		// The backup file lives on external storage, which Robolectric leaves unmounted by
		// default.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		context = RuntimeEnvironment.getApplication();
		db = new DatabaseHelper(context).getWritableDatabase();
	}

	/** The backup file the app writes and reads. */
	static File backupFile() {
		return new File(Environment.getExternalStorageDirectory(), "newpower/backup/mybasketballgame_backup_data.dat");
	}

	/** Every row of the seven tables, every column with its value (NULL kept apart from text), in id order. */
	static String dump(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		for (String table : TABLES) {
			// Ordering by _id keeps the dump the same for the same rows, whatever order they come
			// back in.
			Cursor c = db.rawQuery("select * from " + table + " order by _id", null);
			while (c.moveToNext()) {
				sb.append(table);
				for (int i = 0; i < c.getColumnCount(); i++) {
					// A null column prints NULL, while the text NULL prints 'NULL', so the two
					// never compare equal.
					sb.append('|').append(c.getColumnName(i)).append('=').append(c.isNull(i) ? "NULL" : "'" + c.getString(i) + "'");
				}
				sb.append('\n');
			}
			c.close();
		}
		return sb.toString();
	}

	private void addTeam(String name) {
		Team team = new Team();
		team.teamName = name;
		Team.insertTeam(context.getContentResolver(), team);
	}

	@Test
	public void everyTableRoundTripsThroughTheFile() throws Exception {
		String before = dump(db);
		for (String table : TABLES) {
			assertTrue(table + " has sample rows", before.contains("\n" + table + "|"));
		}
		assertTrue(BackupDataHelper.createBackup(context, db));
		// The file is Base64 of JSON text. Each table is a JSON array held as a string, and its
		// items are row objects held as strings.
		JSONObject file = new JSONObject(new String(Base64.decode(StorageHelper.readFile(backupFile().getPath()), 0)));
		assertEquals("38", file.getString("DbVersion"));
		assertEquals("示例球队A", new JSONObject(new JSONArray(file.getString("team")).getString(0)).getString("teamName"));

		// Restore must drop this row, since the dump must match the state from before it was
		// added.
		addTeam("Added after the backup");
		assertTrue(BackupDataHelper.restoreBackup(context, context.getContentResolver()));
		assertEquals(before, dump(db));
	}

	@Test
	public void aNewerVersionAMissingTableOrNoFileIsRefusedAndTheDataKept() throws Exception {
		assertTrue(BackupDataHelper.createBackup(context, db));
		JSONObject file = new JSONObject(new String(Base64.decode(StorageHelper.readFile(backupFile().getPath()), 0)));
		// A version above the 38 the file was written with is refused.
		file.put("DbVersion", "39");
		// Flag 0 is Base64.DEFAULT, the same flag used to decode above.
		StorageHelper.writeFile(backupFile().getPath(), Base64.encodeToString(file.toString().getBytes(), 0));
		addTeam("Kept");
		String kept = dump(db);

		assertFalse(BackupDataHelper.restoreBackup(context, context.getContentResolver()));
		assertEquals(kept, dump(db));

		file.put("DbVersion", "38");
		// With the version put back, a file lacking the player table is refused too.
		file.remove("player");
		StorageHelper.writeFile(backupFile().getPath(), Base64.encodeToString(file.toString().getBytes(), 0));
		assertFalse(BackupDataHelper.restoreBackup(context, context.getContentResolver()));
		assertEquals(kept, dump(db));

		// delete returning true shows the file was there, so the last refusal is for a missing
		// file.
		assertTrue(backupFile().delete());
		assertFalse(BackupDataHelper.restoreBackup(context, context.getContentResolver()));
		assertEquals(kept, dump(db));
	}

	@Test
	public void upgradingTheDatabaseBacksItUpFirstAndStoresTheTime() throws Exception {
		String before = dump(db);
		// Lowering the stored version makes the reopen below run DatabaseHelper's upgrade, which
		// is expected to back up first.
		db.setVersion(37);
		db.close();
		db = new DatabaseHelper(context).getWritableDatabase();

		assertTrue(backupFile().exists());
		assertTrue(PrefUtils.getLong(context, "last_backup_time") > 0);
		assertTrue(BackupDataHelper.restoreBackup(context, context.getContentResolver()));
		// The backup taken during the upgrade restores the rows from before it.
		assertEquals(before, dump(db));
	}
}
