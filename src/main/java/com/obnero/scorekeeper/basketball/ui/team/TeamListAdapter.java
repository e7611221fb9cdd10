/*
 * Binds TeamManagerActivity's teams to list rows, holding the given list itself, so the adapter
 * TeamQueryHandler builds shows that handler's teamList. Rows are recycled through a
 * TeamViewHolder tag that caches the emblem and name views, found once per holder.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Team;

import java.util.ArrayList;

final class TeamListAdapter extends BaseAdapter
{
	TeamManagerActivity activity;
	
	private ArrayList teams;
	private LayoutInflater inflater;

	
	TeamListAdapter(TeamManagerActivity activity,Context context, ArrayList teams)
    {
		this.activity = activity;
        this.teams = teams;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return teams.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the raw entry; getView casts it to Team.
        return teams.get(position);
    }

    @Override  
    public long getItemId(int position) {  
        // Positions serve as ids, so an id names a slot rather than a team and changes when
        // earlier rows are deleted.
        return position;  
    }  
      
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
          
        Team team = (Team)getItem(position);  
          
        TeamViewHolder holder = null;  
        // ListView的getView()方法通常会重复的调用。  
        // 通过ViewHolder优化getView()方法的执行效率。  
        if (convertView == null || convertView.getTag() == null) {  
            // 获取list_item布局文件的视图  
            convertView = inflater.inflate(R.layout.list_item, null);  
            // 构建一个TeamViewHolder列表项对象，以优化ListView滚动效率  
            holder = new TeamViewHolder(this.activity,convertView);  
            // The holder is stored as the tag so the next reuse of this view skips inflation and
            // the lookups; an untagged view counts as fresh.
            convertView.setTag(holder);  
        } else {  
            holder = (TeamViewHolder) convertView.getTag();  
        }  
          
        if(holder.logo == null) {  
            holder.logo = (ImageView) holder.view.findViewById(R.id.list_item_icon);  
        }  
        ImageView logoImage = holder.logo;  
          
        if(holder.nameText == null) {  
            holder.nameText = (TextView) holder.view.findViewById(R.id.list_item_title);  
        }  
        TextView nameText = holder.nameText;  
          
        DisplayHelper.setEmblemImage(logoImage, team.teamLogo);
          
        nameText.setText(team.teamName);	//显示球队名字
        
        // The first row gets the firstlist background and every other row gets list; setting one
        // in both branches clears what a recycled view carried, e.g. a view moved from row 0 to
        // row 5.
        if(position == 0)
        {
        	convertView.setBackgroundResource(R.drawable.firstlist);
        }
        else
        {
        	convertView.setBackgroundResource(R.drawable.list);
        }
        
        return convertView;  
    }   
}
