/*
 * On click, opens MatchDetailActivity for the activity's historyMatch with a fade transition.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 点击查看详细界面
 *
 */
final class OpenDetailClickListener implements View.OnClickListener {

    final MatchHistoryActivity activity;

    public final void onClick(View view) {
        Intent intent = new Intent(activity.context,
                MatchDetailActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the key "historyMatch" as a Serializable extra.
        bundle.putSerializable("historyMatch", activity.historyMatch);
        intent.putExtras(bundle);
        activity.context.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    OpenDetailClickListener(MatchHistoryActivity activity) {
        super();
        this.activity = activity;
    }
}
