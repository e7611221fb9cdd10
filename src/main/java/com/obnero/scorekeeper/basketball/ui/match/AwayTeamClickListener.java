package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

/**
 * Makes away the side that the next team pick fills, then opens the team picker.
 */
final class AwayTeamClickListener implements View.OnClickListener {
    
    final MatchChooseTeamLayout layout;
    
    AwayTeamClickListener(MatchChooseTeamLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        layout.pickingSideLayout = layout.awayTeamLayout;
        layout.showTeamPicker();
    }

}
