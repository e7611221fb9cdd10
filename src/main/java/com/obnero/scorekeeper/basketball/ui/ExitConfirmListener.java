/*
 * Positive-button handler for the exit dialog: it broadcasts the exitAction defined by the base
 * activity and then finishes the home screen itself.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.obnero.scorekeeper.basketball.BasketballBaseActivity;

final class ExitConfirmListener implements
        android.content.DialogInterface.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    ExitConfirmListener(
            BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // An intent carrying only the action, so every receiver registered for that action string
        // gets it.
        Intent intent = new Intent(BasketballBaseActivity.exitAction);
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
