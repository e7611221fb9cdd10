/*
 * Turns a list of Player objects into rows showing avatar, name, team, position and number. Each
 * row view carries a PlayerViewHolder in its tag, and the holder's child views are looked up once
 * and reused when the list recycles the row. Team names come from a map keyed by team id, and
 * position labels come from the positions string array.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.Team;

final class PlayerListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList players;
	private String[] positions;
	private HashMap teams;
	final PlayerManagerActivity activity;

	PlayerListAdapter(PlayerManagerActivity a,
			Context context, HashMap teams, ArrayList players) {
		activity = a;
		// The list is kept by reference, so getCount and getItem see later changes to it.
		this.players = players;
		this.teams = teams;
		this.inflater = LayoutInflater.from(context);
		this.positions = context.getResources().getStringArray(
				R.array.positions);
	}

	@Override
	public final int getCount() {
		return this.players.size();
	}

	@Override
	public final Object getItem(int position) {
		return (Player) this.players.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		Player player = (Player) getItem(position);
		PlayerViewHolder playerViewHolder;
		// A recycled view without a tag is inflated again, because the holder lookup below needs a
		// tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = this.inflater.inflate(R.layout.np_player_manager_adapter, null);
			playerViewHolder = new PlayerViewHolder(activity, convertView);
			convertView.setTag(playerViewHolder);
		} else {
			playerViewHolder = (PlayerViewHolder) convertView.getTag();
		}
		// Each child view is found once per holder and then cached, so recycled rows skip
		// findViewById.
		if (playerViewHolder.avatar == null)
			playerViewHolder.avatar = ((ImageView) playerViewHolder.rootView
					.findViewById(R.id.avatar));
		ImageView avatar = playerViewHolder.avatar;
		if (playerViewHolder.nameText == null)
			playerViewHolder.nameText = ((TextView) playerViewHolder.rootView
					.findViewById(R.id.name));
		TextView nameText = playerViewHolder.nameText;
		if (playerViewHolder.teamText == null)
			playerViewHolder.teamText = ((TextView) playerViewHolder.rootView
					.findViewById(R.id.player_manager_team));
		TextView teamText = playerViewHolder.teamText;

		if (playerViewHolder.positionText == null)
			playerViewHolder.positionText = ((TextView) playerViewHolder.rootView
					.findViewById(R.id.position));
		TextView positionText = playerViewHolder.positionText;
		if (playerViewHolder.numberText == null)
			playerViewHolder.numberText = ((TextView) playerViewHolder.rootView
					.findViewById(R.id.player_manager_number));
		TextView numberText = playerViewHolder.numberText;
		DisplayHelper.setImage(avatar, player.playerIcon);
		nameText.setText(player.name);
		// A teamId of -1 means no team and shows an empty label.
		if (player.teamId == -1) {
			teamText.setText("");
		} else {
			Team team = (Team) this.teams.get(player.teamId);
			// An unknown team id clears the text a recycled view may have shown.
			if (team != null)
				teamText.setText(team.teamName);
			else
				teamText.setText("");
		}
		// player.position holds a decimal index, so "2" shows positions[2]; text that is not a
		// number throws NumberFormatException.
		positionText.setText(this.positions[Integer
				.parseInt(player.position)]);
		numberText.setText(player.number);
		// The background is set on every bind, so a recycled first row does not keep firstlist
		// after it moves lower.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.firstlist);
		} else {
			convertView.setBackgroundResource(R.drawable.list);
		}
		return convertView;
	}
}
