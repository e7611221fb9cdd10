/*
 * Opens the single-player screen for a tapped row of a match detail player list. It packs the
 * player, the running or finished mode, that player's honour flags, the team index and the
 * matching match object into one Bundle stored under "singlePlayer".
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.RunningPlayer;

final class PlayerItemClickListener implements
		AdapterView.OnItemClickListener {
	final MatchDetailPlayersDataLayout layout;

	PlayerItemClickListener(final MatchDetailPlayersDataLayout layout) {
		this.layout = layout;
	}

	public final void onItemClick(
			AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this.layout.context, MatchDetailSinglePlayerActivity.class);
		Bundle bundle = new Bundle();
		// position indexes layout.players, the same list the adapter was built from, so each row
		// matches its player.
		RunningPlayer item = (RunningPlayer) this.layout.players.get(position);
		bundle.putSerializable("runningPlayer", item);
		bundle.putBoolean("isRunningMatchPage", this.layout.isRunningMode);
		// The honours array comes from honoursByPlayer, keyed by the player object, so it needs the
		// same instances that the load task put into that map.
		bundle.putBooleanArray("playerHonours",
				(boolean[]) this.layout.honoursByPlayer.get(item));
		bundle.putInt("teamIndex", this.layout.teamIndex);
		// Only the match object that fits isRunningMode is sent; the other key is left out of the
		// bundle.
		if (this.layout.isRunningMode) {
			bundle.putSerializable("runningMatch", this.layout.runningMatch);
		} else {
			bundle.putSerializable("historyMatch", this.layout.historyMatch);
		}
		intent.putExtra("singlePlayer", bundle);
		this.layout.context.startActivity(intent);
	}
}
