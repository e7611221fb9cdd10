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

/**
 * Shows activity.historyMatches. It reads the field on every call, so the list must be non-null
 * whenever the adapter is attached.
 */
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

	public final int getCount() {
		return this.activity.historyMatches.size();
	}

	public final Object getItem(int position) {
		return this.activity.historyMatches.get(position);
	}

	/**
	 * The id is the position, not the rowId, so ids shift after a removal.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MatchItemHolder holder;
		// A recycled view without a holder tag is inflated again instead of being cast.
		if ((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(R.layout.match_brief_item,
					null);
			holder = new MatchItemHolder(this.activity, convertView);

			convertView.setTag(holder);
		} else {
			holder = (MatchItemHolder) convertView.getTag();
		}

		ImageView logoView = holder.getItemView();
		TextView titleView = holder.getTitleView();
		ImageView iconView = holder.getIconView();
		TextView dateView = holder.getDateView();
		TextView venueView = holder.getVenueView();
		TextView scoreView = holder.getScoreView();
		TextView playersView = holder.getPlayersView();
		TextView resultView = holder.getResultView();
		TextView detailView = holder.getDetailView();

		HistoryMatch item = (HistoryMatch) getItem(position);
		DisplayHelper.setEmblemImage(logoView, item.homeLogo);

		titleView.setText(item.homeName);

		DisplayHelper.setEmblemImage(iconView, item.awayLogo);

		dateView.setText(item.awayName);

		// The venue slot shows the record mode label; an unknown mode shows empty text.
		venueView.setText(MatchManagerActivity
				.getRecordModeLabel(this.activity.context, item.gameType));

		scoreView.setText(DisplayHelper.formatDate(item.matchDate));

		// Appending "" makes the text a String. setText(int) would read a bare int as a string
		// resource id.
		String iconResource = ""
				+ DisplayHelper.formatTime(item.matchDate);
		playersView.setText(iconResource);

		resultView.setText(item.homeScore + "");

		detailView.setText(item.awayScore + "");

		return convertView;
	}

}
