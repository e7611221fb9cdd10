package com.obnero.scorekeeper.basketball.ui.match;

import android.widget.Toast;

import com.obnero.betteros.sensor.ShakeCallback;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.umeng.analytics.MobclickAgent;

/**
 * A shake removes the newest record, but only when the setting is on, no delete dialog is open, the
 * match state is 2 and the action panel is closed.
 */
final class ShakeListener implements ShakeCallback {
    
    final MatchRunningActivity activity;
    
    ShakeListener(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onShake() {
        if (activity.shakeToDelete && activity.panel != null && activity.panel.records != null && !activity.dialogShowing && activity.runningMatch != null && activity.runningMatch.status == 2 && !activity.panel.isPaused()) {
            // Takes the first record as the newest; an empty list throws here.
            RunningRecord data = (RunningRecord) activity.panel.records.get(0);
            // A record of type 3 cannot be deleted, so the user gets a toast instead.
            if (data.isRecordType != 3) {
                activity.confirmDelete(data, 0);
            } else {
                Toast.makeText(activity.context, R.string.match_no_record_to_delete, Toast.LENGTH_SHORT).show();
            }
            MobclickAgent.onEvent(activity.context, "shake_to_del");
        }
    }

}
