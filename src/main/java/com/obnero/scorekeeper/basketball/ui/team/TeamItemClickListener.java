/*
 * Opens the team editor for a tapped row of TeamManagerActivity.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.Team;

final class TeamItemClickListener implements AdapterView.OnItemClickListener
{
	TeamManagerActivity activity;
	
	TeamItemClickListener(TeamManagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent,View view,int position,long id)
	{
		// A null or empty teamList returns early, such as before TeamQueryHandler has loaded it.
		if (this.activity.teamList == null || this.activity.teamList.size() <= 0)
		{
			return;
		}
		
		//取得所选取的球队记录。
		Team team = (Team)this.activity.teamList.get(position);
		if (team != null)
		{
			Intent intent = new Intent();
			intent.setAction("com.obnero.scorekeeper.basketball.action.EDIT_TEAM");
			
			Bundle bundle = new Bundle();
			// As with players, the Team travels inside a Bundle stored under the same "team" key,
			// so the editor unwraps the Bundle first.
			bundle.putSerializable("team", team);
			intent.putExtra("team", bundle);
			
			// Request code 101 tags the edit-team result.
			this.activity.startActivityForResult(intent, 101);
			this.activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}
}
