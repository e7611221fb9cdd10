/*
 * Team-list refresh callback that forwards each onRefresh to the player manager's refreshLists.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import com.obnero.scorekeeper.basketball.ui.team.TeamListRefreshCallback;

final class RefreshListener implements TeamListRefreshCallback {
	final PlayerManagerActivity activity;

	RefreshListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onRefresh() {
		activity.refreshLists();
	}
}
