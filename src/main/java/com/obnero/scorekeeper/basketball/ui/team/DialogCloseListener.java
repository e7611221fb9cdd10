/*
 * Closes the team picker's database when the dialog's close button is pressed; the isOpen check
 * makes a repeated close harmless.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener
{
	TeamPickerDialog picker;
	
	DialogCloseListener(TeamPickerDialog picker)
	{
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(this.picker.database.isOpen())
			this.picker.database.close();
	}
}
