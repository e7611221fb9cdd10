/*
 * Finishes the More screen when its back button is tapped, returning to the screen below it.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.view.View;

final class MoreFinishListener implements View.OnClickListener {
    final MoreActivity activity;

    MoreFinishListener(MoreActivity more) {
        activity = more;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
