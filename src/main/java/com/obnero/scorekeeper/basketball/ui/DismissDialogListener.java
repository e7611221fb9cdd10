/*
 * Negative-button handler for the home screen's exit dialog; dismissing it leaves the app running
 * and the home screen in place.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    DismissDialogListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
