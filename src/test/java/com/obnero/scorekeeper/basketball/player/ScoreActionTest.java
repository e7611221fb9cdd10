/*
 * A table-driven test of ScoreAction. Each CASES row builds a fresh match with S, M and O and
 * fills a RunningRecord with the code, the actor, and an optional second player and subtype. It
 * applies the record, then diffs every int field of the players and the match against baselines.
 * It then stores the record, reloads everything and repeats the same diff. Finally it invalidates
 * the stored rows and recounts the stats. The last test checks a steal's pending state before and
 * after its second player is set.
 */
package com.obnero.scorekeeper.basketball.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each event code applied by ScoreAction changes exactly the right player and team counters, the
 * changes are stored, and invalidating the stored rows (the undo) brings the recomputed player
 * stats back to zero. S and M play for team one (index 2, home), O for team two (index 1, away).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScoreActionTest extends ModelTestBase {

	// code, actor, second player (team index, name), subtype, expected changes of S, M, O, match
	private static final Object[][] CASES = {
		{ 1, "S", 0, null, -1, "onePoints=1,onePointsHit=1,point=1", "", "", "homeScore=1,teamOneFreeThrowAttempts=1,teamOneFreeThrowsMade=1" },
		{ 2, "S", 0, null, -1, "point=2,twoPoints=1,twoPointsHit=1", "", "", "homeScore=2,teamOneTwoPointAttempts=1,teamOneTwoPointsMade=1" },
		{ 3, "S", 0, null, -1, "point=3,threePoints=1,threePointsHit=1", "", "", "homeScore=3,teamOneThreePointAttempts=1,teamOneThreePointsMade=1" },
		{ 4, "S", 0, null, -1, "onePoints=1", "", "", "teamOneFreeThrowAttempts=1" },
		{ 5, "S", 0, null, -1, "twoPoints=1", "", "", "teamOneTwoPointAttempts=1" },
		{ 6, "S", 0, null, -1, "threePoints=1", "", "", "teamOneThreePointAttempts=1" },
		{ 7, "S", 2, "M", 2, "assists=1", "point=2,twoPoints=1,twoPointsHit=1", "", "homeScore=2,teamOneAssists=1,teamOneTwoPointAttempts=1,teamOneTwoPointsMade=1" },
		{ 8, "S", 1, "O", -1, "steals=1", "", "turnovers=1", "teamOneSteals=1,teamTwoTurnovers=1" },
		{ 9, "S", 1, "O", 5, "blockShots=1", "", "twoPoints=1", "teamOneBlocks=1" },
		{ 10, "S", 0, null, -1, "offensiveRebounds=1,rebounds=1", "", "", "teamOneOffensiveRebounds=1,teamOneRebounds=1" },
		{ 11, "S", 0, null, -1, "defensiveRebounds=1,rebounds=1", "", "", "teamOneDefensiveRebounds=1,teamOneRebounds=1" },
		{ 12, "S", 0, null, -1, "turnovers=1", "", "", "teamOneTurnovers=1" },
		{ 13, "S", 0, null, -1, "fouls=1,turnovers=1", "", "", "teamOneTurnovers=1" },
		{ 14, "S", 0, null, -1, "fouls=1", "", "", "teamOneFouls=1,teamOnePeriodFouls=1" },
		{ 15, "S", 0, null, -1, "technicalFouls=1", "", "", "" },
		{ 2, "O", 0, null, -1, "", "", "point=2,twoPoints=1,twoPointsHit=1", "awayScore=2,teamTwoTwoPointAttempts=1,teamTwoTwoPointsMade=1" },
		{ 10, "O", 0, null, -1, "", "", "offensiveRebounds=1,rebounds=1", "teamTwoOffensiveRebounds=1,teamTwoRebounds=1" },
		{ 11, "O", 0, null, -1, "", "", "defensiveRebounds=1,rebounds=1", "teamTwoDefensiveRebounds=1,teamTwoRebounds=1" },
		{ 14, "O", 0, null, -1, "", "", "fouls=1", "teamTwoFouls=1,teamTwoPeriodFouls=1" },
	};

	@Test
	public void eachCodeUpdatesTheRightStatsAndUndoRestoresThem() throws Exception {
		// Each case gets its own match and players, so no change leaks into the next case.
		for (Object[] c : CASES) {
			String what = "code " + c[0] + " by " + c[1];
			RunningMatch match = newMatch();
			addPlayer(match, 1, "S");
			addPlayer(match, 1, "M");
			addPlayer(match, 2, "O");
			Map<String, RunningPlayer> p = new HashMap<String, RunningPlayer>();
			for (String name : new String[] { "S", "M", "O" }) {
				p.put(name, player(match, name.equals("O") ? 2 : 1, name));
			}
			// Baselines of every int field are taken before the record exists, and all changes are
			// measured from them.
			Map<String, Map<String, Integer>> zero = new HashMap<String, Map<String, Integer>>();
			for (String name : p.keySet()) {
				zero.put(name, ints(p.get(name)));
			}
			Map<String, Integer> matchBefore = ints(match);

			RunningRecord rec = new RunningRecord(match, byId(p.get("S"), p.get("M"), p.get("O")),
					byId(p.get("S"), p.get("M"), p.get("O")));
			// Team index 1 for O (away) and 2 for S or M (home), then period 1 and the actor's row
			// id.
			rec.setGameState(c[1].equals("O") ? 1 : 2, 1, p.get(c[1]).rowId);
			rec.setActionType((Integer) c[0]);
			// A second player is given by team index and name. For example, code 8 by S takes O
			// from index 1 as the one who loses the ball.
			if (c[3] != null) {
				rec.setSecondary((Integer) c[2], 1, p.get(c[3]).rowId);
			}
			// -1 means no subtype. In the table, code 7 uses 2 and code 9 uses 5.
			if ((Integer) c[4] != -1) {
				rec.setSubtype((Integer) c[4]);
			}
			// State 2 means the record has everything it needs to be applied.
			assertEquals(what + ": ready to submit", 2, rec.pendingState);
			// The check right after reads the in-memory objects, before anything is written.
			rec.applyAction(context);
			check(what, c, zero, p, match, matchBefore);

			// stored as the panel's submit task stores it
			ScoreAction.savePlayers(db, rec);
			ScoreAction.saveAction(context, db, rec);
			RunningMatch.update(db, match);
			List<RunningRecord> rows = RunningRecord.queryByMatchId(db, match.id);
			// One row per player involved: one for a lone actor, two when a second player is set.
			assertEquals(what + ": rows", c[3] == null ? 1 : 2, rows.size());
			RunningMatch stored = null;
			// The stored match is found by id among team 1's matches.
			for (Object m : RunningMatch.queryByTeam(db, 1)) {
				stored = ((RunningMatch) m).id == match.id ? (RunningMatch) m : stored;
			}
			Map<String, RunningPlayer> reloaded = new HashMap<String, RunningPlayer>();
			for (String name : p.keySet()) {
				reloaded.put(name, player(match, name.equals("O") ? 2 : 1, name));
			}
			// The same changes must hold after reloading. For example, code 7 by S with M gives S
			// assists=1, gives M point=2, twoPoints=1 and twoPointsHit=1, and gives the match
			// homeScore=2.
			check(what + " (stored)", c, zero, reloaded, stored, matchBefore);

			// undo: the rows are invalidated, and the stats recomputed from the valid rows are gone
			for (RunningRecord row : rows) {
				// Every stored row here is an event row, so invalidate must succeed on each one.
				assertTrue(RunningRecord.invalidate(resolver, row.id));
			}
			assertEquals(0, RunningRecord.queryByMatchId(db, match.id).size());
			// Stats are rebuilt from the remaining valid rows, of which there are none, so each
			// player's change list must be empty.
			RunningPlayer.recountRunningStats(db, match, new ArrayList(reloaded.values()));
			for (String name : p.keySet()) {
				assertEquals(what + ": " + name + " after undo", "", changes(zero.get(name), player(match, name.equals("O") ? 2 : 1, name)));
			}
		}
	}

	private void check(String what, Object[] c, Map<String, Map<String, Integer>> zero, Map<String, RunningPlayer> p,
			RunningMatch match, Map<String, Integer> matchBefore) throws Exception {
		// Both sides are sorted first, so field order in the table doesn't matter; an empty spec
		// stays the empty string.
		assertEquals(what + ": S", sorted(c[5]), sorted(changes(zero.get("S"), p.get("S"))));
		assertEquals(what + ": M", sorted(c[6]), sorted(changes(zero.get("M"), p.get("M"))));
		assertEquals(what + ": O", sorted(c[7]), sorted(changes(zero.get("O"), p.get("O"))));
		assertEquals(what + ": match", sorted(c[8]), sorted(changes(matchBefore, match)));
	}

	private static String sorted(Object spec) {
		String[] parts = ((String) spec).split(",");
		Arrays.sort(parts);
		return String.join(",", parts);
	}

	@Test
	public void stealIsCompleteOnceTheSecondPlayerIsChosen() {
		// A steal needs the player who lost the ball, so the record waits in state 1.
		RunningRecord rec = new RunningRecord();
		rec.team = 2;
		rec.setActionType(8);
		assertEquals(1, rec.pendingState);
		rec.attach(new RunningMatch(), new HashMap(), new HashMap());
		// The second player, from team index 1 with row id 7, completes the steal and moves the
		// state to 2.
		rec.setSecondary(1, 1, 7);
		assertEquals(2, rec.pendingState);
	}
}
