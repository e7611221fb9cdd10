/*
 * Handles a tap on an active-list row by opening the player edit screen for that player, with fade
 * transitions, and waits for its result.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.Player;

/**
 * Opens the edit screen for a tapped player from activePlayers, the list behind activeListView.
 */
final class ActivePlayerItemClickListener implements
		AdapterView.OnItemClickListener {
	final PlayerManagerActivity activity;

	ActivePlayerItemClickListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		if ((activity.activePlayers == null) || (activity.activePlayers.size() == 0))
			return;
		Player player = (Player) activity.activePlayers.get(position);
		if (player != null) {
			Intent intent = new Intent();
			intent
					.setAction("com.obnero.scorekeeper.basketball.action.EDIT_PLAYER");
			// The player goes inside a nested Bundle, so the receiver reads
			// getBundleExtra("player") before getSerializable("player").
			Bundle bundle = new Bundle();
			bundle.putSerializable("player", player);
			intent.putExtra("player", bundle);
			// Request code 2 marks an edit; the add flow uses 1.
			activity.startActivityForResult(intent, 2);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
