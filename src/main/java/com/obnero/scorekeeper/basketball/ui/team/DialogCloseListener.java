package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

/**
 * Handles the picker's close button; it only closes the database and invokes no callback.
 */
final class DialogCloseListener implements DialogInterface.OnClickListener
{
	TeamPickerDialog activity;
	
	DialogCloseListener(TeamPickerDialog activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(this.activity.teamSelectListener != null)
		{
			TeamSelectCallback callback = this.activity.teamSelectListener;
		}
		
		// The isOpen check keeps the close from running twice when several listeners fire.
		if(this.activity.database.isOpen())
			this.activity.database.close();
	}
}
