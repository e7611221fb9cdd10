/*
 * Runs once the splash delay ends and picks the next screen. If the show_product_concept
 * preference is true, which is its default, it starts whichever activity handles the WHAT_NEW
 * action; otherwise it opens the home screen directly. Either way the splash activity then
 * finishes, so pressing back will not return to it.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.content.Intent;

import com.obnero.util.PrefUtils;

final class LaunchDelayRunnable implements Runnable {
    final LauncherActivity activity;

    LaunchDelayRunnable(LauncherActivity launcherActivity) {
        activity = launcherActivity;
    }

    @Override
    public final void run() {
        if (PrefUtils.getBoolean(activity.context, "show_product_concept",
                true)) {
            Intent introJumpIntent = new Intent();
            introJumpIntent
                    .setAction("com.obnero.scorekeeper.basketball.action.WHAT_NEW");
            activity.context.startActivity(introJumpIntent);
            activity.overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent jumpIntent = new Intent(activity.context,
                    BasketBallScoreKeeperActivity.class);
            activity.context.startActivity(jumpIntent);
            activity.overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        activity.finish();
    }
}
