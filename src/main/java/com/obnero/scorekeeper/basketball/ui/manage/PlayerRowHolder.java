package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one player row of the match detail list. MatchDetailPlayersAdapter looks up each child
 * view on first use and keeps it here, so recycled rows skip findViewById.
 */
final class PlayerRowHolder {
	/**
	 * The layout that created this row.
	 */
	final MatchDetailPlayersDataLayout layout;
	public View rootView;
	public ImageView playerPhoto;
	public TextView nameText;
	public TextView pointsText;
	public TextView reboundsText;
	public TextView foulsText;

	public TextView assistsText;
	public TextView stealsText;
	public TextView blocksText;
	public TextView turnoversText;
	public TextView threePointsText;
	public TextView freeThrowsText;
	public TextView fieldGoalsText;

	/**
	 * Only the root view is set here; the child view fields stay null until the adapter fills
	 * them.
	 */
	PlayerRowHolder(final MatchDetailPlayersDataLayout layout, View rootView) {
		this.layout = layout;
		this.rootView = rootView;
	}

}
