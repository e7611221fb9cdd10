/*
 * When its row is tapped, opens the record-mode selection screen with a fade transition; the cast
 * requires layout.context to be the ready activity.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Intent;
import android.view.View;

final class RecordModeRowClickListener implements View.OnClickListener {
    
    final MatchChooseTeamLayout layout;
    
    RecordModeRowClickListener(MatchChooseTeamLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(layout.context, MatchSelectRecordModeAcitivity.class);
        layout.context.startActivity(intent);
        ((MatchReadyAcitivity) layout.context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
