/*
 * Runs the running-match screen through scenarios a user would follow: recording events and
 * reading the scores, the period clock with its pauses and period changes, paging and revoking
 * events, shake-to-undo, substitution, the side menu's timeouts, links and switches, and finishing
 * a match into the completed list. The helpers open, tap, menu, pass, idle, stored, player,
 * dialog, yes and deleteLatest, and the fields activity, controller, match, db and app, are
 * inherited from RunningTestBase. Results are read from views by id, from stored rows, and from
 * started intents and toasts.
 */
package com.obnero.scorekeeper.basketball.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;
import com.obnero.scorekeeper.basketball.ui.manage.MatchDetailActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningChoosePlayerActivity;
import com.obnero.scorekeeper.basketball.ui.more.MoreSettingAcitivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** Jobs 15-20, each the way a user runs it on the running screen. */
@RunWith(RobolectricTestRunner.class)
public class RunningJobsTest extends RunningTestBase {

	@Test
	public void recordsUpdateScoresAndTheLastRecordAndConfirmWaitsForTheTap() {
		open();
		// stat_button starts play; the clock test shows that a second tap pauses it.
		tap(R.id.stat_button);
		// A player tap followed by an event records it: event 2 for H1 gives home 2 and fills the
		// last-record slot with the name and the event text.
		tap(H1, event(2));
		assertEquals("2", text(R.id.team_one_score));
		assertEquals("H1", text(RECORD_A_NAME));
		assertEquals("2 points", text(RECORD_A_EVENT));
		// Both views need a laid-out height as well as text, so they are really on screen.
		assertTrue(activity.findViewById(RECORD_A_NAME).getHeight() > 0);
		assertTrue(activity.findViewById(0x7f070107).getHeight() > 0); // H1's name on its slot
		tap(A1, event(3));
		assertEquals("3", text(R.id.team_two_score));
		// an assist: the passer, the event, the scorer, then what the shot was worth
		tap(H1, event(7), H2, event(3));
		assertEquals("5", text(R.id.team_one_score));
		tap(A2, event(14));
		assertEquals("Fouls: 1", text(R.id.team_two_foul));
		// The six records are the 2, the 3, the assist's two, the foul and the start record.
		assertEquals(6, RunningRecord.queryByMatchId(db, match.id).size()); // the assist's two, "started"

		// With confirmation on, the next event waits in the confirm view and the score stays as it
		// was.
		menu(R.id.settings_record_confirm_switch);
		tap(R.id.menu_button, H1, event(1));
		assertEquals("H1 (#1) made a free throw", text(CONFIRM));
		assertEquals("5", text(R.id.team_one_score));
		// Only the tap on the confirm view applies the free throw, 5 to 6, and the stored match
		// agrees.
		tap(CONFIRM);
		assertEquals("6", text(R.id.team_one_score));
		assertEquals(6, stored().homeScore);
	}

	@Test
	public void clockLosesOneSecondPerSecondOfPlayStopsOnPauseAndMovesToTheNextPeriod() {
		open();
		assertEquals("Q1", text(R.id.period_remain));
		tap(R.id.stat_button);
		assertEquals(60, remaining());
		pass(5500);
		// After 5.5 s at least 4 seconds show on the chronometer, and the remaining time must be
		// 60 minus that, so the two clocks agree.
		int shown = chronometerSeconds();
		assertTrue(shown >= 4);
		assertEquals(60 - shown, remaining());

		tap(R.id.stat_button);
		assertEquals("Match paused", text(TIP));
		int paused = remaining();
		// While paused, 5 s pass with no change to the remaining time.
		pass(5000);
		assertEquals(paused, remaining());
		assertEquals("Continue", text(POSITIVE));
		// Continue clears the overlay and resumes from the paused value.
		tap(POSITIVE);
		assertFalse(overlay());
		assertEquals(paused, remaining());
		pass(3500);
		assertEquals(paused - chronometerSeconds(), remaining());
		assertTrue(remaining() < paused);

		tap(A1, event(14));
		// A foul first, then 60 s of play run out period 1.
		pass(60000);
		assertTrue(overlay());
		assertEquals("Q2", text(R.id.period_remain));
		// Team fouls restart at 0 for the new period and are still 0 after continuing.
		assertEquals("Fouls: 0", text(R.id.team_two_foul));
		tap(POSITIVE);
		assertEquals(60, remaining());
		assertEquals("Fouls: 0", text(R.id.team_two_foul));
		// Record queries return the newest first, so index 0 is the latest event.
		assertEquals("Period 2 starts", RunningRecord.queryByMatchId(db, match.id).get(0).msgText);

		pass(65000);
		// Period 2 is the last one here, so a tie at its end offers overtime instead of the end of
		// the match.
		assertEquals("Start overtime", text(POSITIVE)); // 0-0
		tap(POSITIVE);
		assertEquals("OT1", text(R.id.period_remain));
		// Overtime also gets the full 60 s.
		assertEquals(60, remaining());
		assertEquals("Overtime 1 starts", RunningRecord.queryByMatchId(db, match.id).get(0).msgText);
	}

