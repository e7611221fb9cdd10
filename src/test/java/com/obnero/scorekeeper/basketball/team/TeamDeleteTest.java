/*
 * Deletes the first team through the manager list's long-press menu and the confirmation question.
 * The test then waits for the list to shrink and checks the stored rows for the team and for both
 * teams' players.
 */
package com.obnero.scorekeeper.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 7: delete a team from the list's menu; its players become free players. */
@RunWith(RobolectricTestRunner.class)
public class TeamDeleteTest extends TeamTestBase {
	@Test
	public void deleteUnassignsItsPlayersAndUpdatesTheList() throws Exception {
		TeamManagerActivity manager = manager();
		ListView list = (ListView) manager.findViewById(R.id.team_manager_list_view);
		row(list, 0).performLongClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // Delete
		AlertDialog question = latestDialog();
		assertEquals(manager.getString(R.string.question_delete_team), shadowOf(question).getMessage());
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The test polls up to 500 times at 10 ms, about five seconds, running the main looper
		// each time, until the row count leaves 3 (two teams plus the add row).
		for (int i = 0; i < 500 && list.getAdapter().getCount() == 3; i++) { // the delete runs in the background
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}

		assertEquals(2, list.getAdapter().getCount());
		// After the delete, the second sample team moves to the top row.
		assertEquals("示例球队B", ((Team) list.getAdapter().getItem(0)).teamName);
		assertNull(Team.queryById(manager.database, 1));
		// The deleted team's three players are found under team id -1, while team 2 keeps its own
		// three.
		assertEquals(3, Player.queryByTeam(manager.database, -1).size());
		assertEquals(3, Player.queryByTeam(manager.database, 2).size());
	}
}
