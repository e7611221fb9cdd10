/*
 * Dialog button handler that only dismisses the dialog, leaving the player lists and selectedIndex
 * untouched.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final PlayerManagerActivity activity;

	CancelDialogListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
