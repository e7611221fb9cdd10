/*
 * Dismisses the clicked dialog for TeamManagerActivity; the stored activity is not used by the
 * click.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

final class TeamManagerDismissListener implements DialogInterface.OnClickListener
{
	TeamManagerActivity activity;
	
	TeamManagerDismissListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
