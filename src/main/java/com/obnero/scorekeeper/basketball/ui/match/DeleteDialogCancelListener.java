/*
 * Runs when the delete dialog is cancelled without a button press, such as by the back key, and
 * calls the running activity's clearDialog.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

final class DeleteDialogCancelListener implements DialogInterface.OnCancelListener {
    
    final MatchRunningActivity activity;
    
    DeleteDialogCancelListener(MatchRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.clearDialog();
    }

}
