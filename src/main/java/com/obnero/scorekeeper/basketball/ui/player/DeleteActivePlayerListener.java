/*
 * Handles the OK button of the delete dialog for the first player list. It deletes the selected
 * player's database row, removes that entry from the in-memory list and reloads both lists.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.Player;

final class DeleteActivePlayerListener implements DialogInterface.OnClickListener {
	final PlayerManagerActivity activity;

	DeleteActivePlayerListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// context menu for player list 1 delete
		Player p = (Player) activity.activePlayers.get(activity.selectedIndex);
		if (p != null) {
			Player.deleteById(activity.database, p.playerId);
		}
		// The entry is removed even when it was null, so the list stays in step with the reloaded
		// data.
		activity.activePlayers.remove(activity.selectedIndex);

		activity.refreshLists();
	}
}
