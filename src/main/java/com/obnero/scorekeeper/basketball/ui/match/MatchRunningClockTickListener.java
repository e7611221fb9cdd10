package com.obnero.scorekeeper.basketball.ui.match;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

final class MatchRunningClockTickListener implements android.widget.Chronometer.OnChronometerTickListener {
    final MatchRunningActivity activity;

    MatchRunningClockTickListener(MatchRunningActivity matchActivity) {
        activity = matchActivity;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        // The activity sets the base whenever the clock starts, and starting ticks at once: only
        // the ticks of each whole second after the start count.
        if (SystemClock.elapsedRealtime() - chronometer.getBase() < 1000) {
            return;
        }
        // Counts down one second per chronometer tick. At zero or below, the value is clamped to
        // 0, the period ends and the match is saved; for example, 1 goes to 0 and ends the period.
        activity.runningMatch.remainingTime--;
        activity.remainingTimeText.setText(DisplayHelper.formatDuration(activity.runningMatch.remainingTime));
        if (activity.runningMatch.remainingTime <= 0) {
            activity.runningMatch.remainingTime = 0;
            activity.endPeriod();
            RunningMatch.save(activity.resolver, activity.runningMatch);
        }
    }
}
