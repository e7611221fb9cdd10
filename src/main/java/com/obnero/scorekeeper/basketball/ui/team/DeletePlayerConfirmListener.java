/*
 * On dialog confirmation, deletes the player at the activity's selectedPosition, which the
 * long-click handler sets before the context menu opens.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.DialogInterface;

import com.obnero.scorekeeper.basketball.player.Player;

final class DeletePlayerConfirmListener implements DialogInterface.OnClickListener
{
	TeamProfileActivity activity;
	
	DeletePlayerConfirmListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog,int id)
	{
		Player player = (Player)this.activity.playerList.get(this.activity.selectedPosition);
	    
	    if(player != null)
		{
			// The database row goes first; the list entry is removed either way, even when it
			// holds null.
			Player.deleteById(this.activity.database, player.playerId);
		}
	    
	    //从本地记录集合中移除所选记录
	    this.activity.playerList.remove(this.activity.selectedPosition);
	  
	    this.activity.refreshPlayerList();
	}
}
