package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

/**
 * Makes home the side that the next team pick fills, then opens the team picker.
 */
final class HomeTeamClickListener implements View.OnClickListener {
    
    final MatchChooseTeamLayout layout;
    
    HomeTeamClickListener(MatchChooseTeamLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public final void onClick(View v) {
        layout.pickingSideLayout = layout.homeTeamLayout;
        layout.showTeamPicker();
    }

}
