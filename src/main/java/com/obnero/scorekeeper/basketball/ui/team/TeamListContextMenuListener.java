/*
 * Builds the team row's long-press menu with item id 0 for edit and 1 for delete, both in group 0;
 * those ids are what a menu selection handler receives to tell the two apart.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.ContextMenu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class TeamListContextMenuListener implements View.OnCreateContextMenuListener
{
	TeamManagerActivity activity;
	
	TeamListContextMenuListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu,View v,ContextMenu.ContextMenuInfo menuInfo)
	{
		menu.setHeaderTitle(R.string.menu_action_title);
	    menu.add(0, 0, 0, R.string.menu_action_edit);
	    menu.add(0, 1, 0, R.string.menu_action_delete);
	
	}
}
