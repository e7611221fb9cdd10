/*
 * Opens the add-team screen through an implicit intent action, with a fade transition, and logs an
 * add_team analytics event.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class AddTeamClickListener implements View.OnClickListener
{
	TeamManagerActivity activity;
	
	AddTeamClickListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setAction("com.obnero.scorekeeper.basketball.action.ADD_TEAM");
		// Request code 100 marks the returned result as coming from the add-team screen.
		this.activity.startActivityForResult(intent, 100);
		this.activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        MobclickAgent.onEvent(this.activity.activityContext, "add_team");
	}
}
