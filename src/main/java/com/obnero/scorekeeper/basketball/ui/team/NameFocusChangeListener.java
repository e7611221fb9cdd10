/*
 * Shows the cursor in the team name field only while that field has focus, reading the field's own
 * focus instead of the hasFocus argument.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;

final class NameFocusChangeListener implements View.OnFocusChangeListener
{
	TeamProfileActivity activity;
	
	NameFocusChangeListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (this.activity.nameEditText.hasFocus())
		{
			this.activity.nameEditText.setCursorVisible(true);
		}
		else
		{
			this.activity.nameEditText.setCursorVisible(false);
		}
	}
}
