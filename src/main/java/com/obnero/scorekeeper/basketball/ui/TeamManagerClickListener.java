/*
 * Opens the team management screen when the home screen's team button is tapped, with a fade
 * transition. The intent is built from the context field inherited from the base activity.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.team.TeamManagerActivity;

final class TeamManagerClickListener implements android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    TeamManagerClickListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity.context, TeamManagerActivity.class);
        activity.startActivity(i);
        // Must follow startActivity for the fade to apply to this launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
