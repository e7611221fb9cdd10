package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.Player;

/**
 * Dialog confirm handler that deletes the player at the activity's selectedIndex from storage and
 * from the inactivePlayers list.
 */
final class DeleteInactivePlayerListener implements
		DialogInterface.OnClickListener {
	final PlayerManagerActivity activity;

	DeleteInactivePlayerListener(PlayerManagerActivity a) {
		activity = a;
	}

	/**
	 * which is not checked. selectedIndex is shared with the first list's delete handler and must
	 * refer to inactivePlayers here.
	 */
	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Player player = (Player) activity.inactivePlayers.get(activity.selectedIndex);
		if (player != null)
			Player.deleteById(activity.database, player.playerId);
		// The list entry is removed even when it was null, so indexes stay in step with the
		// displayed list.
		activity.inactivePlayers.remove(activity.selectedIndex);
		activity.refreshLists();
	}
}
