/*
 * On a delete dialog button press, closes the dialog and then calls clearDialog, the same call the
 * cancel path makes, so both exits end alike.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

final class DeleteDialogDismissListener implements DialogInterface.OnClickListener {
    
    final MatchRunningActivity activity;
    
    DeleteDialogDismissListener(MatchRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.clearDialog();
    }

}
