/*
 * Saves the shake-to-delete switch under shake_to_delete_record and copies it into the activity's
 * shakeToDelete field, so shake handling uses the new value without rereading preferences.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class ShakeDeleteSwitchListener implements OnChangedListener {
    
    final MatchRunningActivity activity;
    
    ShakeDeleteSwitchListener(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(boolean isChecked) {
        PrefUtils.putBoolean(activity.context, "shake_to_delete_record", isChecked);
        activity.shakeToDelete = isChecked;
    }

}
