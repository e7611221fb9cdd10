/*
 * Stores the long-pressed row in selectedPosition, which DeleteTeamTask later reads, then opens
 * the context menu; returning true stops a normal click from following.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;
import android.widget.AdapterView;

final class TeamItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	TeamManagerActivity activity;
	
	TeamItemLongClickListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent,View view,int position,long id)
	{
		this.activity.selectedPosition = position;
		this.activity.listView.showContextMenu();
		
		return true;
	}
}
