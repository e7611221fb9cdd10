/*
 * Finishes the ready activity whichever dialog button was pressed, since the button index is
 * ignored.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    
    final MatchReadyAcitivity activity;
    
    FinishClickListener(MatchReadyAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
