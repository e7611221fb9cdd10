/*
 * Finishes TeamManagerActivity on click, with no result set and no transition override.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	TeamManagerActivity activity;
	
	FinishClickListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.finish();
	}
}
