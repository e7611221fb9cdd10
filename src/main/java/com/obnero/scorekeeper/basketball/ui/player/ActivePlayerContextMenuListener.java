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

	ActivePlayerContextMenuListener(PlayerManagerActivity paramPlayerManagerActivity) {
		activity = paramPlayerManagerActivity;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo) {
		paramContextMenu.setHeaderTitle(2131230765);
		paramContextMenu.add(0, 0, 0, 2131230759);
		paramContextMenu.add(0, 1, 0, 2131230758);
		paramContextMenu.add(0, 4, 0, 2131230722);
	}
}
