/*
 * Receives the asynchronous team query result for TeamManagerActivity, rebuilds teamList from the
 * cursor, sets the footer background by whether any teams exist, and installs a fresh
 * TeamListAdapter over the new list.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Team;

import java.util.ArrayList;

final class TeamQueryHandler extends AsyncQueryHandler
{
	TeamManagerActivity activity;
	
	public TeamQueryHandler(TeamManagerActivity activity,ContentResolver resolver) {
        super(resolver);
        this.activity = activity;
    }      
      
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) 
    {          
    	//执行查询球队动作成功后，更新球队列表。
    	if (cookie.equals("GET_ALL_TEAM"))
    	{
	    	if(cursor != null)
	    	{
	    		// A new list replaces the old one, so anything still holding the earlier teamList,
	    		// such as a previous adapter, keeps the stale rows.
	    		this.activity.teamList = new ArrayList<Team>();
	    		
	    		//检索数据库记录，放入当前球队列表中。
	    		while(cursor.moveToNext()) 
	    		{
	    			Team team = new Team(cursor);
	    			this.activity.teamList.add(team);
	    		}
	    		// The cursor is closed here, after all rows are copied into Team objects.
	    		cursor.close();
	    		
	    		if(this.activity.teamList == null || this.activity.teamList.size() == 0)
		        {
		    		this.activity.footerView.setBackgroundResource(R.drawable.listnothing);
		        }
		        else
		        {
		    		this.activity.footerView.setBackgroundResource(R.drawable.listfooter);
		        }
	    		
	    		//显示球队列表
	    		this.activity.adapter = new TeamListAdapter(this.activity,this.activity.context, this.activity.teamList);  
	    		this.activity.listView.setAdapter(this.activity.adapter);
	    	}
    	}  
    	super.onQueryComplete(token, cookie, cursor);
    }
}
