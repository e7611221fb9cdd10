/*
 * Tapping the cover layer sends message 1 to the home screen's FlipperHandler, which drops any
 * pending automatic flip-back and flips the cover back immediately.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.view.View;

final class CoverHideClickListener implements android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    CoverHideClickListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.handler.sendEmptyMessage(1);
    }
}
