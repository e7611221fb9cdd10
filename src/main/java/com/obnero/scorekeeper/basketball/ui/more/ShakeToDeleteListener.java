/*
 * Saves the shake to delete switch state under "shake_to_delete_record", the key the settings
 * screen reads, defaulting to true, to set that switch.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class ShakeToDeleteListener implements OnChangedListener {
    final MoreSettingAcitivity activity;

    ShakeToDeleteListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onChanged(boolean checked) {
        PrefUtils.putBoolean(activity.context, "shake_to_delete_record", checked);
    }
}
