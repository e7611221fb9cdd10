package com.obnero.scorekeeper.basketball.ui.player;

import android.view.ContextMenu;
import android.view.View;

/**
 * Builds the player context menu. Item ids 0, 1 and 4 are what the menu selection handler
 * dispatches on.
 */
final class ActivePlayerContextMenuListener implements
		View.OnCreateContextMenuListener {
	final PlayerManagerActivity activity;

	ActivePlayerContextMenuListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(2131230765);
		menu.add(0, 0, 0, 2131230759);
		menu.add(0, 1, 0, 2131230758);
		menu.add(0, 4, 0, 2131230722);
	}
}
