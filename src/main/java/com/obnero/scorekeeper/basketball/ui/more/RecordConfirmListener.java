/*
 * Saves the record confirmation switch state under "record_confirm", the key the settings screen
 * reads, defaulting to false, to set that switch.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class RecordConfirmListener implements OnChangedListener {
    final MoreSettingAcitivity activity;

    RecordConfirmListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onChanged(boolean checked) {
        PrefUtils.putBoolean(activity.context, "record_confirm", checked);
    }
}
