/*
 * On click, disables loadMoreButton and starts a LoadEventsTask for the event layout.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;

/**
 * 点击加载赛况数据
 */
final class ReloadClickListener implements View.OnClickListener {

    final MatchHistoryEventLayout layout;

    public final void onClick(View view) {
        // Disabled first so taps cannot start a second load until the button is enabled again.
        layout.loadMoreButton.setEnabled(false);
        new LoadEventsTask(layout).execute();
    }

    ReloadClickListener(MatchHistoryEventLayout layout) {
        super();
        this.layout = layout;
    }
}
