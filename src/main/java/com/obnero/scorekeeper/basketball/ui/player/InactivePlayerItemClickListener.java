package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.Player;

/**
 * Same edit flow as the active list, but reads from players2.
 */
final class InactivePlayerItemClickListener implements
		AdapterView.OnItemClickListener {
	final PlayerManagerActivity activity;

	InactivePlayerItemClickListener(PlayerManagerActivity paramPlayerManagerActivity) {
		activity = paramPlayerManagerActivity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// Ignore taps while players2 is null or empty.
		if ((activity.players2 == null) || (activity.players2.size() == 0))
			return;
		Player localPlayer = (Player) activity.players2.get(paramInt);
		if (localPlayer != null) {
			Intent localIntent = new Intent();
			localIntent
					.setAction("com.obnero.scorekeeper.basketball.action.EDIT_PLAYER");
			Bundle localBundle = new Bundle();
			// The player is wrapped in a Bundle stored under "player" inside the intent extras.
			localBundle.putSerializable("player", localPlayer);
			localIntent.putExtra("player", localBundle);
			// Request code 2 lets the result handler treat this as an edit.
			activity.startActivityForResult(localIntent, 2);
			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}
