/*
 * Tapping the story image slides the cover flipper forward with push-up animations, schedules
 * message 0 so that FlipperHandler flips it back after 18 seconds, and logs a cover_story
 * analytics event.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnero.scorekeeper.basketball.R;
import com.umeng.analytics.MobclickAgent;

final class CoverNextClickListener implements android.view.View.OnClickListener {
    final BasketBallScoreKeeperActivity activity;

    CoverNextClickListener(BasketBallScoreKeeperActivity scoreKeeperActivity) {
        activity = scoreKeeperActivity;
    }

    @Override
    public final void onClick(View view) {

        // The animations are set on every tap, before showNext, so this forward flip always uses
        // the push-up pair.
        activity.coverFlipper.setInAnimation(AnimationUtils.loadAnimation(
                activity.context, R.anim.push_up_in));
        activity.coverFlipper.setOutAnimation(AnimationUtils.loadAnimation(
                activity.context, R.anim.push_up_out));
        activity.coverFlipper.showNext();
        // 18000 ms; repeated taps queue several delayed messages, each causing one flip back,
        // until a cover-layer tap removes them all.
        activity.handler.sendEmptyMessageDelayed(0, 18000L);
        MobclickAgent.onEvent(activity.activityContext, "cover_story");
    }
}
