/*
 * Exercises the match manager, which lists running and completed matches in two list views. The
 * tests reach both lists through private fields, check the fields of a completed row, follow taps
 * and context-menu entries to the intents they start, delete one match of each kind and inspect
 * the tables afterwards, and filter by team through an intent extra. Data changes go through db or
 * the content resolver before the manager starts, so its first load sees them.
 */
package com.obnero.scorekeeper.basketball.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.ui.manage.MatchDetailActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchHistoryActivity;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;
import com.obnero.scorekeeper.basketball.ui.match.MatchRunningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the match manager on the sample rows (running match 4, completed match 3). */
@RunWith(RobolectricTestRunner.class)
public class MatchManagerTest extends ManageTestBase {

	@Test
	public void listsOpensAndMenusBothKinds() {
		MatchManagerActivity manager = startManager();
		ListView running = (ListView) field(manager, "runningListView");
		ListView completed = (ListView) field(manager, "historyListView");
		assertEquals(1, running.getCount());
		// There is one sample match in each list.
		assertEquals(1, completed.getCount());

		// the completed row: teams, mode label, date and time, score (no drawable id number)
		View row = row(completed, 0);
		assertEquals("示例球队A", text(row, "match_brief_title"));
		assertEquals(string("amateur_mode"), text(row, "match_brief_venue"));
		assertEquals("2012/01/02", text(row, "match_brief_match_live_score"));
		assertEquals("16:27", text(row, "match_brief_players"));
		// The home score 19 and the away score 17 sit under the two running-named ids.
		assertEquals("19", text(row, "match_brief_running_time"));
		assertEquals("17", text(row, "match_brief_running_status"));

		tap(running, 0);
		// Every getNextStartedActivity call consumes the recorded start, so each check below sees
		// only the intent from the action just before it.
		Intent intent = shadowOf(manager).getNextStartedActivity();
		assertEquals(MatchRunningActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, ((RunningMatch) intent.getSerializableExtra("runningMatch")).id);

		tap(completed, 0);
		intent = shadowOf(manager).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, ((HistoryMatch) intent.getSerializableExtra("historyMatch")).id);

		// Continue leads to the running screen as well.
		menu(running, 0, string("contextmenu_continue_this_match"));
		assertEquals(MatchRunningActivity.class.getName(),
				shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
		// Viewing a running match opens the detail with a RunningMatch under runningMatch, while a
		// completed match sends a HistoryMatch under historyMatch.
		menu(running, 0, string("contextmenu_view_this_match"));
		intent = shadowOf(manager).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(4, ((RunningMatch) intent.getSerializableExtra("runningMatch")).id);
		menu(completed, 0, string("contextmenu_view_this_match"));
		assertEquals(3, ((HistoryMatch) shadowOf(manager).getNextStartedActivity()
				.getSerializableExtra("historyMatch")).id);
		menu(completed, 0, string("contextmenu_see_match_result"));
		intent = shadowOf(manager).getNextStartedActivity();
		assertEquals(MatchHistoryActivity.class.getName(), intent.getComponent().getClassName());
		// The cancel entry starts nothing, so no intent is left to read.
		menu(completed, 0, string("clear_all_cancel"));
		assertEquals(null, shadowOf(manager).getNextStartedActivity());
	}

	/** Deleting removes the match with its players and events, and nothing of the other match. */
	@Test
	public void deleteRemovesMatchPlayersAndEvents() {
		MatchManagerActivity manager = startManager();
		ListView running = (ListView) field(manager, "runningListView");
		ListView completed = (ListView) field(manager, "historyListView");
		// Counts match 3's players first, to show that deleting match 4 leaves them alone.
		int players3 = count("select count(*) from runningplayer where matchId=3");

		menu(running, 0, string("contextmenu_delete_this_match"));
		// Nothing is deleted until the confirmation dialog's positive button is pressed.
		confirm();
		assertEquals(0, running.getCount());
		assertEquals(0, count("select count(*) from runningmatch"));
		assertEquals(0, count("select count(*) from runningplayer where matchId=4"));
		assertEquals(0, count("select count(*) from runningrecord where matchId=4"));
		assertEquals(players3, count("select count(*) from runningplayer where matchId=3"));
		// All 29 history events of the completed match remain.
		assertEquals(29, count("select count(*) from historyrecord where matchId=3"));

		menu(completed, 0, string("contextmenu_delete_this_match"));
		confirm();
		assertEquals(0, completed.getCount());
		assertEquals(0, count("select count(*) from historymatch"));
		// Players of both kinds of match share runningplayer, keyed by matchId, so after the
		// second delete the table is empty, and so is historyrecord.
		assertEquals(0, count("select count(*) from runningplayer"));
		assertEquals(0, count("select count(*) from historyrecord"));
	}

	/** Opened from a team: both lists hold only that team's matches (home or away), page 1 shown. */
	@Test
	public void teamFilterKeepsOneTeamsMatches() {
		// A second running match, between teams 5 and 6, is inserted through the content resolver,
		// so the unfiltered list shows two running rows.
		RunningMatch other = new RunningMatch();
		other.homeTeamId = 5;
		other.awayTeamId = 6;
		other.matchDate = "20120103T100000";
		other.periodCount = 4;
		other.currentPeriod = 1;
		RunningMatch.insert(RuntimeEnvironment.getApplication().getContentResolver(), other);

		assertEquals(2, ((ListView) field(startManager(), "runningListView")).getCount());
		// teamId 6 matches only the new match's away team, so one running row is left and the
		// completed sample drops out.
		MatchManagerActivity team6 = open(6);
		assertEquals(1, ((ListView) field(team6, "runningListView")).getCount());
		assertEquals(0, ((ListView) field(team6, "historyListView")).getCount());
		// With a team filter the pager opens on page 1.
		assertEquals(1, ((ViewPager) view(team6, "pager")).getCurrentItem());
		MatchManagerActivity team1 = open(1);
		// teamId 1 keeps running match 4 as its first row and still lists the one completed match.
		assertEquals(4, ((RunningMatch) ((ListView) field(team1, "runningListView")).getAdapter().getItem(0)).id);
		assertEquals(1, ((ListView) field(team1, "historyListView")).getCount());
	}

	/** The completed row's mode label follows the record mode: professional for gameType 2. */
	@Test
	public void modeLabelOfProfessionalMatch() {
		// Setting gameType 2 on match 3 switches the row's label to the professional-mode string.
		db.execSQL("update historymatch set gameType=2 where _id=3");
		View row = row((ListView) field(startManager(), "historyListView"), 0);
		assertEquals(string("specialty_mode"), text(row, "match_brief_venue"));
	}

	private MatchManagerActivity open(int teamId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchManagerActivity.class);
		intent.putExtra("teamId", teamId);
		// Built straight from an intent so that the teamId extra can be set; setup runs the
		// activity through to resume.
		return Robolectric.buildActivity(MatchManagerActivity.class, intent).setup().get();
	}
}
