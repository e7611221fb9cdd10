/*
 * Saves the screen always on switch state under "screen_always_on", the key the settings screen
 * reads, defaulting to true, to set that switch.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class ScreenAlwaysOnListener implements OnChangedListener {
    final MoreSettingAcitivity activity;

    ScreenAlwaysOnListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onChanged(boolean checked) {
        PrefUtils.putBoolean(activity.context, "screen_always_on", checked);
    }
}
