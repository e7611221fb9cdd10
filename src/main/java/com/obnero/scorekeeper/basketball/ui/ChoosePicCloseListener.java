/*
 * Close-button handler for the picture chooser; finishing without setResult leaves the caller with
 * the default canceled result and no data.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.view.View;

final class ChoosePicCloseListener implements android.view.View.OnClickListener {
    final ChoosePicAcitivity activity;

    ChoosePicCloseListener(ChoosePicAcitivity choosePicActivity) {
        activity = choosePicActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
