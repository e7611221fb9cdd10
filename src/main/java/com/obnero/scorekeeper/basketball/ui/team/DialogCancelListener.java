/*
 * Closes the team picker's database when its dialog is cancelled, so leaving without a choice also
 * releases it.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	TeamPickerDialog picker;
	
	DialogCancelListener(TeamPickerDialog picker)
	{
		this.picker = picker;
	}
	@Override
	public void onCancel(DialogInterface dialog)
	{
		if(this.picker.database.isOpen())
			this.picker.database.close();
	}
}
