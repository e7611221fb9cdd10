/*
 * Negative-button handler for the delete confirmation that only dismisses the dialog, leaving the
 * selected match and both lists untouched.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final MatchManagerActivity activity;

	CancelDialogListener(final MatchManagerActivity activity) {
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}

}
