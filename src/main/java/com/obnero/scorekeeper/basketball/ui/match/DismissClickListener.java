/*
 * Handles a button on a ready-screen dialog by only closing that dialog; onClick never uses the
 * held activity.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    
    final MatchReadyAcitivity activity;
    
    DismissClickListener(MatchReadyAcitivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
