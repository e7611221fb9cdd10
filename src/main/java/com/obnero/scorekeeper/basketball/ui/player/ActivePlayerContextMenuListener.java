/*
 * Builds the context menu for an active player row: a header, then entries for deleting the
 * player, changing club and cancelling.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.ContextMenu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class ActivePlayerContextMenuListener implements
		View.OnCreateContextMenuListener {
	final PlayerManagerActivity activity;

	ActivePlayerContextMenuListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(R.string.manager_player);
		// Item ids 0, 1 and 4 are what MenuItem.getItemId() returns when the matching entry is
		// picked.
		menu.add(0, 0, 0, R.string.delete_player);
		menu.add(0, 1, 0, R.string.change_club);
		menu.add(0, 4, 0, R.string.cancel);
	}
}
