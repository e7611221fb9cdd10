/*
 * Saves the auto match place switch state under "auto_get_match_place", the key the settings
 * screen reads, defaulting to true, to set that switch.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class AutoGetMatchPlaceListener implements OnChangedListener {
    final MoreSettingAcitivity activity;

    AutoGetMatchPlaceListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onChanged(boolean checked) {
        PrefUtils.putBoolean(activity.context, "auto_get_match_place", checked);
    }
}
