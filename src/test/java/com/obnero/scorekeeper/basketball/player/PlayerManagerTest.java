/*
 * Tests the player manager's two list pages, its add row, opening a player, the long-press delete
 * and change-team menus, and the position label. Lists are taken from the activity's private
 * fields. A row is shown as "name|team|position|number", and the add row sits after the players.
 * Each change is checked in the stored player and again in the list the manager shows, using the
 * helpers of PlayerTestBase.
 */
package com.obnero.scorekeeper.basketball.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.player.PlayerManagerActivity;
import com.obnero.scorekeeper.basketball.ui.player.PlayerProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the player manager's two pages, its add row, opening a player and the long-press menus. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest extends PlayerTestBase {

	@Test
	public void listsPlayersOpensAddsAndDeletesAfterConfirm() throws Exception {
		PlayerManagerActivity manager = Robolectric.buildActivity(PlayerManagerActivity.class).setup().get();
		ViewPager pager = (ViewPager) manager.findViewById(R.id.player_list_view_pager);
		assertEquals("All players", pager.getAdapter().getPageTitle(0));
		assertEquals("Free players", pager.getAdapter().getPageTitle(1));
		ListView all = (ListView) field(manager, "activeListView");
		ListView free = (ListView) field(manager, "inactiveListView");
		// Six players plus the add row at index 6. The free page holds only its add row.
		assertEquals(7, all.getCount());
		assertEquals("球员A1|示例球队A|Center|39", row(all, 0));
		assertEquals("Add a new player", row(all, 6));
		assertEquals("Add a new player", row(free, 0));

		// Clicking the add row's view starts the add-player action, which resolves to the profile
		// screen.
		all.getAdapter().getView(6, null, all).performClick();
		Intent add = shadowOf(manager).getNextStartedActivity();
		assertEquals(ADD_PLAYER, add.getAction());
		assertEquals(PlayerProfileActivity.class, launch(add).getClass());

		// Position 2 opens the third player, passed inside the "player" bundle.
		all.performItemClick(null, 2, 2);
		Intent open = shadowOf(manager).getNextStartedActivity();
		assertEquals("球员A3", ((Player) open.getBundleExtra("player").getSerializable("player")).name);
		assertEquals(PlayerProfileActivity.class, launch(open).getClass());

		// Menu item 0 asks for confirmation first. Negative keeps the player, while positive
		// removes it from the table and from the list, which drops to 6 rows.
		longPressMenu(all, 1, 0);
		AlertDialog confirm = dialog();
		press(confirm, AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(stored("球员A2"));
		longPressMenu(all, 1, 0);
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		assertNull(stored("球员A2"));
		assertEquals(-1, rowOf(all, "球员A2"));
		assertEquals(6, all.getCount());
	}

	/** Change team moves a player; the picker's last item makes it free; a free player can join a team. */
	@Test
	public void changeTeamAndFreePlayers() throws Exception {
		PlayerManagerActivity manager = Robolectric.buildActivity(PlayerManagerActivity.class).setup().get();
		ListView all = (ListView) field(manager, "activeListView");
		ListView free = (ListView) field(manager, "inactiveListView");

		longPressMenu(all, rowOf(all, "球员A1"), 1);
		AlertDialog picker = dialog();
		// The picker's item 2 is the free choice, and item 1 moves the player to team 2.
		assertEquals("No team (free player)", picker.getListView().getAdapter().getItem(2));
		shadowOf(picker).clickOnItem(1);
		assertEquals(2, stored("球员A1").teamId);
		assertEquals("球员A1|示例球队B|Center|39", row(all, rowOf(all, "球员A1")));

		longPressMenu(all, rowOf(all, "球员A2"), 1);
		shadowOf(dialog()).clickOnItem(2);
		// A free player is stored with teamId -1 and shown with an empty team field. Above the add
		// row the free list now has two entries.
		assertEquals(-1, stored("球员A2").teamId);
		assertEquals("球员A2||Shooting guard|40", row(free, 0));
		assertEquals(2, free.getCount());

		longPressMenu(free, 0, 1);
		// On a free player, picker item 0 moves it to team 1 and the free list shrinks back to its
		// add row.
		shadowOf(dialog()).clickOnItem(0);
		assertEquals(1, stored("球员A2").teamId);
		assertEquals(1, free.getCount());
	}

	/** The list shows positions[position] from the literal array 0x7f090003, the profile's array. */
	@Test
	public void positionLabelFollowsTheStoredIndex() throws Exception {
		// The literal id must give the same strings as R.array.player_position_array.
		assertArrayEquals(app.getResources().getStringArray(R.array.player_position_array),
				app.getResources().getStringArray(0x7f090003));
		PlayerManagerActivity manager = Robolectric.buildActivity(PlayerManagerActivity.class).setup().get();
		ListView all = (ListView) field(manager, "activeListView");
		all.getAdapter().getView(6, null, all).performClick();
		Intent add = shadowOf(manager).getNextStartedActivity();
		PlayerProfileActivity profile = (PlayerProfileActivity) launch(add);
		((android.widget.EditText) profile.findViewById(R.id.player_name_edit)).setText("Dana");
		profile.findViewById(R.id.player_position_layout).performClick();
		// Choice 4 shows "Center" and is stored as the string "4".
		shadowOf(dialog()).clickOnItem(4);
		assertEquals("Center", text(profile, R.id.player_position));
		profile.findViewById(R.id.player_save).performClick();
		assertEquals("4", stored("Dana").position);
		back(manager, add, profile);
		// After returning to the manager, the new row shows the label for index 4 and the number
		// read from storage.
		assertEquals("Dana||Center|" + stored("Dana").number, row(all, rowOf(all, "Dana")));
	}
}
