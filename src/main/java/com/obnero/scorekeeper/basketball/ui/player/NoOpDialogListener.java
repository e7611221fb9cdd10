/*
 * Dialog button handler that does nothing, so pressing its button closes the dialog without
 * changing the profile.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

final class NoOpDialogListener implements
		DialogInterface.OnClickListener {
	final PlayerProfileActivity activity;

	NoOpDialogListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
