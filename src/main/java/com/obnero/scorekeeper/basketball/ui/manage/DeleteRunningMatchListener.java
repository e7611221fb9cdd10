package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;

/**
 * On confirm, deletes the selected running match's players, its match row and its record data by
 * id. It then removes the match from the in-memory list so the row disappears without a reload.
 */
final class DeleteRunningMatchListener implements DialogInterface.OnClickListener {
	final MatchManagerActivity activity;

	DeleteRunningMatchListener(final MatchManagerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		RunningMatch match = (RunningMatch) activity.runningMatches.get(activity.selectedPosition);
		RunningPlayer.deleteByMatch(activity.database, match.id);
		RunningMatch.deleteById(activity.database, match.id);
		RunningRecord.deleteByMatchId(activity.database, match.id);
		// Uses the same selectedPosition as the database deletes, so the list must not change
		// while the dialog is open.
		activity.runningMatches.remove(activity.selectedPosition);
		activity.refreshRunningList();
	}

}
