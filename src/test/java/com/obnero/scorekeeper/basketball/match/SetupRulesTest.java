/*
 * Checks the match-setup rules through MatchReadyAcitivity, using the helpers imported from
 * SetupJobsTest to open the setup screen, fill the courts and press start. Each test drives the
 * screen and then checks what it left behind: the latest toast, the pager page, the intent it
 * started, the default shared preferences and the rows in the database. The private helpers read
 * stepper labels, open the database and find a stored RunningMatch by id. Assertions read the
 * saved row again rather than the intent's copy, so they test what was written to the database.
 */
package com.obnero.scorekeeper.basketball.match;

import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.openRow;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.name;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.openSetup;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.page;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.pager;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.players;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.startWith;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.tap;
import static com.obnero.scorekeeper.basketball.match.SetupJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.match.MatchReadyAcitivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchSelectMatchModeAcitivity;

/** The rules the setup jobs rest on: the court-count check, the stored mode values, the saved starters. */
@RunWith(RobolectricTestRunner.class)
public class SetupRulesTest {

	/**
	 * Replacing the AsyncTask executor with Runnable::run makes any task the screens start run at
	 * once on the calling thread. Its database writes and started activities are then in place
	 * before the next assertion reads them.
	 */
	@Before
	public void runTasksInline() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Each case is {home count, away count, expected toast, expected pager page}. For example, {1,
	 * 0} fails because the away side is short, so the pager moves to page 2. Cases with equal
	 * counts of zero, or unequal non-zero counts, give the same-number toast and stay on page 0.
	 */
	@Test
	public void startNeedsTheSameNumberOnBothCourtsAndShowsTheShortSide() {
		// home on court, away on court, toast, page shown after the refusal
		Object[][] cases = {
				{ 0, 0, "Both teams need the same number of players on court", 0 },
				{ 0, 1, "Choose the home team's players on court", 0 },
				{ 1, 0, "Choose the away team's players on court", 2 },
				{ 1, 2, "Both teams need the same number of players on court", 0 },
		};
		// Each case opens a fresh setup screen, so a page change or disabled button from an
		// earlier refusal cannot carry over.
		for (Object[] c : cases) {
			MatchReadyAcitivity ready = openSetup().get();
			startWith(ready, (Integer) c[0], (Integer) c[1]);
			// The label, such as "1 v 0", starts every assertion message so a failure names its
			// case.
			String which = c[0] + " v " + c[1];
			assertEquals(which, c[2], ShadowToast.getTextOfLatestToast());
			assertEquals(which, c[3], pager(ready).getCurrentItem());
			// A refused start must launch nothing and leave the start button enabled so the user
			// can try again.
			assertNull(which, shadowOf(ready).getNextStartedActivity());
			assertTrue(which, ready.findViewById(R.id.match_ready_start).isEnabled());
		}
		// Checked once after all four refusals: the table still holds a single match, so none of
		// the refusals saved one.
		assertEquals(1, RunningMatch.queryAll(db()).size());
	}

	@Test
	public void customValuesStayInTheirBoundsAreStoredUnderTheirOwnKeysAndReadBack() {
		ActivityController<MatchReadyAcitivity> controller = openSetup();
		MatchReadyAcitivity ready = controller.get();
		// The mode screen is reached from the quarter-time row of the summary.
		Activity mode = openRow(controller, R.id.QuarterTimeRow, MatchSelectMatchModeAcitivity.class);
		mode.findViewById(R.id.match_mode_custom).performClick();
		// Ten taps each way show the quarter-count stepper's bounds: upward it stops at "6", and
		// downward at "1".
		tap(mode, R.id.match_mode_quarter_count, R.id.IncrementButton, 10);
		assertEquals("6", label(mode, R.id.match_mode_quarter_count));
		tap(mode, R.id.match_mode_quarter_count, R.id.DecrementButton, 10);
		assertEquals("1", label(mode, R.id.match_mode_quarter_count));
		// From here the stepper values end up as quarter time 10, the custom count 9, the custom
		// time 3 and the overtime timeout 5. Ten upward taps on the timeout stop at 5.
		tap(mode, R.id.match_mode_quarter_time, R.id.DecrementButton, 2);
		tap(mode, R.id.match_mode_custom_quarter_count, R.id.IncrementButton, 5);
		tap(mode, R.id.match_mode_custom_quarter_time, R.id.DecrementButton, 3);
		tap(mode, R.id.match_mode_overtime_timeout, R.id.IncrementButton, 10);
		mode.findViewById(R.id.match_mode_ok).performClick();

		// Mode 3 is the value stored for the custom choice. Each stepper's value is stored under
		// its own key; the key names are used as they stand.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ready);
		assertEquals(3, prefs.getInt("match_mode", 0));
		assertEquals(1, prefs.getInt("custom_quarter", 0));
		assertEquals(10, prefs.getInt("custom_quarter_time", 0));
		assertEquals(9, prefs.getInt("custom_templete_quarter", 0));
		assertEquals(3, prefs.getInt("custom_templete_quarter_time", 0));
		assertEquals(5, prefs.getInt("custom_timeout_overtime", 0));

		// the mode screen opens on what was stored
		controller.resume();
		mode = openRow(controller, R.id.QuarterTimeRow, MatchSelectMatchModeAcitivity.class);
		assertEquals(R.id.match_mode_custom, ((android.widget.RadioGroup) mode.findViewById(R.id.match_mode_radio_group)).getCheckedRadioButtonId());
		assertEquals("9", label(mode, R.id.match_mode_custom_quarter_count));
		assertEquals("3", label(mode, R.id.match_mode_custom_quarter_time));
		// Cancel closes the mode screen. The resume then lets the summary refresh from the stored
		// values.
		mode.findViewById(R.id.match_mode_cancel).performClick();
		controller.resume();

		// the summary and the saved match carry them
		assertEquals("9", text(ready, R.id.TemplateQuarterText));
		assertEquals("3", text(ready, R.id.SecondTemplateText));
		// Equal non-zero counts pass the court check, so start saves a match and starts the
		// running screen.
		startWith(ready, 1, 1);
		RunningMatch match = (RunningMatch) shadowOf(ready).getNextStartedActivity().getSerializableExtra("runningMatch");
		// The match is read again by id so the checks below cover the stored row.
		match = saved(match.id);
		assertEquals(1, match.periodCount);
		// 10 stored minutes become 600, which is 10 × 60, for both the period length and the
		// starting remaining time.
		assertEquals(600, match.periodLength);
		assertEquals(600, match.remainingTime);
		// The value stored under custom_templete_quarter lands in teamFoulLimit, and the one under
		// custom_templete_quarter_time lands in maxFouls.
		assertEquals(9, match.teamFoulLimit);
		assertEquals(3, match.maxFouls);
		assertEquals(5, match.teamTwoOvertimeTimeouts);
	}

