/*
 * Delegates the click entirely to TeamProfileActivity.finishWithResult, with no state check, so it
 * behaves the same in every profile state.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;

final class TeamProfileActionListener implements View.OnClickListener
{
	TeamProfileActivity activity;
	
	TeamProfileActionListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.finishWithResult();
	}
}
