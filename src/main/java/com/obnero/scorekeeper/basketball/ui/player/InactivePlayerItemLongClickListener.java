/*
 * Long-pressing an inactive row saves its position in selectedIndex, which
 * DeleteInactivePlayerListener later reads to pick the player to delete.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the long-pressed position before opening the context menu for inactiveListView.
 */
final class InactivePlayerItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final PlayerManagerActivity activity;

	InactivePlayerItemLongClickListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent,
			View view, int position, long id) {
		activity.selectedIndex = position;
		activity.inactiveListView.showContextMenu();
		// True consumes the gesture, so the row's click handler does not also run.
		return true;
	}
}
