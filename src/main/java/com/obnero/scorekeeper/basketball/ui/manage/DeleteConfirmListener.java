/*
 * Positive button of the delete dialog. It takes the history match at the activity's
 * selectedPosition and deletes its players, the match row and its event records from the database
 * by match id. It then removes the entry from the in-memory list and refreshes the list view.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.HistoryMatch;
import com.obnero.scorekeeper.basketball.player.HistoryRecord;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;

final class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        HistoryMatch match = (HistoryMatch)activity.historyMatches.get(activity.selectedPosition);
        RunningPlayer.deleteByMatch(activity.database, match.id);
        HistoryMatch.deleteById(activity.database, match.id);
        HistoryRecord.deleteByMatchId(activity.database, match.id);
        // Removed only after the deletes, because the match id was read from this entry.
        activity.historyMatches.remove(activity.selectedPosition);
        activity.refreshHistoryList();
    }

    DeleteConfirmListener(MatchManagerActivity managerActivity)
    {
        super();
        activity = managerActivity;
    }

    final MatchManagerActivity activity;
}
