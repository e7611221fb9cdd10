/*
 * Builds the long-press menu for running matches, with continue, view, delete and cancel entries.
 * Item ids 2, 1, 0 and 6 must stay in step with the cases in
 * MatchManagerActivity.onContextItemSelected, which dispatches on them.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.ContextMenu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class RunningContextMenuCreator implements
		View.OnCreateContextMenuListener {

	final MatchManagerActivity activity;

	RunningContextMenuCreator(final MatchManagerActivity activity) {
		this.activity = activity;
	}

	public final void onCreateContextMenu(
			final ContextMenu menu,
			final View view,
			final ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(R.string.history_manage_operation);
		menu.add(0, 2, 0,
				R.string.contextmenu_continue_this_match);
		menu.add(0, 1, 0,
				R.string.contextmenu_view_this_match);
		menu.add(0, 0, 0, R.string.contextmenu_delete_this_match);
		menu.add(0, 6, 0, R.string.clear_all_cancel);
	}

}
