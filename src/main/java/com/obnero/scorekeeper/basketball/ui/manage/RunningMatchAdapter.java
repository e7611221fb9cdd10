/*
 * Fills each row of the in-progress match list from activity.runningMatches, which is read on
 * every call, so a deletion shows after notifyDataSetChanged. Rows use the shared match_brief_item
 * layout through MatchItemHolder. Each row shows both emblems and names, a score summary built by
 * DisplayHelper, the match date, a time, and the current scores.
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
import com.obnero.scorekeeper.basketball.player.RunningMatch;

final class RunningMatchAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	final MatchManagerActivity activity;

	public RunningMatchAdapter(final MatchManagerActivity activity,
			Context context) {
		super();
		this.activity = activity;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		// Reads the activity's list directly, so the adapter keeps no copy that would need
		// syncing.
		return this.activity.runningMatches.size();
	}

	public final Object getItem(int position) {
		return this.activity.runningMatches.get(position);
	}

	/**
	 * The position serves as the id, so after a deletion the id of every later row shifts down by
	 * one.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MatchItemHolder holder;
		// A new row is inflated when there is nothing to recycle or the recycled view has no
		// holder tag. Otherwise the cached holder avoids repeated lookups.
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

		RunningMatch item = (RunningMatch) getItem(position);

		DisplayHelper.setEmblemImage(homeLogoView, item.homeLogo);
		homeNameView.setText(item.homeName);
		DisplayHelper.setEmblemImage(awayLogoView, item.awayLogo);
		awayNameView.setText(item.awayName);
		// The summary slot shows DisplayHelper's text, built from the resources and the whole
		// match, rather than the record mode label that finished rows use.
		summaryView
		.setText(DisplayHelper.formatScoreSummary(this.context.getResources(), item));
		
		matchDateView.setText(DisplayHelper.formatDate(item.matchDate));
		// without a time text, fall back to the match start time
		if ((item.matchTime == null) || item.matchTime.equals("")) {
			String formatTime = ""
					+ DisplayHelper.formatTime(item.matchDate);
			matchTimeView.setText(formatTime);
		} else {
			String formatTime = ""
					+ DisplayHelper.formatTime(item.matchTime);
			matchTimeView.setText(formatTime);
		}

		// Converted to String so setText does not treat the number as a resource id; the away
		// score below is converted the same way.
		String homeScoreText = item.homeScore+"";
		homeScoreView.setText(homeScoreText);

		String awayScoreText = item.awayScore+"";
		awayScoreView.setText(awayScoreText);

		return convertView;
	}

}
