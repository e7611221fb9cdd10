/*
 * Handles a dialog button by only dismissing the dialog; onClick never reads the stored activity.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final PlayerManagerActivity activity;

	DismissDialogListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
