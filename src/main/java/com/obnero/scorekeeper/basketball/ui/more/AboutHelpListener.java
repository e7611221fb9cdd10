/*
 * Opens the help screen from the about screen by firing an implicit intent with the HELP action,
 * fading between screens and logging a "more_welcome" analytics event.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class AboutHelpListener implements View.OnClickListener {
    final MoreAboutAcitivity activity;

    AboutHelpListener(MoreAboutAcitivity about) {
        activity = about;
    }

    @Override
    public final void onClick(View view) {
        Intent helpIntent = new Intent();
        // The welcome screen compares its launch action with this exact string, so the two must
        // stay identical.
        helpIntent.setAction("com.obnero.scorekeeper.basketball.action.HELP");
        activity.startActivity(helpIntent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        MobclickAgent.onEvent(activity.activityContext, "more_welcome");
    }
}
