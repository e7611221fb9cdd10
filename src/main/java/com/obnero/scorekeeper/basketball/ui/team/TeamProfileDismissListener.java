/*
 * Dismisses the clicked dialog for TeamProfileActivity; the stored activity is not used by the
 * click.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

final class TeamProfileDismissListener implements DialogInterface.OnClickListener
{
	TeamProfileActivity activity;
	
	TeamProfileDismissListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
