/*
 * Records the long-pressed row in selectedPosition before opening the context menu, so the delete
 * confirmation knows which player; returning true consumes the press.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;
import android.widget.AdapterView;

final class PlayerItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	TeamProfileActivity activity;
	
	PlayerItemLongClickListener(TeamProfileActivity activity)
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
