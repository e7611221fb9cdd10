/*
 * Performs the home screen's cover flips on this handler's thread. Message 0 flips the cover back,
 * and message 1 first removes any pending message 0 and then flips back, so a manual hide is not
 * followed by a second, delayed flip.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.os.Handler;
import android.os.Message;

final class FlipperHandler extends Handler {
    final BasketBallScoreKeeperActivity activity;

    FlipperHandler(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void dispatchMessage(Message message) {
        // The base dispatch still runs first, so posted Runnables and handleMessage are not
        // bypassed.
        super.dispatchMessage(message);
        switch (message.what) {
        // Unknown message codes are ignored.
        default:
            return;
        case 0:
            activity.coverFlipper.showPrevious();
            return;
        case 1:
            activity.handler.removeMessages(0);
            activity.coverFlipper.showPrevious();
            return;
        }
    }
}
