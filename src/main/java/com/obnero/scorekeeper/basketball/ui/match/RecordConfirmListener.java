/*
 * Saves the record-confirm switch under record_confirm and then calls the panel's
 * loadConfirmSetting, so that call runs after the stored value has changed.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class RecordConfirmListener implements OnChangedListener {
    
    final MatchRunningActivity activity;
    
    RecordConfirmListener(MatchRunningActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(boolean isChecked) {
        PrefUtils.putBoolean(activity.context, "record_confirm", isChecked);
        activity.panel.loadConfirmSetting();
    }

}
