/*
 * Click handler that closes the player manager screen by calling finish() on its activity.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final PlayerManagerActivity activity;

	FinishClickListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
