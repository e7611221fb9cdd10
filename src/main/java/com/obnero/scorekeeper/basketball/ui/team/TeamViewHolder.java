/*
 * Per-row cache for team list items: the row view plus its emblem and name views, filled lazily by
 * TeamListAdapter.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class TeamViewHolder
{
	TeamManagerActivity activity;
	
	public View view;
	public ImageView logo;
	public TextView nameText;
	
	public TeamViewHolder(TeamManagerActivity activity,View view)
	{  
		this.activity = activity;
        this.view = view;  
    }
}
