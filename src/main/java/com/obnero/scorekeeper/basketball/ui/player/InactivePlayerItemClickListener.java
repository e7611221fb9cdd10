/*
 * Handles a tap on an inactive-list row by opening the edit screen for that player, which is
 * passed serialized inside a nested Bundle under the key player.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.Player;

/**
 * Same edit flow as the active list, but reads from inactivePlayers.
 */
final class InactivePlayerItemClickListener implements
		AdapterView.OnItemClickListener {
	final PlayerManagerActivity activity;

	InactivePlayerItemClickListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		// Ignore taps while inactivePlayers is null or empty.
		if ((activity.inactivePlayers == null) || (activity.inactivePlayers.size() == 0))
			return;
		// position indexes inactivePlayers directly, so that list must stay in the same order as
		// the rows shown.
		Player player = (Player) activity.inactivePlayers.get(position);
		if (player != null) {
			Intent intent = new Intent();
			intent
					.setAction("com.obnero.scorekeeper.basketball.action.EDIT_PLAYER");
			Bundle bundle = new Bundle();
			bundle.putSerializable("player", player);
			intent.putExtra("player", bundle);
			// Request code 2 is shared with the active list, so an edit result arrives the same
			// way whichever list started it.
			activity.startActivityForResult(intent, 2);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
