package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

/**
 * The save button delegates all validation and result handling to finishWithResult.
 */
final class SaveClickListener implements View.OnClickListener {
	final PlayerProfileActivity activity;

	SaveClickListener(PlayerProfileActivity paramPlayerProfileActivity) {
		activity = paramPlayerProfileActivity;
	}

	@Override
	public final void onClick(View paramView) {
		activity.finishWithResult();
	}
}
