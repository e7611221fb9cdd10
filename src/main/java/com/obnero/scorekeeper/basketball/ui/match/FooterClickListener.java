/*
 * When the footer row is tapped, opens the add-player screen through an action intent carrying the
 * list's teamId, and logs an add_player event.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class FooterClickListener implements View.OnClickListener {
    
    final MatchChoosePlayerLayout layout;
    
    FooterClickListener(MatchChoosePlayerLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("com.obnero.scorekeeper.basketball.action.ADD_PLAYER");
        intent.putExtra("teamId", layout.teamId);
        ((MatchReadyAcitivity) layout.context).startActivityForResult(intent, 110);
        MobclickAgent.onEvent(layout.context, "add_player");
    }

}
