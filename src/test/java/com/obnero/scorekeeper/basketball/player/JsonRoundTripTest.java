/*
 * Tests that each model's list of rows survives a JSON round trip. Each test queries the sample
 * rows, converts them to JSON with the model's own static method and parses them back. Lists are
 * compared by their toString output, and same fails on an empty table so a trivial pass is not
 * possible. Separate checks cover the element class, a null field, non-ASCII text and a team's
 * nested player list.
 */
package com.obnero.scorekeeper.basketball.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every model list (the sample rows of each table) comes back whole from its JSON, as the backup uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonRoundTripTest extends ModelTestBase {

	@Test
	public void eachModelListSurvivesItsJson() {
		same(Team.queryAll(db), Team.fromJsonArray(Team.listToJson(Team.queryAll(db))));
		same(Player.queryAll(db), Player.fromJsonArray(Player.listToJson(Player.queryAll(db))));
		same(RunningPlayer.queryAll(db), RunningPlayer.fromJsonArray(RunningPlayer.listToJson(RunningPlayer.queryAll(db))));
		// HistoryRecord is converted with toJsonArray rather than listToJson.
		same(HistoryRecord.queryAll(db), HistoryRecord.fromJsonArray(HistoryRecord.toJsonArray(HistoryRecord.queryAll(db))));
		same(RunningRecord.queryAll(db), RunningRecord.fromJsonArray(RunningRecord.listToJson(RunningRecord.queryAll(db))));
		same(RunningMatch.queryAll(db), RunningMatch.fromJsonArray(RunningMatch.listToJson(RunningMatch.queryAll(db))));
		List history = HistoryMatch.fromJsonArray(HistoryMatch.listToJson(HistoryMatch.queryAll(db)));
		same(HistoryMatch.queryAll(db), history);
		// Equal toString output alone does not show that the parsed elements are HistoryMatch
		// objects, so the class is checked as well.
		assertEquals(HistoryMatch.class, history.get(0).getClass());
		RunningMatch running = (RunningMatch) RunningMatch.fromJsonArray(RunningMatch.listToJson(RunningMatch.queryAll(db))).get(0);
		// A null endTime must come back as null rather than as text, and the non-ASCII team name
		// must come back unchanged.
		assertNull(running.endTime);
		assertEquals("示例球队B", running.awayName);
	}

	@Test
	public void teamJsonCarriesItsPlayers() throws Exception {
		Team team = Team.queryById(db, 1);
		// Team 1 holds three players, so the nested list is non-empty before the round trip.
		assertEquals(3, team.plays.size());
		// toJson returns a string, which is parsed back into a JSONObject before fromJson.
		Team back = Team.fromJson(new JSONObject(Team.toJson(team)));
		assertEquals(team.toString(), back.toString());
		assertEquals(team.plays.get(0).name, back.plays.get(0).name);
	}

	private static void same(List expected, List actual) {
		// An empty table would make both strings equal and hide a failure.
		assertFalse(expected.isEmpty());
		assertEquals(expected.toString(), actual.toString());
	}
}