	@Test
	public void eventListPagesRevokesAndTheLastRecordAndAShakeDelete() {
		open();
		tap(R.id.stat_button);
		// Six rounds of H1's 2 and A1's 3 make 12 events, or 13 with the start record, for home 12
		// and away 18.
		for (int i = 0; i < 6; i++) {
			tap(H1, event(2), A1, event(3));
		}
		ViewPager pager = (ViewPager) activity.findViewById(R.id.match_running_viewpager);
		pager.setCurrentItem(1);
		idle();
		ListView list = (ListView) activity.findViewById(R.id.background_fore_list);
		// Subtracting 1 drops the load-more footer; the first page holds ten events, newest first.
		assertEquals(10, list.getCount() - 1);
		assertEquals("A1 (#1) made a 3-pointer", ((RunningRecord) list.getItemAtPosition(0)).msgText);
		list.setSelection(list.getCount() - 1); // scrolled down to the footer
		pass(100);
		// Once the list is scrolled to the footer, add_event_button loads the rest, up to all 13,
		// and the toast says there are no more.
		tap(R.id.add_event_button);
		assertEquals(13, list.getCount() - 1); // with "started"
		assertEquals("No more events", ShadowToast.getTextOfLatestToast());

		// Position 1 is H1's last 2 points, one below A1's newest 3; menu item id 2 brings up the
		// revoke prompt.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
		activity.onContextItemSelected(new RoboMenuItem(2));
		assertEquals("Revoke this record", shadowOf(dialog()).getTitle());
		yes();
		// Revoking takes home from 12 to 10 and H1's twoPoints from 6 to 5, and removes the row
		// from the list.
		assertEquals("10", text(R.id.team_one_score));
		assertEquals(5, player("H1").twoPoints);
		assertEquals(12, list.getCount() - 1);

		pager.setCurrentItem(0);
		idle();
		// On the first page the newest record, A1's last 3, is deleted, so away drops from 18 to
		// 15.
		deleteLatest();
		assertEquals("15", text(R.id.team_two_score));

		pass(1000); // the detector counts shakes at least a second apart, from the device's start
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer reading of 40 on one axis is sent as a shake; confirming the undo
		// dialog removes the next newest 3, taking away from 15 to 12.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 40, 0, 0 }).build());
		idle();
		assertTrue(dialog().isShowing());
		assertEquals("Undo the last record", shadowOf(dialog()).getTitle());
		yes();
		assertEquals("12", text(R.id.team_two_score));

		// the switch stores the setting; away from the screen nothing listens for shakes
		menu(R.id.settings_shake_to_delete_switch);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("shake_to_delete_record", true));
		// Once the activity is paused, no sensor listener is registered.
		controller.pause();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}

	@Test
	public void substitutionPutsTheChosenPlayersOnCourtAndNamesWhoWentOutAndIn() {
		// SQLite gives a new row an id above the largest one present, so players inserted after
		// this get ids above 1000.
		db.execSQL("insert into runningplayer (_id) values (1000)"); // the players' ids go past 127
		open();
		// sub2 starts the chooser with teamIndex 2, and its title shows that this is the home
		// team.
		menu(R.id.settings_player_sub2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra("teamIndex", 0));
		MatchRunningChoosePlayerActivity choose = Robolectric.buildActivity(MatchRunningChoosePlayerActivity.class, intent).setup().get();
		assertEquals("Players on court: Home", ((TextView) choose.findViewById(R.id.choose_player_title)).getText().toString());
		ListView list = (ListView) choose.findViewById(R.id.PlayerList);
		for (String name : new String[] { "H1", "H3", "H2", "H2" }) { // H2 taken off, then back
			// Every row carrying the name is clicked, so each click toggles that player; H2,
			// clicked twice, ends as it began.
			for (int i = 0; i < list.getCount(); i++) {
				if (((RunningPlayer) list.getItemAtPosition(i)).name.equals(name)) {
					shadowOf(list).performItemClick(i);
				}
			}
		}
		choose.findViewById(R.id.choose_player_done).performClick();
		assertTrue(choose.isFinishing());
		// Hands the chooser's result code and intent to the running screen, as the activity would
		// receive them on return.
		shadowOf(activity).receiveResult(intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		idle();

		// Only the real changes are named, H1 out and H3 in, because H2's double toggle cancels
		// out.
		assertEquals("H1 went off\nH3 came on", ShadowToast.getTextOfLatestToast());
		assertTrue(player("H3").isPlaying);
		assertFalse(player("H1").isPlaying);
		assertEquals("H2", text(0x7f070107));
		assertEquals("H3", text(0x7f07010a));
	}

	@Test
	public void sideMenuTimeoutsDetailSettingsSwitchesAndEndMatch() {
		open();
		tap(R.id.stat_button);
		// A timeout from the side menu shows a tip naming the team and counts it.
		menu(R.id.settings_add_timeout_1);
		assertEquals("Timeout: Home", text(TIP));
		assertEquals("Timeouts: 1", text(R.id.team_one_timeout));
		tap(POSITIVE);
		menu(R.id.settings_add_timeout_2);
		assertEquals("Timeouts: 1", text(R.id.team_two_timeout));
		// The away timeout is stored as the newest record.
		assertEquals("Timeout: Away", RunningRecord.queryByMatchId(db, match.id).get(0).msgText);
		tap(POSITIVE);

		menu(R.id.settings_player_info);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Player info opens the detail with this running match.
		assertEquals(match.id, ((RunningMatch) detail.getSerializableExtra("runningMatch")).id);
		menu(R.id.settings_more_sets);
		assertEquals(MoreSettingAcitivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		menu(R.id.settings_record_confirm_switch);
		// The switch stores record_confirm in the default preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("record_confirm", false));

		menu(R.id.settings_end_match);
		assertEquals("End the match?", shadowOf(dialog()).getTitle());
		yes();
		assertTrue(activity.isFinishing());
		// Confirming the end finishes the screen and stores status 3 on the running match.
		assertEquals(3, stored().status);
	}

	@Test
	public void aDecidedLastPeriodEndsTheMatchAmongTheCompletedOnes() {
		open();
		tap(R.id.stat_button);
		pass(65000);
		// Period 1 runs out, and the positive button continues into period 2.
		tap(POSITIVE);
		// A 3-pointer for H1 decides the last period 3-0.
		tap(H1, event(3));
		pass(65000);
		// With a lead at the end of the last period, the button ends the match instead of offering
		// overtime.
		assertEquals("Final", text(R.id.period_remain));
		assertEquals("End match", text(POSITIVE));
		tap(POSITIVE);
		assertTrue(activity.isFinishing());

		// The running match and its records are gone; the events are now history, newest first:
		// the 3-pointer, period 2's start, then the match start.
		assertNull(stored());
		assertTrue(RunningRecord.queryByMatchId(db, match.id).isEmpty());
		List<HistoryRecord> records = HistoryRecord.queryPage(db, match.id, 1);
		assertEquals("H1 (#1) made a 3-pointer", records.get(0).msgText);
		assertEquals("Period 2 starts", records.get(1).msgText);
		assertEquals("The match has started", records.get(2).msgText);

		// A fresh manager lists the completed matches, and each list among the pager's children is
		// searched for a HistoryMatch with this match's id.
		MatchManagerActivity manager = Robolectric.buildActivity(MatchManagerActivity.class).setup().get();
		ViewPager pages = (ViewPager) manager.findViewById(R.id.pager);
		HistoryMatch done = null;
		for (int i = 0; i < pages.getChildCount(); i++) {
			ListView list = (ListView) pages.getChildAt(i).findViewById(R.id.match_manager_match_list);
			for (int j = 0; list != null && j < list.getCount(); j++) {
				Object m = list.getItemAtPosition(j);
				// Keeps the last matching entry; if none is listed, done stays null and the next
				// assertion throws NullPointerException.
				done = m instanceof HistoryMatch && ((HistoryMatch) m).id == match.id ? (HistoryMatch) m : done;
			}
		}
		// The completed match holds home score 3, status 5 and an end time.
		assertEquals(3, done.homeScore);
		assertEquals(5, done.status);
		assertTrue(done.endTime != null);
	}
}
