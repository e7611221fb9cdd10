/*
 * Fills each row of the finished-match list from activity.historyMatches, which is read on every
 * call, so a change to that list shows after notifyDataSetChanged. Rows reuse the match_brief_item
 * layout and MatchItemHolder. Each row shows both emblems and names, the record mode label, the
 * date, the start time and the two final scores.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.HistoryMatch;

final class HistoryMatchAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	final MatchManagerActivity activity;

	public HistoryMatchAdapter(final MatchManagerActivity activity,
			Context context) {
		super();
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Reads the activity's list directly, so historyMatches must be assigned before this adapter
	 * is set on the list view, as onResume does.
	 */
	public final int getCount() {
		return this.activity.historyMatches.size();
	}

	public final Object getItem(int position) {
		return this.activity.historyMatches.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift whenever the list is reloaded or reordered.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MatchItemHolder holder;
		// A recycled view without a holder tag is inflated afresh, so every row handled below has
		// a MatchItemHolder.
		if ((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(R.layout.match_brief_item,
					null);
			holder = new MatchItemHolder(this.activity, convertView);

			convertView.setTag(holder);
		} else {
			holder = (MatchItemHolder) convertView.getTag();
		}

		ImageView homeLogoView = holder.getHomeLogoView();
		TextView homeNameView = holder.getHomeNameView();
		ImageView awayLogoView = holder.getAwayLogoView();
		TextView awayNameView = holder.getAwayNameView();
		TextView summaryView = holder.getSummaryView();
		TextView matchDateView = holder.getMatchDateView();
		TextView matchTimeView = holder.getMatchTimeView();
		TextView homeScoreView = holder.getHomeScoreView();
		TextView awayScoreView = holder.getAwayScoreView();

		HistoryMatch item = (HistoryMatch) getItem(position);
		DisplayHelper.setEmblemImage(homeLogoView, item.homeLogo);

		homeNameView.setText(item.homeName);

		DisplayHelper.setEmblemImage(awayLogoView, item.awayLogo);

		awayNameView.setText(item.awayName);

		// The venue slot shows the record mode label; an unknown mode shows empty text.
		summaryView.setText(MatchManagerActivity
				.getRecordModeLabel(this.activity.context, item.gameType));

		matchDateView.setText(DisplayHelper.formatDate(item.matchDate));

		// Finished rows always show the time part of matchDate, whereas running rows may show
		// matchTime instead.
		String timeText = ""
				+ DisplayHelper.formatTime(item.matchDate);
		matchTimeView.setText(timeText);

		// Appending "" turns the int score into text, so setText does not treat it as a resource
		// id.
		homeScoreView.setText(item.homeScore + "");

		awayScoreView.setText(item.awayScore + "");

		return convertView;
	}

}
