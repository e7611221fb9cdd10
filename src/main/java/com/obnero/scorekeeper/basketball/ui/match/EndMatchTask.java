package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs when the end-of-match prompt is answered for a match that can end: off the UI thread the
 * match becomes a completed one (historymatch, keeping its id, which its running players still
 * refer to) with its valid records (historyrecord), and leaves the running tables; then the
 * running screen closes.
 */
final class EndMatchTask extends BaseTask {

	/** 外部类 **/
	final MatchRunningActivity activity;

	EndMatchTask(MatchRunningActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		RunningMatch match = activity.runningMatch;
		ArrayList matches = new ArrayList();
		matches.add(match);
		// Written through the resolver outside the transaction below, so it stays even if copying
		// the records fails.
		HistoryMatch.insertAll(activity.resolver, matches);

		SQLiteDatabase db = activity.database;
		db.beginTransaction();
		try {
			// newest first, so they are copied from the last one to keep their order
			List records = RunningRecord.queryByMatchId(db, match.id);
			for (int i = records.size() - 1; i >= 0; i--) {
				HistoryRecord.insert(db, HistoryRecord.copyFrom((RunningRecord) records.get(i)));
			}
			// The running rows go only after every copy succeeds in the same transaction; an
			// exception leaves them in place.
			RunningRecord.deleteByMatchId(db, match.id);
			RunningMatch.deleteById(db, match.id);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Closes the screen only once the background work has finished.
		activity.finish();
		super.onPostExecute(result);
	}
}
