/*
 * Opens the player management screen when the home screen's player button is tapped, with a fade
 * transition. The intent uses the context field inherited from the base activity rather than
 * activityContext.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.player.PlayerManagerActivity;

final class PlayerManagerClickListener implements android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    PlayerManagerClickListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent playerIntent = new Intent(activity.context,PlayerManagerActivity.class);
        activity.startActivity(playerIntent);
        // Must follow startActivity for the fade to apply to this launch.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
