/*
 * Loads the current match's home and away running players off the UI thread, then binds them into
 * the panel and event layout and refreshes the activity's views. The background step writes both
 * player maps straight into activity fields. onPostExecute then reads those fields, so the
 * background-then-post order is what hands the data across.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.player.RunningPlayer;

final class LoadPlayersTask extends AsyncTask<Object, Object, Object> {
    
    final MatchRunningActivity activity;
    
    LoadPlayersTask(MatchRunningActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        // With the database closed, nothing loads, yet onPostExecute still binds whatever the
        // player fields already hold.
        if (activity.database.isOpen()) {
            activity.database.beginTransaction();
            try {
                if (activity.runningMatch != null) {
                    activity.homePlayers = RunningPlayer.mapByMatchTeam(activity.database, activity.runningMatch.id, activity.runningMatch.homeTeamId);
                    activity.awayPlayers = RunningPlayer.mapByMatchTeam(activity.database, activity.runningMatch.id, activity.runningMatch.awayTeamId);
                }
                activity.database.setTransactionSuccessful();
            } finally {
                activity.database.endTransaction();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        activity.panel.bindMatch(activity.runningMatch, activity.awayPlayers, activity.homePlayers);
        activity.eventLayout.init(activity.context, activity.runningMatch, activity.awayPlayers, activity.homePlayers);
        activity.panel.setEventListener(activity);
        activity.refreshViews();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
