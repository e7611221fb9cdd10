/*
 * Builds the long-press menu for finished matches, with view, result, delete and cancel entries.
 * Ids 4, 5, 3 and 6 are the cases that MatchManagerActivity.onContextItemSelected handles for
 * finished matches, and id 6 is shared with the running-match menu.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.ContextMenu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class HistoryContextMenuCreator implements
		View.OnCreateContextMenuListener {
	final MatchManagerActivity activity;

	HistoryContextMenuCreator(final MatchManagerActivity activity) {
		this.activity = activity;
	}

	public final void onCreateContextMenu(ContextMenu menu,
			View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(R.string.history_manage_operation);
		menu.add(0, 4, 0, R.string.contextmenu_view_this_match);
		menu.add(0, 5, 0, R.string.contextmenu_see_match_result);
		menu.add(0, 3, 0, R.string.contextmenu_delete_this_match);
		menu.add(0, 6, 0, R.string.clear_all_cancel);
	}

}
