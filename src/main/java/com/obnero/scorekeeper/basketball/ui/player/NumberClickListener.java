package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

/**
 * Tapping this view opens the number picker.
 */
final class NumberClickListener implements View.OnClickListener {
	final PlayerProfileActivity activity;

	NumberClickListener(PlayerProfileActivity paramPlayerProfileActivity) {
		activity = paramPlayerProfileActivity;
	}

	@Override
	public final void onClick(View paramView) {
		PlayerProfileActivity.showNumberDialog(activity);
	}
}
