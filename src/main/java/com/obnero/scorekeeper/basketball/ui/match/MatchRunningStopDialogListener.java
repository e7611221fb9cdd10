/*
 * Positive button of the stop dialog: it sets the running match's status to 3, saves it through
 * the activity's resolver, closes the activity and logs a stop_match analytics event.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.RunningMatch;
import com.umeng.analytics.MobclickAgent;

final class MatchRunningStopDialogListener implements
		DialogInterface.OnClickListener {
	final MatchRunningActivity activity;

	MatchRunningStopDialogListener(MatchRunningActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.runningMatch.status = 3;
		RunningMatch.save(activity.resolver, activity.runningMatch);
		activity.finish();
        // statistics
        MobclickAgent.onEvent(activity.context, "stop_match");
	}
}
