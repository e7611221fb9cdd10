/*
 * Opens the match-setup screen when the home screen's add-match button is tapped, replacing the
 * default transition with a system fade, and logs an add_match analytics event.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.match.MatchReadyAcitivity;
import com.umeng.analytics.MobclickAgent;

final class AddMatchClickListener implements android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    AddMatchClickListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {
        // Uses activityContext, which is only set once the home screen's onCreate has run.
        Intent intent = new Intent(activity.activityContext,MatchReadyAcitivity.class);
        activity.startActivity(intent);
        // Must come right after startActivity so the fade applies to this launch.
        activity.overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out);
        MobclickAgent.onEvent(activity.activityContext, "add_match");
    }
}
