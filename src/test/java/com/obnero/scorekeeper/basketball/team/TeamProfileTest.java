/*
 * Drives the team profile screen through the TeamTestBase helpers, with native graphics so saved
 * pictures can be decoded and their pixels compared. The first test adds two teams, one with a
 * camera picture and a player and one with a gallery picture, and hands results back to parent
 * screens by hand. The second opens a sample team to check its record, its matches link, the
 * picture choices, a rename and a player delete. The third checks the empty-name error and the
 * sixteen-character limit. One confirm button saves, starts the next team after a save, or enters
 * edit mode on an existing team.
 */
package com.obnero.scorekeeper.basketball.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;
import com.obnero.scorekeeper.basketball.ui.team.TeamProfileActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 6: add teams with pictures and players; view, edit, record, matches; the name rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TeamProfileTest extends TeamTestBase {
	@Test
	public void addTwoTeamsWithPicturesAndAPlayer() throws Exception {
		TeamManagerActivity manager = manager();
		ListView teams = (ListView) manager.findViewById(R.id.team_manager_list_view);
		tapFooter(teams);
		// The request is copied now because open() overwrites the shared field, and the manager
		// later needs this exact intent to receive the result.
		Intent addTeam = request;
		TeamProfileActivity profile = (TeamProfileActivity) open(manager);

		type(profile, R.id.team_name_edit_text, "Lakers");
		picture(profile, 0, Color.RED);
		confirm(profile);
		// After a save the confirm button shows the finish label, and pressing it again starts a
		// new team instead of saving.
		assertEquals(profile.getString(R.string.finish), text(profile, R.id.team_profile_action_confirm_btn));
		assertEquals("Team saved", ShadowToast.getTextOfLatestToast());
		Team lakers = Team.queryById(profile.database, profile.team.id);
		assertEquals("Lakers", lakers.teamName);
		assertPicture(Color.RED, lakers.teamLogo);

		ListView players = (ListView) profile.findViewById(R.id.team_profile_player_list_view);
		tapFooter(players);
		Activity player = open(profile);
		// The player screen gets the new team's id through the teamId extra; the default of 0
		// would show up if the extra were absent.
		assertEquals(lakers.id, request.getIntExtra("teamId", 0));
		Intent addPlayer = request;
		type(player, R.id.player_name_edit, "Kobe");
		player.findViewById(R.id.player_save).performClick();
		player.findViewById(R.id.titlebar_back).performClick();
		giveBack(player, profile, addPlayer);
		// Two rows: Kobe, then the add row.
		assertEquals(2, players.getAdapter().getCount());
		assertEquals("Kobe", ((Player) players.getAdapter().getItem(0)).name);

		confirm(profile); // continue with another team
		// Confirming after a save empties the name field for the next team.
		assertEquals("", text(profile, R.id.team_name_edit_text));
		type(profile, R.id.team_name_edit_text, "Celtics");
		picture(profile, 1, Color.GREEN);
		confirm(profile);
		assertPicture(Color.GREEN, profile.team.teamLogo);

		profile.findViewById(R.id.team_profile_action_btn).performClick();
		giveBack(profile, manager, addTeam);
		// The five rows are the two sample teams, Lakers, Celtics and the add row.
		assertEquals(5, teams.getAdapter().getCount());
	}

	@Test
	public void viewEditPicturesRecordMatchesAndPlayers() throws Exception {
		TeamManagerActivity manager = manager();
		ListView teams = (ListView) manager.findViewById(R.id.team_manager_list_view);
		teams.performItemClick(row(teams, 0), 0, 0);
		TeamProfileActivity profile = (TeamProfileActivity) open(manager);
		assertEquals("Won 1, lost 0", text(profile, R.id.team_club_count));
		profile.findViewById(R.id.team_club_info).performClick();
		Intent matches = shadowOf(profile).getNextStartedActivity();
		assertEquals(MatchManagerActivity.class.getName(), matches.getComponent().getClassName());
		// The match list is started by explicit class for team 1, not by action.
		assertEquals(1, matches.getIntExtra("teamId", 0));

		confirm(profile); // Edit
		// Source 2 picks built-in picture 5 from the grid, and the logo is stored as a "system/5"
		// reference, not a file path.
		picture(profile, 2, 5);
		assertEquals("system/5", profile.team.teamLogo);
		profile.findViewById(R.id.team_profile_logo).findViewById(R.id.picgetter_pick_area).performClick();
		shadowOf(latestDialog()).clickOnItem(2);
		Activity chooser = open(profile);
		chooser.findViewById(R.id.close).performClick();
		// Closing the chooser without a pick hands back a result that leaves the logo as it was.
		giveBack(chooser, profile, request);
		assertEquals("system/5", profile.team.teamLogo);
		// A camera shot replaces the built-in picture, and on save the logo becomes a file under
		// an NpBBK/team folder.
		picture(profile, 0, Color.BLUE); // a camera shot after a built-in picture
		type(profile, R.id.team_name_edit_text, "Alpha");
		confirm(profile);
		assertEquals("Team updated", ShadowToast.getTextOfLatestToast());
		Team saved = Team.queryById(profile.database, 1);
		assertEquals("Alpha", saved.teamName);
		assertTrue(new File(saved.teamLogo).getParent().endsWith("NpBBK/team"));
		assertPicture(Color.BLUE, saved.teamLogo);
		assertEquals("Alpha", text(profile, R.id.team_name));

		ListView players = (ListView) profile.findViewById(R.id.team_profile_player_list_view);
		Player first = (Player) players.getAdapter().getItem(0);
		players.performItemClick(row(players, 0), 0, 0);
		Intent open = shadowOf(profile).getNextStartedActivity();
		// Tapping a player starts its screen with the player serialized in a bundle under
		// "player".
		assertEquals(first.playerId, ((Player) open.getBundleExtra("player").getSerializable("player")).playerId);
		row(players, 0).performLongClick();
		// In the player's long-press menu, item 0 is delete.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // Delete player
		assertEquals("Delete this player? The player is removed from every list.", shadowOf(latestDialog()).getMessage());
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Three rows: the team's two remaining players and the add row.
		assertEquals(3, players.getAdapter().getCount());
		assertEquals(2, Player.queryByTeam(profile.database, 1).size());
	}

	@Test
	public void nameIsNeededAndCutAtSixteen() {
		TeamManagerActivity manager = manager();
		tapFooter((ListView) manager.findViewById(R.id.team_manager_list_view));
		TeamProfileActivity profile = (TeamProfileActivity) open(manager);
		EditText name = (EditText) profile.findViewById(R.id.team_name_edit_text);
		// A name of only spaces counts as empty, so the error shows and the team count stays at 2.
		type(profile, R.id.team_name_edit_text, "   ");
		confirm(profile);
		assertEquals(profile.getString(R.string.team_name_empty), name.getError());
		assertEquals(2, Team.queryAll(profile.database).size());

		type(profile, R.id.team_name_edit_text, " Los Angeles Lakers CA");
		// The field cuts input at sixteen characters, counting the leading space: " Los Angeles
		// Lakers CA" keeps " Los Angeles Lak".
		assertEquals(" Los Angeles Lak", name.getText().toString());
		confirm(profile);
		// Saving trims the leading space, which leaves fifteen characters, and the new team gets
		// id 3 after the two samples.
		assertEquals("Los Angeles Lak", Team.queryById(profile.database, 3).teamName);

		manager = manager();
		ListView teams = (ListView) manager.findViewById(R.id.team_manager_list_view);
		teams.performItemClick(row(teams, 0), 0, 0);
		profile = (TeamProfileActivity) open(manager);
		// On an existing team, the first confirm switches to edit mode.
		confirm(profile); // Edit
		name = (EditText) profile.findViewById(R.id.team_name_edit_text);
		type(profile, R.id.team_name_edit_text, "");
		confirm(profile);
		assertEquals(profile.getString(R.string.team_name_empty), name.getError());
		// A cleared name while editing shows the same error, and the stored name stays the same.
		assertEquals("示例球队A", Team.queryById(profile.database, 1).teamName);
	}
}
