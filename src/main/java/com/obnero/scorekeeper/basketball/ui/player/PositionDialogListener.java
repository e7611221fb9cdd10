/*
 * Writes the chosen position label into positionView, taking it from the activity's positions
 * array at the index of the tapped item.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

final class PositionDialogListener implements
		DialogInterface.OnClickListener {
	final PlayerProfileActivity activity;

	PositionDialogListener(PlayerProfileActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		switch (which) {
		// Indexes outside 0 to 4 return without changing the label, and case 4 falls out of the
		// switch to the last line; for example, which 3 shows positions[3].
		default:
			return;
		case 0:
			activity.positionView.setText(activity.positions[0]);
			return;
		case 1:
			activity.positionView.setText(activity.positions[1]);
			return;
		case 2:
			activity.positionView.setText(activity.positions[2]);
			return;
		case 3:
			activity.positionView.setText(activity.positions[3]);
			return;
		case 4:
		}
		activity.positionView.setText(activity.positions[4]);
	}
}
