/*
 * Robolectric tests that drive the running screen the way a user does. They use RunningTestBase:
 * open() saves a match and opens the screen, taps go to panel views, and the main looper is
 * advanced with idle() or pass(). The tests then read the stored match and players back from the
 * database. The event test snapshots every int counter by reflection, records one event, and
 * checks the change against the EFFECTS table. It then deletes the record with a long press and
 * checks that every counter returns. Each test taps R.id.stat_button right after opening, before
 * any timed or recorded step.
 */
package com.obnero.scorekeeper.basketball.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the running screen's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RunningRulesTest extends RunningTestBase {

	/** What each event code adds, for the player tapped first (S), the second one (O) and the match (M). */
	static final String[] EFFECTS = { "",
			"S.onePoints S.onePointsHit S.point M.teamOneFreeThrowAttempts M.teamOneFreeThrowsMade M.homeScore",
			"S.twoPoints S.twoPointsHit S.point+2 M.teamOneTwoPointAttempts M.teamOneTwoPointsMade M.homeScore+2",
			"S.threePoints S.threePointsHit S.point+3 M.teamOneThreePointAttempts M.teamOneThreePointsMade M.homeScore+3",
			"S.onePoints M.teamOneFreeThrowAttempts",
			"S.twoPoints M.teamOneTwoPointAttempts",
			"S.threePoints M.teamOneThreePointAttempts",
			"S.assists O.threePoints O.threePointsHit O.point+3 M.teamOneAssists M.teamOneThreePointAttempts M.teamOneThreePointsMade M.homeScore+3",
			"S.steals O.turnovers M.teamOneSteals M.teamTwoTurnovers",
			"S.blockShots O.threePoints M.teamOneBlocks",
			"S.offensiveRebounds S.rebounds M.teamOneOffensiveRebounds M.teamOneRebounds",
			"S.defensiveRebounds S.rebounds M.teamOneDefensiveRebounds M.teamOneRebounds",
			"S.turnovers M.teamOneTurnovers",
			"S.fouls S.turnovers M.teamOneTurnovers",
			"S.fouls M.teamOneFouls M.teamOnePeriodFouls",
			"S.technicalFouls" };

	@Test
	public void eachEventAddsItsStatsAndDeletingItTakesThemBack() throws Exception {
		// One snapshot serves all fifteen events, so a counter that an undo fails to restore also
		// breaks the comparison for every later code.
		open();
		tap(R.id.stat_button);
		Map<String, Integer> start = stats();
		for (int code = 1; code <= 15; code++) {
			// EFFECTS only uses O for codes 7 to 9: a teammate (H2) scores after an assist, and an
			// opponent (A1) suffers the steal or block.
			String other = code == 7 ? "H2" : "A1";
			if (code == 7) {
				// The assist needs the scorer and their made three, so EFFECTS[7] credits H2 with
				// the three points.
				tap(H1, event(7), H2, event(3));
			} else if (code == 8) {
				tap(H1, event(8), A1);
			} else if (code == 9) {
				// The block is followed by A1's missed three (event 6), which is why EFFECTS[9]
				// gives O a threePoints attempt.
				tap(H1, event(9), A1, event(6));
			} else {
				tap(H1, event(code));
			}
			Map<String, Integer> expected = new HashMap<String, Integer>();
			for (String effect : EFFECTS[code].split(" ")) {
				// For example, "O.point+3" at code 7 becomes key "H2.point" with value 3, and
				// "S.steals" becomes "H1.steals" with 1.
				String[] e = effect.replace("S.", "H1.").replace("O.", other + ".").split("\\+");
				expected.put(e[0], e.length > 1 ? Integer.parseInt(e[1]) : 1);
			}
			// difference keeps only the counters that moved, so the expectation must name every
			// changed counter and no unchanged one.
			assertEquals("event " + code, expected, difference(start, stats()));
			// an offensive foul is saved as itself and, after it, as the turnover it causes
			for (int i = code == 13 ? 2 : 1; i > 0; i--) {
				deleteLatest();
			}
			// An empty map means every counter of the match and of H1, H2, A1 and A2 is back at
			// its start value.
			assertEquals("undo " + code, new HashMap<String, Integer>(), difference(start, stats()));
		}
	}

	@Test
	public void theEndOfAPeriodOffersContinueOvertimeOrTheEndAndCancelLetsRecordsBeFixed() {
		open();
		tap(R.id.stat_button);
		// 65000 ms is 5 s past the 60-second period, so the clock runs out within this one
		// advance.
		pass(65000);
		assertEquals("Continue", text(POSITIVE));
		tap(POSITIVE);
		pass(65000);
		// No points have been recorded, so both scores are still 0 when the last period ends.
		assertEquals("Start overtime", text(POSITIVE));
		assertEquals(5, stored().status);

		// the second button closes the prompt: the match stays stopped, and a record made now
		// brings it back, here deciding the match
		tap(NEGATIVE);
		assertFalse(overlay());
		// Back brings the closed prompt up again with the same choice.
		back();
		assertEquals("Start overtime", text(POSITIVE));
		tap(NEGATIVE);
		// A made free throw for A1 moves the away score to 1 while home stays at 0.
		tap(A1, event(1));
		assertTrue(overlay());
		assertEquals("End match", text(POSITIVE));
		tap(POSITIVE);
		assertTrue(activity.isFinishing());
		// Keeps the awayScore of the history row whose id matches this match, or -1 if there is
		// none, so 1 proves the free throw was saved with the ended match.
		int away = -1;
		for (Object m : HistoryMatch.queryAll(db)) {
			away = ((HistoryMatch) m).id == match.id ? ((HistoryMatch) m).awayScore : away;
		}
		assertEquals(1, away);
	}

	@Test
	public void timeoutsRunOutAreRefusedWhilePausedAndComeBackWhenDeletedInOvertime() {
		open();
		tap(R.id.stat_button);
		// Each menu pick takes one of home's two timeouts, and POSITIVE closes the prompt it
		// raises, so the third pick finds none left.
		menu(R.id.settings_add_timeout_1);
		tap(POSITIVE);
		menu(R.id.settings_add_timeout_1);
		tap(POSITIVE);
		menu(R.id.settings_add_timeout_1);
		assertEquals("Home has no timeouts left", ShadowToast.getTextOfLatestToast());
		assertFalse(overlay());
		assertEquals("Timeouts: 0", text(R.id.team_one_timeout));

		tap(R.id.stat_button);
		tap(NEGATIVE);
		menu(R.id.settings_add_timeout_2);
		assertEquals("The match is already paused", ShadowToast.getTextOfLatestToast());
		assertEquals("Timeouts: 2", text(R.id.team_two_timeout));

		back();
		tap(POSITIVE);
		// Each 65 s advance runs out one period, and POSITIVE picks "Continue" and then "Start
		// overtime".
		pass(65000);
		tap(POSITIVE);
		pass(65000);
		tap(POSITIVE);
		assertEquals("OT1", text(R.id.period_remain));
		menu(R.id.settings_add_timeout_2);
		assertEquals("Timeouts: 1", text(R.id.team_two_timeout));
		tap(NEGATIVE);
		deleteLatest();
		assertEquals("Timeouts: 2", text(R.id.team_two_timeout));
		assertEquals(2, stored().teamTwoTimeouts);
	}

	@Test
	public void foulingOutAndTheTeamFoulLimitStopTheMatch() {
		// Both limits are set before open() so that saved() stores them with the match.
		match.maxFouls = 2;
		match.teamFoulLimit = 2;
		open();
		tap(R.id.stat_button);
		// offensive fouls count for the player only
		tap(H1, event(13));
		assertFalse(overlay());
		tap(H1, event(13));
		assertTrue(overlay());
		assertEquals("H1 has fouled out", text(TIP));
		assertEquals("Fouls: 0", text(R.id.team_one_foul));
		tap(POSITIVE);

		// Two personal fouls from different away players reach the team limit of 2 without either
		// player fouling out.
		tap(A1, event(14));
		assertFalse(overlay());
		tap(A2, event(14));
		assertEquals("Away has reached the team foul limit", text(TIP));
		assertEquals("Fouls: 2", text(R.id.team_two_foul));
		assertEquals(3, stored().status);
	}

	@Test
	public void awayFromTheScreenTheServiceKeepsTheClockAndHandsItBack() throws Exception {
		open();
		tap(R.id.stat_button);
		// Stopping the activity leaves the clock to the service. Its runningMatch is read by
		// reflection to watch remainingTime move from 60.
		controller.pause().stop();
		Field field = MatchRunningActivity.class.getDeclaredField("runningMatch");
		field.setAccessible(true);
		RunningMatch running = (RunningMatch) field.get(activity);
		// Waits in real time, for at most 5 s, because the count happens outside the looper.
		// idle() runs whatever the service posts back in between.
		for (long end = System.currentTimeMillis() + 5000; running.remainingTime == 60 && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			idle();
		}
		controller.restart().resume();
		idle();
		int left = remaining();
		assertTrue(left < 60);
		// The value handed back is shown on screen and also saved to the database.
		assertEquals(left, stored().remainingTime);
		Thread.sleep(1500); // back on the screen, the service no longer counts
		idle();
		assertEquals(left, running.remainingTime);
	}

	@Test
	public void beforeTheServiceBindsOrTheRecordsLoadTheScreenCanBeLeftAndWithNoRecordsNoneIsDeleted() {
		// Unlike setup(), this does not call visible(), so the lifecycle can be interrupted before
		// the first load and the service binding finish.
		controller = Robolectric.buildActivity(MatchRunningActivity.class, saved()).create().start().resume();
		activity = controller.get();
		controller.pause().resume(); // while the first load is running
		controller.pause();
		idle(); // the service binds while the screen is away
		controller.resume().visible();
		idle();
		assertEquals("Home", text(R.id.team_one_name));

		activity.findViewById(LAST_RECORD).performLongClick(); // nothing recorded yet
		idle();
		// getLatestAlertDialog gives null when no alert dialog has been shown, so the long press
		// on an empty record list opened none.
		assertEquals(null, dialog());
	}

	/** Every counter of the match and of its players, as stored. */
	Map<String, Integer> stats() throws Exception {
		Map<String, Integer> stats = new HashMap<String, Integer>();
		for (Field f : RunningMatch.class.getFields()) {
			if (f.getType() == int.class && !f.getName().equals("remainingTime") && !f.getName().equals("status")) {
				stats.put("M." + f.getName(), f.getInt(stored()));
			}
		}
		for (String name : new String[] { "H1", "H2", "A1", "A2" }) {
			RunningPlayer p = player(name);
			for (Field f : RunningPlayer.class.getFields()) {
				if (f.getType() == int.class) {
					stats.put(name + "." + f.getName(), f.getInt(p));
				}
			}
		}
		return stats;
	}

	static Map<String, Integer> difference(Map<String, Integer> before, Map<String, Integer> after) {
		// Both maps come from stats() and share their keys. For example, H1.point going from 0 to
		// 3 gives 3, and unchanged keys are dropped.
		Map<String, Integer> changed = new HashMap<String, Integer>();
		for (String key : after.keySet()) {
			if (!after.get(key).equals(before.get(key))) {
				changed.put(key, after.get(key) - before.get(key));
			}
		}
		return changed;
	}
}
