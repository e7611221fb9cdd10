/*
 * Fills the choose-player list for one team from rows held by its layout, showing a green dot for
 * each player the layout reports as on court. Rows reuse inflated views through a ViewHolder kept
 * in the view's tag. Each row's background follows its place in the list, so the rows and the
 * footer draw as one rounded group.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;

/**
 * Lists running players in edit mode and team players otherwise; the mode is read on every call, so
 * switching it needs notifyDataSetChanged.
 */
final class PlayerAdapter extends BaseAdapter {
    
    final MatchChoosePlayerLayout layout;
    
    private Context context;
    private LayoutInflater inflater;
    
    public PlayerAdapter(MatchChoosePlayerLayout layout, Context context) {
        super();
        this.layout = layout;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }
    
    @Override
    public final int getCount() {
        return layout.editMode ? layout.runningPlayers.size() : layout.players.size();
    }

    @Override
    public final Object getItem(int position) {
        return layout.editMode ? layout.runningPlayers.get(position) : layout.players.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the item id, so ids do not stay stable when the list contents
        // change.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        // A recycled view that has no tag is also inflated afresh, because it has no holder to
        // reuse.
        if ((v == null) || (v.getTag() == null)) {
            v = inflater.inflate(R.layout.choose_player_item, null);
            holder = new ViewHolder(layout, v);
            v.setTag(holder);
        }
        else {
            holder = (ViewHolder) v.getTag();
        }
        if (layout.editMode) {
            RunningPlayer player = (RunningPlayer) getItem(position);
            DisplayHelper.setImage(holder.getAvatar(), player.playerIcon);
            holder.getName().setText(player.name);
            holder.getNumber().setText(player.number);
            holder.getPosition().setText(player.position);
            ImageView status = holder.getStatus();
            // Running players are checked by rowId and team players by playerId, so isOnCourt must
            // receive the key that matches the current mode.
            if (layout.isOnCourt(player.rowId)) {
                status.setImageResource(R.drawable.ic_list_dot_green_hl);
            } else {
                status.setImageResource(R.drawable.ic_list_dot);
            }
        } else {
            Player player = (Player) getItem(position);
            DisplayHelper.setImage(holder.getAvatar(), player.playerIcon);
            holder.getName().setText(player.name);
            holder.getNumber().setText(player.number);
            // A team player's position is a numeric string used as an index into positionNames; a
            // non-number or an out-of-range index throws.
            holder.getPosition().setText(layout.positionNames[Integer.parseInt(player.position)]);
            ImageView status = holder.getStatus();
            if (layout.isOnCourt(player.playerId)) {
                status.setImageResource(R.drawable.ic_list_dot_green_hl);
            } else {
                status.setImageResource(R.drawable.ic_list_dot);
            }
        }
        
        // 设置背景
        int count;
        // Edit mode has no footer, so the last row takes the "last" background itself; middle rows
        // take the "normal" one, as a recycled view may have had another.
        if (layout.editMode) {
            count = getCount();
            // For example, with 4 rows, row 0 is first, row 3 is last and rows 1 and 2 are normal,
            // while a lone row takes the full group background.
            if (count == 1) {
                v.setBackgroundResource(R.drawable.background_item_group);
            } else {
                if (position == 0) {//第一个
                    v.setBackgroundResource(R.drawable.background_item_first);
                } else {
                    count--;// 最后一行
                    if (position == count) {//最后一个
                        v.setBackgroundResource(R.drawable.background_item_last);
                    } else {
                        v.setBackgroundResource(R.drawable.background_item_normal);
                    }
                }
            }
        } else {
            // Outside edit mode the footer closes the group: it takes the full group background
            // with no rows, otherwise the last-row background, while rows take first or normal.
            if (getCount() == 0) {
                layout.footerView.setBackgroundResource(R.drawable.background_item_group);
            } else {
                layout.footerView.setBackgroundResource(R.drawable.background_item_last);
                if (position == 0) {
                    v.setBackgroundResource(R.drawable.background_item_first);
                } else {
                    v.setBackgroundResource(R.drawable.background_item_normal);
                }
            }
        }
        return v;
    }

}
