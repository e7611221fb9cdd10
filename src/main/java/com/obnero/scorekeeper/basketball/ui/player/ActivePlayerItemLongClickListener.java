/*
 * Long-pressing an active row records its position in the activity's shared selectedIndex, then
 * opens that list's context menu.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;
import android.widget.AdapterView;

final class ActivePlayerItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final PlayerManagerActivity activity;

	ActivePlayerItemLongClickListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent,
			View view, int position, long id) {
		activity.selectedIndex = position;
		activity.activeListView.showContextMenu();
		// Returning true consumes the press, so no item click fires as well.
		return true;
	}
}
