/*
 * Checks the match history screen: the score header, an event list that loads ten events per press
 * of refresh_button, and the link on to the detail. The first test reaches the screen from the
 * manager's context menu on the completed sample. The second builds the intent directly with
 * changed times, to test a duration longer than an hour.
 */
package com.obnero.scorekeeper.basketball.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.ui.manage.MatchDetailActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchHistoryActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 24: the events of the completed sample match (29 of them), from "See the result". */
@RunWith(RobolectricTestRunner.class)
public class MatchHistoryTest extends ManageTestBase {

	@Test
	public void headerEventsTenAtATimeAndDetails() {
		MatchManagerActivity manager = startManager();
		menu((ListView) field(manager, "historyListView"), 0, string("contextmenu_see_match_result"));
		Activity history = next(manager);
		View screen = history.getWindow().getDecorView();
		assertEquals("19", text(screen, "homeScore"));
		assertEquals("17", text(screen, "awayScore"));
		assertEquals("Fouls: 1", text(screen, "homeFouls"));
		assertEquals("Fouls: 4", text(screen, "awayFouls"));
		assertEquals("Timeouts: 7", text(screen, "homeTimeouts"));
		assertEquals("04:03", text(screen, "totalLabel"));

		ListView events = (ListView) view(history, "eventList");
		assertEquals(10 + 1, events.getCount()); // ten events and the load-more footer
		assertEquals("比赛开始", text(row(events, 0), "scoreboard_event_message"));
		click(history, "refresh_button");
		// Each press adds up to ten more: 10, then 20, then the last 9 of 29.
		assertEquals(20 + 1, events.getCount());
		// While events remain, no toast is shown.
		assertNull(ShadowToast.getTextOfLatestToast());
		click(history, "refresh_button");
		assertEquals(29 + 1, events.getCount());
		// The final partial load shows the end toast and hides the footer.
		assertEquals(string("end"), ShadowToast.getTextOfLatestToast());
		// footerView is a private field of the view with id eventLayout, not of the activity.
		assertEquals(View.GONE, ((View) field(view(history, "eventLayout"), "footerView")).getVisibility());

		click(history, "details_button");
		Intent intent = shadowOf(history).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The details button passes the same completed match, id 3, on to the detail screen.
		assertEquals(3, ((HistoryMatch) intent.getSerializableExtra("historyMatch")).id);
	}

	/** The duration runs from the start to the end of the match and keeps whole hours. */
	@Test
	public void durationKeepsHours() {
		// Takes the first stored completed match and changes only its times in memory, leaving the
		// database as it was.
		HistoryMatch match = (HistoryMatch) HistoryMatch.queryAll(db).get(0);
		// 10:00:00 to 11:20:05 is 1 h 20 min 5 s. The label keeps the hour as 1:20:05 instead of
		// counting 80:05 minutes.
		match.matchTime = "20120102T100000";
		match.endTime = "20120102T112005";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchHistoryActivity.class);
		intent.putExtra("historyMatch", match);
		// Launches straight from the explicit intent, without going through the manager.
		Activity history = launch(intent);
		assertEquals("1:20:05", text(history.getWindow().getDecorView(), "totalLabel"));
	}
}
