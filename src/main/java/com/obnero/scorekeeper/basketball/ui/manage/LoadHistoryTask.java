/*
 * Loads the home and away players of the activity's historyMatch from its database off the main
 * thread, then hands both maps to eventLayout and starts loading events. Results travel through
 * activity fields rather than the returned value, which is always null.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.player.RunningPlayer;

/**
 * 加载历史记录任务
 */
final class LoadHistoryTask extends AsyncTask {

    final MatchHistoryActivity activity;

    protected final Object doInBackground(Object[] params) {
        // A closed database skips all reads, and onPostExecute still runs with whatever maps the
        // activity already holds.
        if (activity.database.isOpen()) {
            activity.database.beginTransaction();
            try {
                if (activity.historyMatch != null) {
                    // Each team's players by row id; onPostExecute passes the away map first, then
                    // the home map.
                    activity.homePlayers = RunningPlayer.mapByMatchTeam(activity.database, activity.historyMatch.id,
                            activity.historyMatch.homeTeamId);
                    activity.awayPlayers = RunningPlayer.mapByMatchTeam(activity.database, activity.historyMatch.id,
                            activity.historyMatch.awayTeamId);
                }

                // Marked successful so endTransaction in the finally block commits; an exception
                // skips this step and the transaction is rolled back.
                activity.database.setTransactionSuccessful();
            } finally {
                activity.database.endTransaction();
            }
        }
        return null;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.eventLayout.setup(activity.context, activity.historyMatch,
                activity.awayPlayers, activity.homePlayers);
        activity.eventLayout.loadEvents();
    }

    LoadHistoryTask(MatchHistoryActivity activity) {
        super();
        this.activity = activity;
    }
}
