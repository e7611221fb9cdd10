/*
 * Runs the app's content provider through the resolver and database handle inherited from
 * ModelTestBase, driven by the TABLES rows. Each row gives a table name, the class constant its
 * URI must equal, a text column to write, and how many sample rows a fresh database holds. One
 * test takes every table through insert, read, update and delete, then checks that an unknown path
 * is refused. Another checks that an upgrade brings back exactly the sample counts, and a third
 * checks that phone text keeps its form.
 */
package com.obnero.scorekeeper.basketball.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.ModelTestBase;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.player.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The provider's insert, query, update and delete on each of the seven tables, and the helper's sample rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DbProviderTest extends ModelTestBase {

	// table, class URI, a text column, sample rows
	private static final Object[][] TABLES = {
		{ "team", Team.CONTENT_URI, "teamName", 2 },
		{ "player", Player.CONTENT_URI, "name", 6 },
		{ "runningplayer", RunningPlayer.CONTENT_URI, "name", 12 },
		{ "historymatch", HistoryMatch.CONTENT_URI, "homeName", 1 },
		{ "historyrecord", HistoryRecord.CONTENT_URI, "msgText", 29 },
		{ "runningmatch", RunningMatch.CONTENT_URI, "homeName", 1 },
		{ "runningrecord", RunningRecord.CONTENT_URI, "msgText", 19 },
	};

	@Test
	public void eachTableTakesInsertQueryUpdateDelete() {
		for (Object[] t : TABLES) {
			// The URI is built by hand with a trailing slash, so comparing it with the class
			// constant also checks how each CONTENT_URI is spelled.
			Uri uri = Uri.parse("content://com.obnero.scorekeeper.basketball.provider/" + t[0] + "/");
			String column = (String) t[2];
			assertEquals(uri, t[1]);
			// The MIME type is the directory type formed from a fixed prefix plus the table name;
			// for example, team gives the prefix ending in ".team".
			assertEquals("vnd.android.cursor.dir/vnd.com_obnero_scorekeeper_basketball." + t[0], resolver.getType(uri));
			// This count runs before any insert, so it sees only the fresh database's sample rows,
			// for example 6 for player.
			assertEquals(t[0] + " samples", t[3], count(uri, null));

			ContentValues values = new ContentValues();
			values.put(column, "x");
			// Only the one text column is given; the insert still has to return a row URI.
			Uri row = resolver.insert(uri, values);
			// The new id is kept as a one-element string array because the "_id=?" selection takes
			// its value through the selection arguments.
			String[] id = { "" + ContentUris.parseId(row) };
			assertEquals(ContentUris.withAppendedId(uri, ContentUris.parseId(row)), row);
			assertEquals("x", text(uri, column, id));

			values.put(column, "y");
			// Update and delete must each report exactly one affected row, so the id selection
			// matches only the new row.
			assertEquals(1, resolver.update(uri, values, "_id=?", id));
			assertEquals("y", text(uri, column, id));

			assertEquals(1, resolver.delete(uri, "_id=?", id));
			// After the delete, a query by the same id finds no row.
			assertEquals(0, count(uri, id));
		}
		// An unknown path must make query throw IllegalArgumentException; fail() is reached only
		// if no exception is thrown.
		try {
			resolver.query(Uri.parse("content://com.obnero.scorekeeper.basketball.provider/nothing/"), null, null, null, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void upgradeRebuildsTheTablesWithTheSampleRows() {
		Team team = new Team();
		team.teamName = "mine";
		// A third team is stored first, so the count after the upgrade shows that user rows are
		// dropped and the samples alone come back.
		Team.insertTeam(resolver, team);
		assertEquals(3, count(Team.CONTENT_URI, null));
		new DatabaseHelper(context).onUpgrade(db, 37, 38);
		for (Object[] t : TABLES) {
			assertEquals(t[0] + " samples", t[3], count((Uri) t[1], null));
		}
	}

	/** A phone number reads back as saved, a leading zero or plus sign kept. */
	@Test
	public void phoneNumbersReadBackAsSaved() {
		Team team = new Team();
		team.headerTel = "+0123";
		// The id that insertTeam returns feeds queryById, so a leading plus sign and zero must
		// come back unchanged.
		assertEquals("+0123", Team.queryById(db, Team.insertTeam(resolver, team)).headerTel);
		Player player = new Player();
		player.name = "me";
		player.playerTel = "0123";
		Player.insert(resolver, player);
		String tel = null;
		// queryAll yields untyped elements, so each is cast; tel keeps the last player named "me"
		// and stays null if there is none.
		for (Object p : Player.queryAll(db)) {
			tel = "me".equals(((Player) p).name) ? ((Player) p).playerTel : tel;
		}
		assertEquals("0123", tel);
	}

	private int count(Uri uri, String[] id) {
		// A null id counts every row; otherwise the single id goes through the "_id=?" selection.
		Cursor cursor = resolver.query(uri, null, id == null ? null : "_id=?", id, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	private String text(Uri uri, String column, String[] id) {
		Cursor cursor = resolver.query(uri, new String[] { column }, "_id=?", id, null);
		// The result of moveToFirst is not checked, so callers pass an id that exists; the
		// projection holds only the one column, so index 0 is read.
		cursor.moveToFirst();
		String text = cursor.getString(0);
		cursor.close();
		return text;
	}
}
