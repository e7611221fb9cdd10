/*
 * Back button of the in-match player chooser: a click only calls finish() on that activity, so
 * nothing picked there is applied through this path.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

final class ChoosePlayerBackListener implements View.OnClickListener {
    final MatchRunningChoosePlayerActivity activity;

    ChoosePlayerBackListener(MatchRunningChoosePlayerActivity chooseActivity) {
        activity = chooseActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
