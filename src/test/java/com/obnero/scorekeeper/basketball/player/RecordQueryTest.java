/*
 * Checks the paged, per-match and per-team queries of the record and match models, and the stat
 * leaders, using the db, resolver and helpers of ModelTestBase. Each test inserts its own rows,
 * often beside rows already stored such as matches 3 and 4. It then compares ids, sizes or texts
 * of query results, so each expected list counts both kinds of rows. The two helpers turn results
 * into short strings so that one assertEquals covers a whole page.
 */
package com.obnero.scorekeeper.basketball.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The record pages (ten a page, newest first, valid rows only), the match queries by team, the stat leaders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordQueryTest extends ModelTestBase {

	@Test
	public void runningRecordsComeTenAPageNewestFirstValidOnly() {
		List<Long> ids = new ArrayList<Long>();
		// 25 records of match 77. ids keeps them in insert order, so below a record shows as its
		// index, 0 to 24.
		for (int i = 0; i < 25; i++) {
			RunningRecord rec = new RunningRecord();
			rec.matchId = 77;
			rec.isRecordType = 1;
			ids.add(RunningRecord.insertRecord(resolver, rec));
		}
		// Left with its default isRecordType, this row is one that invalidate refuses, as asserted
		// below.
		RunningRecord system = new RunningRecord();
		system.matchId = 77;
		long systemId = RunningRecord.insertRecord(resolver, system);
		// A record of match 78, to show that queries and delete stay within one match.
		RunningRecord other = new RunningRecord();
		other.matchId = 78;
		RunningRecord.insertRecord(resolver, other);
		// Indices 24 and 10 are invalidated and must drop out of every query below.
		RunningRecord.invalidate(resolver, ids.get(24));
		RunningRecord.invalidate(resolver, ids.get(10));
		assertFalse("system rows stay", RunningRecord.invalidate(resolver, systemId));

		// 24 valid rows of match 77 (23 indexed ones plus the system row, inserted last so newest)
		// make pages of 10, 10 and 4. Page 1 starts with the system row and skips index 24.
		assertEquals("[" + systemId + ", 23, 22, 21, 20, 19, 18, 17, 16, 15]", idsOf(RunningRecord.queryPage(db, 77, 1), ids));
		// Index 10 is skipped, so this page runs from 14 down to 4.
		assertEquals("[14, 13, 12, 11, 9, 8, 7, 6, 5, 4]", idsOf(RunningRecord.queryPage(db, 77, 2), ids));
		assertEquals("[3, 2, 1, 0]", idsOf(RunningRecord.queryPage(db, 77, 3), ids));
		// The recent query returns only the two newest valid rows.
		assertEquals("[" + systemId + ", 23]", idsOf(RunningRecord.queryRecentByMatchId(db, 77), ids));
		assertEquals(24, RunningRecord.queryByMatchId(db, 77).size());

		RunningRecord.deleteByMatchId(db, 77);
		assertEquals(0, RunningRecord.queryPage(db, 77, 1).size());
		assertEquals(1, RunningRecord.queryPage(db, 78, 1).size());
	}

	@Test
	public void historyRecordsComeTenAPageNewestFirstValidOnly() {
		for (int i = 0; i < 13; i++) {
			HistoryRecord rec = new HistoryRecord();
			rec.matchId = 90;
			// r12 gets 2 instead of 1 and is left out. The newest valid row is then r11, page 1
			// ends at r2, and r1 and r0 fill page 2.
			rec.isValid = i == 12 ? 2 : 1;
			rec.msgText = "r" + i;
			HistoryRecord.insert(db, rec);
		}
		List<HistoryRecord> page = HistoryRecord.queryPage(db, 90, 1);
		assertEquals(10, page.size());
		assertEquals("r11", page.get(0).msgText);
		assertEquals("r2", page.get(9).msgText);
		assertEquals(2, HistoryRecord.queryPage(db, 90, 2).size());
		// the sample finished match 3 has 29 events
		assertEquals(9, HistoryRecord.queryPage(db, 3, 3).size());
		HistoryRecord.deleteByMatchId(db, 90);
		assertEquals(0, HistoryRecord.queryPage(db, 90, 1).size());
	}

	@Test
	public void matchesOfATeamAreThoseWhereItPlaysOnEitherSide() {
		RunningMatch mine = newMatch();
		RunningMatch others = newMatch();
		others.homeTeamId = 5;
		others.awayTeamId = 6;
		RunningMatch.save(resolver, others);
		// Team 2's matches are match 4, already stored, and mine. others, between teams 5 and 6,
		// is not among them.
		assertEquals("[4, " + mine.id + "]", matchIds(RunningMatch.queryByTeam(db, 2)));
		assertEquals("[" + others.id + "]", matchIds(RunningMatch.queryByTeam(db, 6)));
		RunningMatch.deleteById(db, mine.id);
		// Deleting mine leaves match 4 and others, in id order.
		assertEquals("[4, " + others.id + "]", matchIds(RunningMatch.queryAll(db)));

		HistoryMatch finished = new HistoryMatch();
		finished.id = 40;
		finished.homeTeamId = 6;
		// Match 40 has team 1 away, so team 1 has matches 3 and 40, while team 6 plays only in 40.
		finished.awayTeamId = 1;
		ArrayList list = new ArrayList();
		list.add(finished);
		HistoryMatch.insertAll(resolver, list);
		assertEquals("[3, 40]", matchIds(HistoryMatch.queryByTeam(db, 1)));
		assertEquals("[40]", matchIds(HistoryMatch.queryByTeam(db, 6)));
		// matchIds casts to RunningMatch, so history rows must be that type too; this checks the
		// exact class is HistoryMatch.
		assertEquals(HistoryMatch.class, HistoryMatch.queryAll(db).get(0).getClass());
		HistoryMatch.deleteById(db, 3);
		assertEquals("[40]", matchIds(HistoryMatch.queryAll(db)));
	}

	/** Leaders are of the one match and team, and ten assists beat nine. */
	@Test
	public void statLeadersAreOfTheMatchAndTeamCountedAsNumbers() {
		RunningMatch match = newMatch();
		RunningMatch other = newMatch();
		addPlayer(match, 1, "nine");
		addPlayer(match, 1, "ten");
		addPlayer(other, 1, "elsewhere");
		// elsewhere plays in the other match, so its 4 points must not count for this one.
		RunningPlayer nine = player(match, 1, "nine"), ten = player(match, 1, "ten"), elsewhere = player(other, 1, "elsewhere");
		nine.assists = 9;
		nine.point = 4;
		ten.assists = 10;
		elsewhere.point = 4;
		for (RunningPlayer p : new RunningPlayer[] { nine, ten, elsewhere }) {
			RunningPlayer.update(resolver, p);
		}
		HashMap leaders = RunningPlayer.queryStatLeaders(db, match.id, 1);
		// Only players who lead some stat appear, so there are two entries.
		assertEquals(2, leaders.size());
		// Slot 0 goes to nine and slot 2 to ten. Compared as text, "9" would sort above "10".
		assertEquals("[true, false, false, false, false, false]", Arrays.toString((boolean[]) leaders.get(nine)));
		assertEquals("[false, false, true, false, false, false]", Arrays.toString((boolean[]) leaders.get(ten)));
	}

	/** Record ids as their index in ids (the insert order), other ids as they are. */
	private static String idsOf(List records, List<Long> ids) {
		List<Long> result = new ArrayList<Long>();
		for (Object r : records) {
			long id = ((RunningRecord) r).id;
			// For example, the system row's id is not in ids and stays as it is, while the id at
			// ids.get(23) shows as 23.
			result.add(ids.contains(id) ? ids.indexOf(id) : id);
		}
		return result.toString();
	}

	private static String matchIds(List matches) {
		List<Integer> result = new ArrayList<Integer>();
		for (Object m : matches) {
			// The ids in query order, for example [3, 40].
			result.add(((RunningMatch) m).id);
		}
		return result.toString();
	}
}
