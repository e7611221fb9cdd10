/*
 * Handles a pick from the team picker for whichever side pickingSideLayout points at. A null team
 * means no team was picked, and in that case only the add row opens the add-team screen. A real
 * team already held by the other side is refused with a toast. Otherwise the team fills this
 * side's field, logo and name and hides the badge, and once both sides are set the layout is told
 * the match is ready.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Team;
import com.obnero.scorekeeper.basketball.ui.team.TeamSelectCallback;
import com.obnero.util.ResourceUtils;
import com.obnero.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

final class TeamMatchListener implements TeamSelectCallback {
    
    final MatchChooseTeamLayout layout;
    
    TeamMatchListener(MatchChooseTeamLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public final void onSelected(Team team, boolean isAddButtonRow) {
        // 如果是ADD Team， 则去到新建球队的UI
        if (team == null) {
            if (isAddButtonRow) {
                Intent intent = new Intent();
                intent.setAction("com.obnero.scorekeeper.basketball.action.ADD_TEAM");
                layout.context.startActivity(intent);
                MobclickAgent.onEvent(layout.context, "add_team");
            }
            return;
        }
        
        // Sides are told apart by view id, so the home and away layouts need distinct ids; any
        // side that is not home is treated as away.
        if (layout.pickingSideLayout.getId() == layout.homeTeamLayout.getId()) {
            // Teams are compared by id, so one team cannot be both home and away, though picking
            // it again for the same side just refreshes that side.
            if (layout.awayTeam != null && team.id == layout.awayTeam.id) {
                ToastUtils.show(layout.context, ResourceUtils.getString(layout.context, R.string.toast_team_selected, team.teamName));
                return;
            }
            layout.homeTeam = team;
            DisplayHelper.setEmblemImage(layout.homeLogo, team.teamLogo);
            layout.homeBadge.setVisibility(View.GONE);
            layout.homeName.setText(team.teamName);
            layout.selectHomeTeam(team);
        } else {// 如果是选择客队
            if (layout.homeTeam != null && team.id == layout.homeTeam.id) {
                ToastUtils.show(layout.context, ResourceUtils.getString(layout.context, R.string.toast_team_selected, team.teamName));
                return;
            }
            layout.awayTeam = team;
            DisplayHelper.setEmblemImage(layout.awayLogo, team.teamLogo);
            layout.awayBadge.setVisibility(View.GONE);
            layout.awayName.setText(team.teamName);
            layout.selectAwayTeam(team);
        }

        if (layout.hasTwoTeams()) {
            layout.notifyMatchReady();
        }
    }

}
