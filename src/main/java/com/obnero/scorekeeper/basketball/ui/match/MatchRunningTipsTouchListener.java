package com.obnero.scorekeeper.basketball.ui.match;

import android.view.MotionEvent;
import android.view.View;

import com.obnero.util.PrefUtils;

final class MatchRunningTipsTouchListener implements android.view.View.OnTouchListener {
    final MatchRunningActivity activity;

    MatchRunningTipsTouchListener(MatchRunningActivity matchActivity) {
        activity = matchActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Storing show_tips as false keeps the tips from showing again; returning
        // true consumes the touch.
        activity.tipsIcon.setVisibility(View.GONE);
        PrefUtils.putBoolean(activity.context, "show_tips", false);
        // Redrawn with tips off, a match that is not running shows its panel message instead.
        activity.refreshViews();
        return true;
    }
}
