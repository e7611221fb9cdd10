/*
 * Click handler that opens the team chooser through PlayerProfileActivity.showTeamDialog for its
 * activity.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

final class TeamClickListener implements View.OnClickListener {
	final PlayerProfileActivity activity;

	TeamClickListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		PlayerProfileActivity.showTeamDialog(activity);
	}
}
