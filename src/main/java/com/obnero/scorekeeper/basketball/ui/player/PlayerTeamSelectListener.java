/*
 * Applies a team-picker choice to the activity's selectedPlayer and saves it at once. A null team
 * stores -1. No list is refreshed here.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamSelectCallback;

final class PlayerTeamSelectListener implements TeamSelectCallback {
	PlayerTeamSelectListener(PlayerManagerActivity a) {
		activity = a;
	}

	final PlayerManagerActivity activity;

	@Override
	public final void onSelected(Team team, boolean isAdd) {
		if (team != null) {
			activity.selectedPlayer.teamId = team.id;
		} else {
			// 选择了移出
			activity.selectedPlayer.teamId = -1;
		}
		Player.updateRecord(activity.contentResolver, activity.selectedPlayer);
	}
}
