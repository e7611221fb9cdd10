/*
 * Per-row cache for player list items: the row view plus its icon and name views, which
 * PlayerListAdapter fills on first bind.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TeamProfileViewHolder
{
	TeamProfileActivity activity;
	public View view;
	public ImageView logo;		// 队员图标
	public TextView nameText;	// 队员名字
	
	public TeamProfileViewHolder(TeamProfileActivity activity,View view) {  
		this.activity = activity;
        this.view = view;  
    }
}
