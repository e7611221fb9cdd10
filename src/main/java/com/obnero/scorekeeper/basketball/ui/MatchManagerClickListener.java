/*
 * Opens the match management screen when the home screen's match button is tapped, using a fade
 * transition; unlike the add-match button, it logs no analytics event.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.manage.MatchManagerActivity;

final class MatchManagerClickListener implements
        android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    MatchManagerClickListener(
            BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {
        // Uses activityContext, which is only set once the home screen's onCreate has run.
        Intent intent = new Intent(activity.activityContext,
                MatchManagerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
