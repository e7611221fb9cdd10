/*
 * Deletes the team at the manager's selectedPosition: the database work runs in doInBackground
 * inside one transaction, then onPostExecute drops the entry from teamList and refreshes the
 * screen.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.database.Cursor;
import android.os.AsyncTask;

import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;

final class DeleteTeamTask extends AsyncTask<Object, Object, Object>
{
	DeleteTeamConfirmListener owner;
	
	DeleteTeamTask(DeleteTeamConfirmListener owner)
	{
		this.owner = owner;
	}
	
	protected Object doInBackground(Object... unused) 
    {          
        Team team = (Team)this.owner.activity.teamList.get(this.owner.activity.selectedPosition);
	    
	    // When the database is closed the database work is skipped, yet onPostExecute still
	    // removes the list entry.
	    if(this.owner.activity.database.isOpen())
	    {
	    	this.owner.activity.database.beginTransaction(); 
			try
			{ 
				if (team != null)
				{
					Cursor cursor = Player.queryWithTeam(this.owner.activity.database, team.id);
					// Runs the unassign once per player row; the cursor only counts the rows.
					while(cursor.moveToNext())
					{
						Player.unassignTeam(this.owner.activity.database, team.id);
					}
					cursor.close();
					Team.deleteById(this.owner.activity.database, team.id);
				}
				
				// Marking success before endTransaction commits the unassigns and the delete
				// together; an exception skips this line, so endTransaction rolls all of them
				// back.
				this.owner.activity.database.setTransactionSuccessful();
			} 
			finally
			{
				this.owner.activity.database.endTransaction();
			}
	    }
	    
	     
        return null; 
    } 
     
    /**
     * onPostExecute runs on the UI thread, after doInBackground returns, which is where teamList
     * and the list view are changed.
     */
    protected void onPostExecute(Object unused) 
    { 
        super.onPostExecute(unused); 
           
        //从本地记录集合中移除所选记录
        this.owner.activity.teamList.remove(this.owner.activity.selectedPosition);
        
        this.owner.activity.refreshTeamList();
    }
}
