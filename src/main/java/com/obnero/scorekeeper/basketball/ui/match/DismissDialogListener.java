/*
 * Handles a button on a running-screen dialog by only closing it, without the clearDialog call
 * that the delete dialog handlers make.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    
    final MatchRunningActivity activity;
    
    DismissDialogListener(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
