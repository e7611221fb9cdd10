/*
 * Click handler that opens the position chooser through PlayerProfileActivity.showPositionDialog
 * for its activity.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
	final PlayerProfileActivity activity;

	PositionClickListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		PlayerProfileActivity.showPositionDialog(activity);
	}
}
