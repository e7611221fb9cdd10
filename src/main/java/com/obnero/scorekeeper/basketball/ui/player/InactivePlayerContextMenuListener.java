/*
 * Fills the context menu of the second player list with three items whose ids
 * PlayerManagerActivity.onContextItemSelected dispatches.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.ContextMenu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class InactivePlayerContextMenuListener implements
		View.OnCreateContextMenuListener {
	final PlayerManagerActivity activity;

	InactivePlayerContextMenuListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(R.string.player_list);
		// All items share group 0 and order 0, so only the item id tells the handler which branch
		// to run.
		menu.add(0, 2, 0, R.string.delete_player);
		menu.add(0, 3, 0, R.string.remove_team);
		menu.add(0, 4, 0, R.string.cancel);
	}
}
