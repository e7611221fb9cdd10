/*
 * Click handler that opens the number picker by calling PlayerProfileActivity.showNumberDialog
 * with its activity.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

final class NumberClickListener implements View.OnClickListener {
	final PlayerProfileActivity activity;

	NumberClickListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		PlayerProfileActivity.showNumberDialog(activity);
	}
}
