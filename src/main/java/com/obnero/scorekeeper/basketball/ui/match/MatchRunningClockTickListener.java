package com.obnero.scorekeeper.basketball.ui.match;

import android.widget.Chronometer;

import com.obnero.scorekeeper.basketball.common.DisplayHelper;

final class MatchRunningClockTickListener implements android.widget.Chronometer.OnChronometerTickListener {
    final MatchRunningActivity activity;

    MatchRunningClockTickListener(MatchRunningActivity matchActivity) {
        activity = matchActivity;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        // Counts down one second per chronometer tick. At zero or below, the value is clamped to
        // 0, the period ends and the match is saved; for example, 1 goes to 0 and ends the period.
        activity.match.remainingSeconds = -1 + activity.match.remainingSeconds;
        activity.clockText.setText(DisplayHelper.formatDuration(activity.match.remainingSeconds));
        if (activity.match.remainingSeconds <= 0) {
            activity.match.remainingSeconds = 0;
            activity.onPeriodEnd();
            activity.saveMatch();
        }
    }
}
