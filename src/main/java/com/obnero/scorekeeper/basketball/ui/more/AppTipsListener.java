/*
 * Saves the app tips switch state under "app_tips", the same key the settings screen reads,
 * defaulting to true, to set the switch.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import com.obnero.util.PrefUtils;
import com.obnero.widget.slipbutton.OnChangedListener;

final class AppTipsListener implements OnChangedListener {
    final MoreSettingAcitivity activity;

    AppTipsListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onChanged(boolean checked) {
        PrefUtils.putBoolean(activity.context, "app_tips", checked);
    }
}
