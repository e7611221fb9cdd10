/*
 * Opens the add-player screen for the team shown in TeamProfileActivity through an implicit intent
 * action, passing the team id, with a fade transition and an add_player analytics event.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class AddPlayerClickListener implements View.OnClickListener
{
	TeamProfileActivity activity;
	
	AddPlayerClickListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setAction("com.obnero.scorekeeper.basketball.action.ADD_PLAYER");
		intent.putExtra("teamId", this.activity.team.id);
		// Request code 110 comes back with the result and marks it as an add-player return.
		this.activity.startActivityForResult(intent, 110);
		this.activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        MobclickAgent.onEvent(this.activity.activityContext, "add_player");
	}
}
