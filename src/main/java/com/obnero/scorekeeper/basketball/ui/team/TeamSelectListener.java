package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.Team;

import java.util.List;

/// <summary>
    /// 选择球队后端监听器
    /// </summary>
final class TeamSelectListener implements DialogInterface.OnClickListener
{
	private final int teamCount;
	
	private final List teams;
	
	TeamPickerDialog picker;
	
	TeamSelectListener(TeamPickerDialog picker,int teamCount,List teams)
	{
		this.picker = picker;
		this.teamCount = teamCount;
		this.teams = teams;
	}
    
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
        Team team = null;
        boolean isAddNew = false;
        
        // Indices below teamCount map to teams, and any index at or past it counts as the add-new
        // entry with a null team.
        if(which < this.teamCount)
        {
            team = (Team)this.teams.get(which);
            isAddNew = false;
        }
        else
        {
            isAddNew = true;
        }
        
        // The callbacks run before the database is closed, so they may still use it.
        if(this.picker.teamSelectListener != null)
        	this.picker.teamSelectListener.onSelected(team, isAddNew);
        
        if(this.picker.refreshCallback != null)
        	this.picker.refreshCallback.onRefresh();
        
        // Every exit path from the picker closes the database once it is done.
        if(this.picker.database.isOpen())
        	this.picker.database.close();
	}
}
