/*
 * Holds the child views of one match row for both match-list adapters. It keeps the row view and
 * finds each child only the first time it is asked for. Each getter caches its lookup in a public
 * field, so later calls on a recycled row skip findViewById. The getter names describe what the
 * adapters show, and several of them differ from the layout ids they read.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnero.scorekeeper.basketball.R;

final class MatchItemHolder {
	final MatchManagerActivity activity;
	/**
	 * This is the inflated match_brief_item row, and every lookup searches only inside it.
	 */
	public View itemView;
	public ImageView homeLogoView;
	public TextView homeNameView;

	public ImageView awayLogoView;
	public TextView awayNameView;
	public TextView summaryView;

	public TextView matchDateView;
	public TextView matchTimeView;
	public TextView homeScoreView;
	public TextView awayScoreView;

	public MatchItemHolder(final MatchManagerActivity activity, View itemView) {
		this.activity = activity;
		this.itemView = itemView;
	}

	/**
	 * Backed by the logo id. Both adapters put the home team's logo here.
	 */
	public final ImageView getHomeLogoView() {
		// The field stays null until the first call. If the id is not found, the null result is
		// not cached, so each later call searches again.
		if (this.homeLogoView == null) {
			this.homeLogoView = ((ImageView) this.itemView.findViewById(R.id.match_brief_logo));
		}
		return this.homeLogoView;
	}

	public final TextView getHomeNameView() {
		if (this.homeNameView == null) {
			this.homeNameView = ((TextView) this.itemView.findViewById(R.id.match_brief_title));
		}
		return this.homeNameView;
	}

	public final ImageView getAwayLogoView() {
		// Same lazy lookup as above; the away emblem goes into the status-icon view.
		if (this.awayLogoView == null) {
			this.awayLogoView = ((ImageView) this.itemView.findViewById(R.id.match_brief_status_icon));
		}
		return this.awayLogoView;
	}

	public final TextView getAwayNameView() {
		if (this.awayNameView == null) {
			// The away team name goes into the view with the date id.
			this.awayNameView = ((TextView) this.itemView.findViewById(R.id.match_brief_date));
		}
		return this.awayNameView;
	}

	public final TextView getSummaryView() {
		if (this.summaryView == null) {
			// Shows the record mode label for finished rows or the score summary for running rows.
			this.summaryView = ((TextView) this.itemView.findViewById(R.id.match_brief_venue));
		}
		return this.summaryView;
	}

	public final TextView getMatchDateView() {
		if (this.matchDateView == null) {
			// Receives the formatted match date.
			this.matchDateView = ((TextView) this.itemView.findViewById(R.id.match_brief_match_live_score));
		}
		return this.matchDateView;
	}

	public final TextView getMatchTimeView() {
		if (this.matchTimeView == null) {
			// Receives the formatted time text.
			this.matchTimeView = ((TextView) this.itemView.findViewById(R.id.match_brief_players));
		}
		return this.matchTimeView;
	}

	/**
	 * Backed by the running-time id. Both adapters put the home score here.
	 */
	public final TextView getHomeScoreView() {
		if (this.homeScoreView == null) {
			this.homeScoreView = ((TextView) this.itemView.findViewById(R.id.match_brief_running_time));
		}
		return this.homeScoreView;
	}

	/**
	 * Backed by the running-status id. Both adapters put the away score here.
	 */
	public final TextView getAwayScoreView() {
		if (this.awayScoreView == null) {
			this.awayScoreView = ((TextView) this.itemView.findViewById(R.id.match_brief_running_status));
		}
		return this.awayScoreView;
	}

}
