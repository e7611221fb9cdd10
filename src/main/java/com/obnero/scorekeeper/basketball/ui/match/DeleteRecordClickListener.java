/*
 * Confirms a record deletion. It picks an undo routine on the running activity from the record's
 * type and category, saves the match and the record's players, then clears the dialog. A null
 * record only clears the dialog.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.ScoreAction;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

final class DeleteRecordClickListener implements DialogInterface.OnClickListener {
    
    final MatchRunningActivity activity;
    
    private final RunningRecord record;
    private final int position;
    
    DeleteRecordClickListener(MatchRunningActivity activity, RunningRecord record, int position) {
        this.activity = activity;
        this.record = record;
        this.position = position;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int id) {
        if (record == null)
            activity.clearDialog();
        else {
            // Type 2 goes to undoAction. Type 1 goes to undoScore for category 1, 2 or 3 and to
            // undoSubtype for any other. Type 4 goes to undoSpecial. Any other type undoes nothing
            // but is still saved.
            if (record.isRecordType == 2) {
                activity.undoAction(position, record);
            } else if (record.isRecordType == 1) {
                if (record.actionCategory == 2 || record.actionCategory == 3 || record.actionCategory == 1)
                    activity.undoScore(position, record);
                else
                    activity.undoSubtype(position, record);
            } else if (record.isRecordType == 4) {
                activity.undoSpecial(position, record);
            }
            
            RunningMatch.save(activity.resolver, activity.runningMatch);
            
            ScoreAction.savePlayers(activity.appContext.getContentResolver(), record);
            activity.clearDialog();
        }
    }

}
