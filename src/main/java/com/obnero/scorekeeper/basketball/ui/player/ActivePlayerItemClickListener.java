package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.Player;

/**
 * Opens the edit screen for a tapped player from players1, the list behind playerListView1.
 */
final class ActivePlayerItemClickListener implements
		AdapterView.OnItemClickListener {
	final PlayerManagerActivity activity;

	ActivePlayerItemClickListener(PlayerManagerActivity paramPlayerManagerActivity) {
		activity = paramPlayerManagerActivity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// An empty or missing list means there is nothing to edit, so the tap is ignored.
		if ((activity.players1 == null) || (activity.players1.size() == 0))
			return;
		Player localPlayer = (Player) activity.players1.get(paramInt);
		if (localPlayer != null) {
			Intent localIntent = new Intent();
			localIntent
					.setAction("com.obnero.scorekeeper.basketball.action.EDIT_PLAYER");
			Bundle localBundle = new Bundle();
			// The player travels as a Serializable inside a nested Bundle under the "player" key.
			localBundle.putSerializable("player", localPlayer);
			localIntent.putExtra("player", localBundle);
			// Request code 2 marks an edit, as opposed to 1 for an add.
			activity.startActivityForResult(localIntent, 2);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
