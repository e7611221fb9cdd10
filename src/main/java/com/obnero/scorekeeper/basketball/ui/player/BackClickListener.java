package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

/**
 * The back button leaves through finishWithResult, which hands back the needRefresh result.
 */
final class BackClickListener implements View.OnClickListener {
	/**
	 * The profile screen to close; each tap calls its finishWithResult rather than finish.
	 */
	final PlayerProfileActivity activity;

	BackClickListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		activity.finishWithResult();
	}
}
