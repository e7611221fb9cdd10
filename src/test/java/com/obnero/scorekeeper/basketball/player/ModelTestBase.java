package com.obnero.scorekeeper.basketball.player;

import android.app.Application;
import android.content.ContentResolver;
import android.database.sqlite.SQLiteDatabase;

import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.provider.DbProvider;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A fresh database (with its sample rows) behind the provider, and helpers to build a match. */
public abstract class ModelTestBase {
	protected Application context;
	protected ContentResolver resolver;
	protected SQLiteDatabase db;

	@Before
	public void openDatabase() {
		context = RuntimeEnvironment.getApplication();
		// Registers the provider under its authority so that resolver inserts go through
		// DbProvider.
		Robolectric.setupContentProvider(DbProvider.class, "com.obnero.scorekeeper.basketball.provider");
		resolver = context.getContentResolver();
		db = new DatabaseHelper(context).getWritableDatabase();
	}

	/** A new running match of teams 1 (home) and 2 (away), stored through the provider. */
	protected RunningMatch newMatch() {
		RunningMatch match = new RunningMatch();
		match.homeTeamId = 1;
		match.awayTeamId = 2;
		match.homeName = "A";
		match.awayName = "B";
		match.status = 2;
		match.gameType = 2;
		match.periodCount = 4;
		match.currentPeriod = 1;
		match.maxFouls = 5;
		// insert returns the new row id, which addPlayer and player key on.
		match.id = RunningMatch.insert(resolver, match);
		return match;
	}

	protected void addPlayer(RunningMatch match, int teamId, String name) {
		RunningPlayer player = new RunningPlayer();
		player.matchId = match.id;
		player.teamId = teamId;
		player.name = name;
		RunningPlayer.insert(resolver, player);
	}

	/** The player of the match named name, read back from the table. */
	protected RunningPlayer player(RunningMatch match, int teamId, String name) {
		// Returns null when no player has the name. If two share it, the first in the map's
		// iteration order wins.
		for (Object p : RunningPlayer.mapByMatchTeam(db, match.id, teamId).values()) {
			if (((RunningPlayer) p).name.equals(name)) {
				return (RunningPlayer) p;
			}
		}
		return null;
	}

	/** Every public int field of the object, by name. */
	protected static Map<String, Integer> ints(Object o) throws Exception {
		// The TreeMap keeps names sorted, which gives changes its name order.
		Map<String, Integer> map = new TreeMap<String, Integer>();
		for (Field f : o.getClass().getFields()) {
			// getFields returns only public fields, inherited ones included; static ones are
			// skipped here.
			if (f.getType() == int.class && !java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
				map.put(f.getName(), f.getInt(o));
			}
		}
		return map;
	}

	/** The int fields that changed, as "name=delta" pairs in name order, e.g. "homeScore=2,rebounds=1". */
	protected static String changes(Map<String, Integer> before, Object after) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Integer> e : ints(after).entrySet()) {
			// Every key of after must be in before. A missing one throws NullPointerException on
			// unboxing. Example: homeScore 10 before and 12 after gives "homeScore=2".
			int delta = e.getValue() - before.get(e.getKey());
			if (delta != 0) {
				sb.append(sb.length() > 0 ? "," : "").append(e.getKey()).append('=').append(delta);
			}
		}
		return sb.toString();
	}

	protected static HashMap byId(RunningPlayer... players) {
		HashMap map = new HashMap();
		for (RunningPlayer p : players) {
			// Keyed by rowId; a repeated rowId keeps the last player.
			map.put(p.rowId, p);
		}
		return map;
	}
}
