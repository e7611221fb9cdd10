/*
 * Tests that run match setup through the real activities under Robolectric, starting from the home
 * screen's new-match button. The setup screen's pager holds a summary page and one players page
 * per team. Teams are picked from an alert dialog's list and starters from list item clicks. The
 * mode screens open from summary rows: the setup controller is paused, the started intent is
 * launched, and the controller is resumed once that screen finishes. The static helpers at the end
 * are shared with SetupRulesTest, and the start test checks the rows the start saved in the
 * database.
 */
package com.obnero.scorekeeper.basketball.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.obnero.scorekeeper.basketball.StartApp;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.provider.DatabaseHelper;
import com.obnero.scorekeeper.basketball.ui.BasketBallScoreKeeperActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchReadyAcitivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchSelectMatchModeAcitivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchSelectRecordModeAcitivity;
import com.obnero.scorekeeper.basketball.ui.player.PlayerProfileActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamProfileActivity;

/**
 * Match setup as a user runs it: from the home screen's new-match button through teams, starters,
 * match mode, record mode and start. The sample database has teams 1 and 2 with three players each.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {

	@Before
	public void runTasksInline() {
		// StartMatchTask's background part runs as soon as it is executed; its result still goes
		// through the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void teamsArePickedOnceEachAndTheLastItemAddsATeam() {
		MatchReadyAcitivity ready = openSetup().get();

		// Item 0 is the first sample team. Each players list ends in a footer row that adds a
		// player, so one is subtracted from getCount.
		pickTeam(ready, R.id.HomeTeamLayout, 0);
		assertEquals(0, pager(ready).getCurrentItem());
		assertEquals("示例球队A", text(ready, R.id.HomeTeamName));
		assertEquals(3, players(page(ready, 1)).getCount() - 1);

		// The team already on the home side is refused for away: a toast is shown, the away name
		// stays empty and the pager does not move.
		pickTeam(ready, R.id.AwayTeamLayout, 0);
		assertEquals("示例球队A is already playing on the other side", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(ready, R.id.AwayTeamName));
		assertEquals(0, pager(ready).getCurrentItem());

		pickTeam(ready, R.id.AwayTeamLayout, 1);
		assertEquals(2, pager(ready).getCurrentItem());
		assertEquals("示例球队B", text(ready, R.id.AwayTeamName));
		assertEquals(3, players(page(ready, 2)).getCount() - 1);

		// Item 2 follows the two sample teams and starts the add-team screen instead of picking,
		// so the home team is kept.
		pickTeam(ready, R.id.HomeTeamLayout, 2);
		Intent add = shadowOf(ready).getNextStartedActivity();
		assertEquals("com.obnero.scorekeeper.basketball.action.ADD_TEAM", add.getAction());
		// The intent names only an action, so resolve looks it up in the package manager to check
		// that it reaches TeamProfileActivity.
		assertEquals(TeamProfileActivity.class.getName(), resolve(ready, add).getComponent().getClassName());
		assertEquals("示例球队A", text(ready, R.id.HomeTeamName));
	}

	@Test
	public void startersGoToTheTappedSlotLeaveOnASecondTapAndTheFooterAddsAPlayer() {
		MatchReadyAcitivity ready = openSetup().get();
		pickTeam(ready, R.id.HomeTeamLayout, 0);
		View home = page(ready, 1);
		ListView list = players(home);

		// Choosing slot four first sends the next tapped row there. The following tap then lands
		// in slot one.
		home.findViewById(R.id.SlotFourLayout).performClick();
		tapRow(list, 0);
		assertEquals(name(list, 0), text(home, R.id.SlotFourName));
		assertEquals("", text(home, R.id.SlotOneName));
		tapRow(list, 1);
		assertEquals(name(list, 1), text(home, R.id.SlotOneName));

		// Tapping a starter's row again empties their slot and leaves the other starter where they
		// were.
		tapRow(list, 0);
		assertEquals("", text(home, R.id.SlotFourName));
		assertEquals(name(list, 1), text(home, R.id.SlotOneName));

		// the footer row opens the player screen for this team; its result reloads the list
		((View) list.findViewById(R.id.TextbuttonText).getParent()).performClick();
		Intent intent = shadowOf(ready).getNextStartedActivity();
		assertEquals("com.obnero.scorekeeper.basketball.action.ADD_PLAYER", intent.getAction());
		assertEquals(1, intent.getIntExtra("teamId", -1));
		PlayerProfileActivity profile = (PlayerProfileActivity) launch(intent);
		((EditText) profile.findViewById(R.id.player_name_edit)).setText("Rookie");
		profile.findViewById(R.id.player_save).performClick();
		profile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The profile screen is launched outside the setup screen, so its result code and intent
		// are handed back here as the reply to the same intent.
		shadowOf(ready).receiveResult(intent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());

		assertEquals(4, list.getCount() - 1);
		boolean found = false;
		// The new player's row position is not assumed, so all four player rows are searched.
		for (int i = 0; i < 4; i++) {
			found |= "Rookie".equals(name(list, i));
		}
		assertTrue(found);
	}

	@Test
	public void okStoresTheCustomModeTheSummaryShowsItCancelAndBackStoreNothing() {
		ActivityController<MatchReadyAcitivity> controller = openSetup();
		MatchReadyAcitivity ready = controller.get();
		assertEquals("Full game", text(ready, R.id.MatchModeText));

		Activity mode = openRow(controller, R.id.QuarterTimeRow, MatchSelectMatchModeAcitivity.class);
		mode.findViewById(R.id.match_mode_custom).performClick();
		// The selectors' buttons are clicked a fixed number of times, and the summary values
		// checked after OK follow from these counts.
		tap(mode, R.id.match_mode_quarter_count, R.id.DecrementButton, 2);
		tap(mode, R.id.match_mode_custom_quarter_count, R.id.IncrementButton, 2);
		tap(mode, R.id.match_mode_custom_quarter_time, R.id.DecrementButton, 1);
		mode.findViewById(R.id.match_mode_ok).performClick();
		assertTrue(mode.isFinishing());
		// The summary texts are checked after the paused setup screen is resumed, the way it would
		// be on returning from the mode screen.
		controller.resume();

		assertEquals("Custom", text(ready, R.id.MatchModeText));
		assertEquals("2", text(ready, R.id.QuarterCountText));
		assertEquals("6", text(ready, R.id.TemplateQuarterText));
		assertEquals("5", text(ready, R.id.SecondTemplateText));

		// cancel, then Back: the halves choice is not kept
		mode = openRow(controller, R.id.QuarterTimeRow, MatchSelectMatchModeAcitivity.class);
		mode.findViewById(R.id.match_mode_halves).performClick();
		mode.findViewById(R.id.match_mode_cancel).performClick();
		assertTrue(mode.isFinishing());
		controller.resume();
		mode = openRow(controller, R.id.QuarterTimeRow, MatchSelectMatchModeAcitivity.class);
		mode.findViewById(R.id.match_mode_halves).performClick();
		mode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(mode.isFinishing());
		controller.resume();
		// The preference still holds 3 and the summary still shows Custom after both Cancel and
		// Back, so neither stored the halves choice.
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(ready).getInt("match_mode", 0));
		assertEquals("Custom", text(ready, R.id.MatchModeText));
		assertEquals("2", text(ready, R.id.QuarterCountText));
	}

	@Test
	public void recordModeOkStoresProfessionalAndCancelStoresNothing() {
		ActivityController<MatchReadyAcitivity> controller = openSetup();
		MatchReadyAcitivity ready = controller.get();
		assertEquals("Basic", text(ready, R.id.ModeLabel));

		Activity record = openRow(controller, R.id.QuarterNumRow, MatchSelectRecordModeAcitivity.class);
		record.findViewById(R.id.record_mode_pro).performClick();
		record.findViewById(R.id.record_mode_ok).performClick();
		assertTrue(record.isFinishing());
		controller.resume();
		assertEquals("Professional", text(ready, R.id.ModeLabel));

		record = openRow(controller, R.id.QuarterNumRow, MatchSelectRecordModeAcitivity.class);
		record.findViewById(R.id.record_mode_basic).performClick();
		record.findViewById(R.id.record_mode_cancel).performClick();
		// Basic was chosen and then cancelled, so the label keeps Professional.
		controller.resume();
		assertEquals("Professional", text(ready, R.id.ModeLabel));

		// the running screen reads it from the match the start saves
		startWith(ready, 1, 1);
		Intent running = shadowOf(ready).getNextStartedActivity();
		// The Professional choice reaches the saved match as gameType 2, the value the running
		// screen reads.
		assertEquals(2, ((RunningMatch) running.getSerializableExtra("runningMatch")).gameType);
	}

	@Test
	public void startIsRefusedForUnevenCourtsThenSavesTheMatchAndOpensTheRunningScreen() {
		ActivityController<MatchReadyAcitivity> controller = openSetup();
		MatchReadyAcitivity ready = controller.get();
		// Three home starters against two away starters.
		startWith(ready, 3, 2);
		assertEquals("Both teams need the same number of players on court", ShadowToast.getTextOfLatestToast());
		// After the refusal the pager is on item 2 and no screen is started.
		assertEquals(2, pager(ready).getCurrentItem());
		assertNull(shadowOf(ready).getNextStartedActivity());
		assertFalse(ready.isFinishing());

		// Row 2 adds a third away starter, so both courts have three.
		tapRow(players(page(ready, 2)), 2);
		showSummary(ready);
		ready.findViewById(R.id.match_ready_start).performClick();
		// The task's work ran inline, but its result is posted to the main looper, which must run
		// before the started activity can be read.
		ShadowLooper.idleMainLooper();

		Intent running = shadowOf(ready).getNextStartedActivity();
		assertEquals(MatchRunningActivity.class.getName(), running.getComponent().getClassName());
		assertTrue(ready.isFinishing());
		RunningMatch match = (RunningMatch) running.getSerializableExtra("runningMatch");
		SQLiteDatabase db = new DatabaseHelper(ready).getReadableDatabase();
		Cursor c = db.rawQuery("select homeTeamId, awayTeamId from runningmatch where _id=?", new String[] { "" + match.id });
		assertTrue(c.moveToFirst());
		assertEquals(1, c.getInt(0));
		assertEquals(2, c.getInt(1));
		c.close();
		// Three starters per team give six runningplayer rows with isPlaying set for this match.
		c = db.rawQuery("select count(*) from runningplayer where matchId=? and isPlaying=1", new String[] { "" + match.id });
		c.moveToFirst();
		assertEquals(6, c.getInt(0));
		c.close();
		controller.destroy();
	}

	// ---- steps a user takes, shared with SetupRulesTest ----

	/** Home screen, new-match button, the setup screen it starts. */
	static ActivityController<MatchReadyAcitivity> openSetup() {
		// setup() takes the home screen through create, start and resume, so the button is live.
		// The new-match click only records the intent, which is then checked and used to build the
		// setup screen.
		BasketBallScoreKeeperActivity home = Robolectric.buildActivity(BasketBallScoreKeeperActivity.class).setup().get();
		home.findViewById(R.id.add_match).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(MatchReadyAcitivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MatchReadyAcitivity.class, intent).setup();
	}

	/** Taps a row of the summary page; the setup screen pauses while the screen it opens runs. */
	static Activity openRow(ActivityController<MatchReadyAcitivity> controller, int rowId, Class<? extends Activity> expected) {
		controller.get().findViewById(rowId).performClick();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		// The setup screen is paused before the row's screen is launched. Callers resume the
		// controller once that screen finishes.
		controller.pause();
		return launch(intent);
	}

	static void pickTeam(Activity ready, int sideId, int item) {
		ready.findViewById(sideId).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The item index counts the dialog's list rows, so the teams come first and the add-team
		// row comes last.
		shadowOf(dialog.getListView()).performItemClick(item);
		ShadowLooper.idleMainLooper();
	}

	/** Teams 1 and 2, then the first home and away players of their lists on court. */
	static void startWith(MatchReadyAcitivity ready, int home, int away) {
		pickTeam(ready, R.id.HomeTeamLayout, 0);
		pickTeam(ready, R.id.AwayTeamLayout, 1);
		// Rows 0 to home-1 of each players page are tapped once each, without choosing a slot
		// first.
		for (int i = 0; i < home; i++) {
			tapRow(players(page(ready, 1)), i);
		}
		for (int i = 0; i < away; i++) {
			tapRow(players(page(ready, 2)), i);
		}
		showSummary(ready);
		// The start button must take taps before it is clicked. The later idle lets the start's
		// result post back, including a refusal toast.
		assertTrue(ready.findViewById(R.id.match_ready_start).isClickable());
		ready.findViewById(R.id.match_ready_start).performClick();
		ShadowLooper.idleMainLooper();
	}

	static void showSummary(Activity ready) {
		ready.findViewById(R.id.match_ready_tab_total).performClick();
		ShadowLooper.idleMainLooper();
	}

	static ViewPager pager(Activity ready) {
		return (ViewPager) ready.findViewById(R.id.match_ready_pager);
	}

	/** The players page whose list holds the given team's players. */
	static View page(Activity ready, int teamId) {
		// The page is found by the team of the list's first row, not by the pager index. A count
		// above 1 ensures that row is a player and not only the footer. If no page matches, the
		// test fails.
		ViewPager pager = pager(ready);
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView list = pager.getChildAt(i).findViewById(R.id.PlayerList);
			if (list != null && list.getCount() > 1 && ((Player) list.getItemAtPosition(0)).teamId == teamId) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no players page for team " + teamId);
	}

	static ListView players(View page) {
		ListView list = page.findViewById(R.id.PlayerList);
		// A fixed 480 by 2000 measure and layout makes the list build its row views, which the
		// footer lookup and item clicks work on.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list;
	}

	static void tapRow(ListView list, int row) {
		shadowOf(list).performItemClick(row);
	}

	static String name(ListView list, int row) {
		return ((Player) list.getItemAtPosition(row)).name;
	}

	static void tap(Activity activity, int selectorId, int buttonId, int times) {
		// The button is looked up inside the given selector, because each selector has its own
		// Increment and Decrement buttons.
		View button = activity.findViewById(selectorId).findViewById(buttonId);
		for (int i = 0; i < times; i++) {
			button.performClick();
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static Intent resolve(Activity from, Intent intent) {
		// Only an intent with no component is resolved. One that already names a class is returned
		// unchanged, and an unresolvable one fails the test.
		if (intent.getComponent() == null) {
			ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
			assertNotNull(info);
			intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		}
		return intent;
	}

	static Activity launch(Intent intent) {
		return StartApp.launch(intent);
	}
}
