/*
 * On dialog confirmation, hands team deletion to DeleteTeamTask, which reaches the activity
 * through this listener's field.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

final class DeleteTeamConfirmListener implements DialogInterface.OnClickListener
{
	TeamManagerActivity activity;
	
	DeleteTeamConfirmListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog,int id)
	{
		new DeleteTeamTask(this).execute();
	}
}
