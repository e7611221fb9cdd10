package com.obnero.scorekeeper.basketball.ui.match;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnSwitchListener;

/**
 * Stores the shake-to-delete setting and applies it to the activity at once.
 */
final class ShakeDeleteSwitchListener implements OnSwitchListener {
    
    final MatchRunningActivity activity;
    
    ShakeDeleteSwitchListener(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSwitch(boolean isChecked) {
        PrefUtils.putBoolean(activity.context, "shake_to_delete_record", isChecked);
        activity.shakeToDelete = isChecked;
    }

}
