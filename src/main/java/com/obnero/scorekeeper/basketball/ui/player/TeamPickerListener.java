/*
 * Applies a team choice to the profile: a team fills teamView and teamId, while null clears the
 * label and sets teamId to -1, the no-team value that PlayerListAdapter shows as blank.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamSelectCallback;

final class TeamPickerListener implements TeamSelectCallback {
	final PlayerProfileActivity activity;

	TeamPickerListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onSelected(Team team, boolean isAddNew) {
		if (team != null) {
			activity.teamView.setText("" + team.teamName);
			activity.teamId = team.id;
		} else {
			activity.teamView.setText("");
			activity.teamId = -1;
		}
	}
}
