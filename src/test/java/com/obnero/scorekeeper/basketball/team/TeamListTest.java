/*
 * Walks the team manager list: two sample teams followed by an add row, and a tap that opens a
 * team's profile. The footer asks for a new team by action string. The long-press menu's first
 * item starts an edit intent carrying the team serialized in a bundle. At the end, clicking the
 * view with id team_manager_add_btn finishes the manager.
 */
package com.obnero.scorekeeper.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the team list, its add row, tap to open, the long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class TeamListTest extends TeamTestBase {
	@Test
	public void listOpensTeamsAddsAndOffersEditAndDelete() {
		TeamManagerActivity manager = manager();
		ListView list = (ListView) manager.findViewById(R.id.team_manager_list_view);
		assertEquals(3, list.getAdapter().getCount()); // the two sample teams and the add row
		assertEquals("示例球队B", ((Team) list.getAdapter().getItem(1)).teamName);

		// The row view on screen is passed with position 1 and id 1, which matches the second
		// sample team.
		list.performItemClick(row(list, 1), 1, 1);
		TeamProfileActivity profile = (TeamProfileActivity) open(manager);
		assertEquals("示例球队B", text(profile, R.id.team_name));
		// The second sample team shows one loss; the first team's profile shows the matching win
		// in the profile test.
		assertEquals("Won 0, lost 1", text(profile, R.id.team_club_count));

		tapFooter(list);
		assertEquals("com.obnero.scorekeeper.basketball.action.ADD_TEAM", shadowOf(manager).getNextStartedActivity().getAction());

		// Long-press: Edit opens the team, it does not ask to delete it.
		row(list, 0).performLongClick();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Edit", menu.getListView().getAdapter().getItem(0).toString());
		assertEquals("Delete", menu.getListView().getAdapter().getItem(1).toString());
		// Item 0 is Edit, which starts an activity at once instead of opening a question.
		shadowOf(menu).clickOnItem(0);
		Intent edit = shadowOf(manager).getNextStartedActivity();
		assertEquals("com.obnero.scorekeeper.basketball.action.EDIT_TEAM", edit.getAction());
		assertEquals("示例球队A", ((Team) edit.getBundleExtra("team").getSerializable("team")).teamName);
		// The latest dialog is still the menu itself, so choosing Edit raised no delete question.
		assertEquals(menu, ShadowDialog.getLatestDialog());

		manager.findViewById(R.id.team_manager_add_btn).performClick();
		assertTrue(manager.isFinishing());
	}
}
