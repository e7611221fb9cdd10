package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

/**
 * Closes the dialog and also resets the activity's dialog state.
 */
final class UndoDismissListener implements DialogInterface.OnClickListener {
    
    final MatchRunningActivity activity;
    
    UndoDismissListener(MatchRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.clearDialog();
    }

}
