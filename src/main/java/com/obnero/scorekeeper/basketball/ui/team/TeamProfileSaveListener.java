/*
 * Drives the profile screen's states from one save button: add saves and moves to continue,
 * continue returns to add, view enters edit, and edit saves and returns to view.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class TeamProfileSaveListener implements View.OnClickListener
{
	TeamProfileActivity activity;
	
	TeamProfileSaveListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View view)
	{
		if (this.activity.state == TeamProfileState.AddNewTeamState)
		{
			//保存球队，进入继续添加状态。
			if (this.activity.insertNewTeam())
			{
				MobclickAgent.onEvent(this.activity.activityContext, "save_team");
				
				this.activity.enterContinueState();
			}
		}
		else if (this.activity.state == TeamProfileState.ContinueAddTeamState)
		{
			MobclickAgent.onEvent(this.activity.activityContext, "save_team");
			
			this.activity.enterAddState();
		}
		else if (this.activity.state == TeamProfileState.ViewTeamState)
		{
			this.activity.enterEditState();
		}
		else if (this.activity.state == TeamProfileState.EditTeamState)
		{
			// A false return from updateTeamInfo likewise keeps EditTeamState.
			if (this.activity.updateTeamInfo())
			{
				this.activity.enterViewState();
			}
		}
	}
}
