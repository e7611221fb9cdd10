package com.obnero.scorekeeper.basketball.ui.manage;

import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.player.RunningPlayer;

/**
 * 加载历史记录任务
 */
final class LoadHistoryTask extends AsyncTask {

    final MatchHistoryActivity activity;

    /**
     * Both player maps are read inside one transaction; if the database is closed the maps keep
     * their old values, which may be null.
     */
    protected final Object doInBackground(Object[] params) {
        if (activity.database.isOpen()) {
            activity.database.beginTransaction();
            try {
                if (activity.historyMatch != null) {
                    // Home team results go to playerIcons and away team results to playerNames;
                    // onPostExecute passes them on in that order.
                    activity.playerIcons = RunningPlayer.mapByMatchTeam(activity.database, activity.historyMatch.id,
                            activity.historyMatch.homeTeamId);
                    activity.playerNames = RunningPlayer.mapByMatchTeam(activity.database, activity.historyMatch.id,
                            activity.historyMatch.awayTeamId);
                }

                activity.database.setTransactionSuccessful();
            } finally {
                activity.database.endTransaction();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after the load, so the event layout sees the maps filled in the
     * background.
     */
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.eventLayout.setup(activity.context, activity.historyMatch,
                activity.playerNames, activity.playerIcons);
        activity.eventLayout.loadEvents();
    }

    LoadHistoryTask(MatchHistoryActivity activity) {
        super();
        this.activity = activity;
    }
}
