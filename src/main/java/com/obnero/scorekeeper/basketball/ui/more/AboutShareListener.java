/*
 * Opens the share panel from the about screen, first setting the share text from a string resource
 * on the about activity's share service.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class AboutShareListener
        implements View.OnClickListener {
    final MoreAboutAcitivity activity;

    AboutShareListener(MoreAboutAcitivity about) {
        activity = about;
    }

    @Override
    public final void onClick(View view) {
        activity.shareService.setShareContent(activity.activityContext.getString(R.string.share_to_weixin_friend_content));
        activity.shareService.openShare(activity, false);
    }
}
