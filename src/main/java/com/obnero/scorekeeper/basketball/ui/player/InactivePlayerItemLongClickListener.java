package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the long-pressed position before opening the context menu for playerListView2.
 */
final class InactivePlayerItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final PlayerManagerActivity activity;

	InactivePlayerItemLongClickListener(PlayerManagerActivity paramPlayerManagerActivity) {
		activity = paramPlayerManagerActivity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		activity.selectedIndex = paramInt;
		activity.playerListView2.showContextMenu();
		// Consumes the event to suppress the regular item click.
		return true;
	}
}
