package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;

/**
 * Holds one match_brief_item row. Each getter looks up its child view once, on first use, and
 * reuses it afterwards, so recycled rows skip findViewById.
 */
final class MatchItemHolder {
	final MatchManagerActivity activity;
	public View itemView;
	public ImageView logoView;
	public TextView titleView;

	public ImageView iconView;
	public TextView dateView;
	public TextView venueView;

	public TextView scoreView;
	public TextView playersView;
	public TextView resultView;
	public TextView detailView;

	public MatchItemHolder(final MatchManagerActivity activity, View itemView) {
		this.activity = activity;
		this.itemView = itemView;
	}

	/**
	 * Despite its name, this returns the logo image view.
	 */
	public final ImageView getItemView() {
		if (this.logoView == null) {
			this.logoView = ((ImageView) this.itemView.findViewById(R.id.match_brief_logo));
		}
		return this.logoView;
	}

	public final TextView getTitleView() {
		if (this.titleView == null) {
			this.titleView = ((TextView) this.itemView.findViewById(R.id.match_brief_title));
		}
		return this.titleView;
	}

	public final ImageView getIconView() {
		if (this.iconView == null) {
			this.iconView = ((ImageView) this.itemView.findViewById(R.id.match_brief_status_icon));
		}
		return this.iconView;
	}

	public final TextView getDateView() {
		if (this.dateView == null) {
			this.dateView = ((TextView) this.itemView.findViewById(R.id.match_brief_date));
		}
		return this.dateView;
	}

	public final TextView getVenueView() {
		if (this.venueView == null) {
			this.venueView = ((TextView) this.itemView.findViewById(R.id.match_brief_venue));
		}
		return this.venueView;
	}

	public final TextView getScoreView() {
		if (this.scoreView == null) {
			this.scoreView = ((TextView) this.itemView.findViewById(R.id.match_brief_match_live_score));
		}
		return this.scoreView;
	}

	public final TextView getPlayersView() {
		if (this.playersView == null) {
			this.playersView = ((TextView) this.itemView.findViewById(R.id.match_brief_players));
		}
		return this.playersView;
	}

	/**
	 * Backed by the running-time id. Both adapters put the points value here.
	 */
	public final TextView getResultView() {
		if (this.resultView == null) {
			this.resultView = ((TextView) this.itemView.findViewById(R.id.match_brief_running_time));
		}
		return this.resultView;
	}

	/**
	 * Backed by the running-status id. The adapters put count or steals here.
	 */
	public final TextView getDetailView() {
		if (this.detailView == null) {
			this.detailView = ((TextView) this.itemView.findViewById(R.id.match_brief_running_status));
		}
		return this.detailView;
	}

}
