/*
 * Supplies TeamProfileActivity's player rows from the list it is given, holding that list itself
 * rather than a copy, so edits to it reach getCount and getView. Each row reuses a tagged view
 * whose TeamProfileViewHolder caches the icon and name views.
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
import com.obnero.scorekeeper.basketball.player.Player;

import java.util.ArrayList;

final class PlayerListAdapter extends BaseAdapter
{
	TeamProfileActivity activity;
	private ArrayList players;
	private LayoutInflater inflater;
	
	PlayerListAdapter(TeamProfileActivity activity,Context context,ArrayList players)
	{
		this.activity = activity;
		this.players = players;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount()
	{
		return this.players.size();
	}

	@Override
	public Object getItem(int position)
	{
		return (Player)this.players.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		// The row position doubles as the id, so ids shift when earlier rows are removed.
		return position;
	}
	
	@Override
	public View getView(int position,View convertView,ViewGroup parent)
	{
		// General ListView optimization code.
		Player player = (Player)getItem(position);
		TeamProfileViewHolder holder;
		
		// A recycled view without a holder tag is inflated afresh, since the cast below needs a
		// TeamProfileViewHolder.
		if (convertView == null || convertView.getTag() == null)
		{
			convertView = this.inflater.inflate(R.layout.list_item, null);  
			// 构建一个TeamProfileViewHolder列表项对象，以优化ListView滚动效率  
			holder = new TeamProfileViewHolder(this.activity,convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (TeamProfileViewHolder)convertView.getTag();
		}
		
		// The child lookups run once per holder; later binds reuse the cached views.
		if (holder.logo == null)
		{
			holder.logo = (ImageView)holder.view.findViewById(R.id.list_item_icon);
		}
		ImageView logoImage = holder.logo;
		
		if (holder.nameText == null)
		{
			holder.nameText = (TextView)holder.view.findViewById(R.id.list_item_title);
		}
		TextView nameText = holder.nameText;
		
		// 更新控件的状态和内容
		DisplayHelper.setImage(logoImage, player.playerIcon);
		nameText.setText(player.name);
		
		// Both branches set a background because a recycled view keeps its previous one; e.g. a
		// view first used for row 0 and reused at row 3 must lose firstlist.
		if (position == 0)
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