	@Test
	public void halvesPresetIsShownAndSaved() {
		ActivityController<MatchReadyAcitivity> controller = openSetup();
		MatchReadyAcitivity ready = controller.get();
		Activity mode = openRow(controller, R.id.QuarterTimeRow, MatchSelectMatchModeAcitivity.class);
		mode.findViewById(R.id.match_mode_halves).performClick();
		// The halves preset fixes the quarter count, so its increment button is hidden.
		assertEquals(View.INVISIBLE, mode.findViewById(R.id.match_mode_quarter_count).findViewById(R.id.IncrementButton).getVisibility());
		mode.findViewById(R.id.match_mode_ok).performClick();
		controller.resume();
		assertEquals("Halves", text(ready, R.id.MatchModeText));
		assertEquals("20", text(ready, R.id.QuarterLengthText));

		startWith(ready, 1, 1);
		Intent running = shadowOf(ready).getNextStartedActivity();
		RunningMatch match = saved(((RunningMatch) running.getSerializableExtra("runningMatch")).id);
		assertEquals(2, match.periodCount);
		// The summary's 20 is saved as 1200, which is 20 × 60. Each team gets 4 timeouts.
		assertEquals(1200, match.periodLength);
		assertEquals(4, match.teamOneTimeouts);
		assertEquals(4, match.teamTwoTimeouts);
	}

	@Test
	public void everyTeamPlayerIsSavedWithTheMatchAndOnlyTheStartersPlay() {
		MatchReadyAcitivity ready = openSetup().get();
		// Two starters per side: the first two of each team's three listed players.
		startWith(ready, 2, 2);
		RunningMatch match = (RunningMatch) shadowOf(ready).getNextStartedActivity().getSerializableExtra("runningMatch");

		Set<String> expected = new HashSet<String>();
		for (int team = 1; team <= 2; team++) {
			ListView list = players(page(ready, team));
			for (int i = 0; i < 3; i++) {
				// Rows are compared as "teamId teamName name flags", where the flags are
				// isPlaying, isStarted and isPlayedMatch. For example, team 1's first player gives
				// "1 <team name> <player> 111", and its third player ends in "000".
				expected.add(team + " 示例球队" + (team == 1 ? "A " : "B ") + name(list, i) + (i < 2 ? " 111" : " 000"));
			}
		}
		Cursor c = db().rawQuery("select teamId, teamName, name, isPlaying, isStarted, isPlayedMatch from runningplayer"
				+ " where matchId=?", new String[] { "" + match.id });
		Set<String> rows = new HashSet<String>();
		while (c.moveToNext()) {
			rows.add(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getInt(3) + c.getInt(4) + c.getInt(5));
		}
		// Three players for each of the two teams: every team player is saved, not only the
		// starters.
		assertEquals(6, c.getCount());
		c.close();
		assertEquals(expected, rows);
		// The saved match's status must be 1 once start has passed.
		assertEquals(1, saved(match.id).status);
	}

	/**
	 * Reads the NumberLabel inside one stepper view.
	 */
	private static String label(Activity activity, int selectorId) {
		return text(activity.findViewById(selectorId), R.id.NumberLabel);
	}

	/**
	 * A new helper is opened on the application context each time, so every call sees the current
	 * database.
	 */
	private static SQLiteDatabase db() {
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
	}

	/**
	 * A linear scan over every stored match. A missing id fails with that id in the message
	 * instead of with a null.
	 */
	private static RunningMatch saved(int id) {
		for (Object m : RunningMatch.queryAll(db())) {
			if (((RunningMatch) m).id == id) {
				return (RunningMatch) m;
			}
		}
		throw new AssertionError("match " + id + " not saved");
	}
}
