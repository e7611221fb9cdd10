/*
 * Closes the about screen when its close button is tapped by finishing the activity passed to the
 * constructor.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.view.View;

final class AboutFinishListener implements View.OnClickListener {
    final MoreAboutAcitivity activity;

    AboutFinishListener(MoreAboutAcitivity about) {
        activity = about;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
