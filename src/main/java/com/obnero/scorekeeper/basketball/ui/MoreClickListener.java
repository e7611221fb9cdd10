/*
 * Opens the more screen when the home screen's more button is tapped, with the same fade-in and
 * fade-out transition as the other navigation buttons.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.more.MoreActivity;

final class MoreClickListener implements android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    MoreClickListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.activityContext, MoreActivity.class);
        activity.startActivity(intent);
        // Must follow startActivity for the custom transition to apply to this launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
