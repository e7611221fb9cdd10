/*
 * Saves the important event vibrate switch state under "improtant_event_vibrate", the exact key
 * the settings screen reads, defaulting to true, to set that switch.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class VibrateSwitchListener implements OnChangedListener {
    final MoreSettingAcitivity activity;

    VibrateSwitchListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onChanged(boolean checked) {
        PrefUtils.putBoolean(activity.context, "improtant_event_vibrate", checked);
    }
}
