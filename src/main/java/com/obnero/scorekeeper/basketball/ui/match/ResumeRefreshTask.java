package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;

import com.obnero.betteros.task.BaseAsyncTask;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

/**
 * Runs when the end-of-period prompt is declined for a match that can end: the match is saved off
 * the UI thread, then the running screen is redrawn from it.
 */
final class ResumeRefreshTask extends BaseAsyncTask {

	/** 外部类 **/
	final MatchRunningActivity activity;

	ResumeRefreshTask(MatchRunningActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		RunningMatch.save(activity.resolver, activity.runningMatch);
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		activity.refreshViews();
		super.onPostExecute(result);
	}
}
