package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

/**
 * Back or outside-tap cancel closes the picker's database like the other exits do.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	TeamPickerDialog activity;
	
	DialogCancelListener(TeamPickerDialog activity)
	{
		this.activity = activity;
	}
	@Override
	public void onCancel(DialogInterface dialog)
	{
		if(this.activity.database.isOpen())
			this.activity.database.close();
	}
}
