package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog and changes no activity state.
 */
final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final PlayerManagerActivity activity;

	CancelDialogListener(PlayerManagerActivity paramPlayerManagerActivity) {
		activity = paramPlayerManagerActivity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		paramDialogInterface.dismiss();
	}
}
