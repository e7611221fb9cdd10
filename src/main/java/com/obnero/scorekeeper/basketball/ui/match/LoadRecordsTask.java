package com.obnero.scorekeeper.basketball.ui.match;

import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.player.RunningPlayer;

/**
 * Loads both teams' running players in one transaction, then draws the panels on the UI thread.
 */
final class LoadRecordsTask extends AsyncTask<Object, Object, Object> {
    
    final MatchRunningActivity activity;
    
    LoadRecordsTask(MatchRunningActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(Object... params) {
        // A closed database is skipped, so onPostExecute runs with whatever player maps were there
        // before.
        if (activity.database.isOpen()) {
            activity.database.beginTransaction();
            try {
                if (activity.match != null) {
                    // Home and away are loaded the same way, each by the match id and that team's
                    // id.
                    activity.homePlayers = RunningPlayer.mapByMatchTeam(activity.database, activity.match.id, activity.match.homeTeamId);
                    activity.awayPlayers = RunningPlayer.mapByMatchTeam(activity.database, activity.match.id, activity.match.awayTeamId);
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
        // Note the argument order used here: away players first, then home.
        activity.recordPanel.refresh(activity.match, activity.awayPlayers, activity.homePlayers);
        activity.renderer.render(activity.context, activity.match, activity.awayPlayers, activity.homePlayers);
        activity.recordPanel.setOnMatchEventListener(activity);
        activity.updateViews();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
