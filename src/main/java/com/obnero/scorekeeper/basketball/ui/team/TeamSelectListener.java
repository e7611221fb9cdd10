package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.Team;

import java.util.List;

/// <summary>
    /// 选择球队后端监听器
    /// </summary>
final class TeamSelectListener implements DialogInterface.OnClickListener
{
	private final int position;
	
	private final List teams;
	
	TeamPickerDialog activity;
	
	TeamSelectListener(TeamPickerDialog activity,int position,List teams)
	{
		this.activity = activity;
		this.position = position;
		this.teams = teams;
	}
    
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
        Team team = null;
        boolean isAddNew = false;
        
        // Indices below position map to teams, and any index at or past it counts as the add-new
        // entry with a null team.
        if(which < this.position)
        {
            team = (Team)this.teams.get(which);
            isAddNew = false;
        }
        else
        {
            isAddNew = true;
        }
        
        // The callbacks run before the database is closed, so they may still use it.
        if(this.activity.teamSelectListener != null)
        	this.activity.teamSelectListener.onSelected(team, isAddNew);
        
        if(this.activity.dialogCallback != null)
        	this.activity.dialogCallback.onRefresh();
        
        // Every exit path from the picker closes the database once it is done.
        if(this.activity.database.isOpen())
        	this.activity.database.close();
	}
}
