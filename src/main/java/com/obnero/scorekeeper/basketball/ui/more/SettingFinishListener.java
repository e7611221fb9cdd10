/*
 * Closes the settings screen when its back button is tapped; the switches have already saved each
 * change as it happened.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.view.View;

final class SettingFinishListener implements View.OnClickListener {
    final MoreSettingAcitivity activity;

    SettingFinishListener(MoreSettingAcitivity setting) {
        activity = setting;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
