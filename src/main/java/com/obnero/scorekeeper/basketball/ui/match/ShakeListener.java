package com.obnero.scorekeeper.basketball.ui.match;

import android.widget.Toast;

import com.obnero.betteros.sensor.ShakeCallback;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.HistoryRecordData;
import com.umeng.analytics.MobclickAgent;

/**
 * A shake removes the newest record, but only when the setting is on, the screen is unlocked, the
 * match state is 2 and the action panel is closed.
 */
final class ShakeListener implements ShakeCallback {
    
    final MatchRunningActivity activity;
    
    ShakeListener(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onShake() {
        if (activity.shakeToDelete && activity.recordPanel != null && activity.recordPanel.records != null && !activity.locked && activity.match != null && activity.match.state == 2 && !activity.actionPanel.isShowing()) {
            // Takes the first record as the newest; an empty list throws here.
            HistoryRecordData data = (HistoryRecordData) activity.recordPanel.records.get(0);
            // A record of type 3 cannot be deleted, so the user gets a toast instead.
            if (data.recordType != 3) {
                activity.deleteRecord(data);
            } else {
                Toast.makeText(activity.context, R.string.match_no_record_to_delete, Toast.LENGTH_SHORT).show();
            }
            MobclickAgent.onEvent(activity.context, "shake_to_del");
        }
    }

}
