/*
 * Confirms the number picker by writing the value that PlayerProfileActivity.computeNumber derives
 * from the two wheels into numberView as text.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.DialogInterface;

import com.obnero.widget.numberwheel.WheelView;

final class NumberPickerDialogListener implements
		DialogInterface.OnClickListener {
	final PlayerProfileActivity activity;
	private final WheelView tensWheel;
	private final WheelView onesWheel;

	NumberPickerDialogListener(PlayerProfileActivity a, WheelView tensWheel, WheelView onesWheel) {
		activity = a;
		this.tensWheel = tensWheel;
		this.onesWheel = onesWheel;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The wheels are read when the button is pressed, so the value reflects where they finally
		// stopped.
		String number = String.valueOf(PlayerProfileActivity
				.computeNumber(this.tensWheel, this.onesWheel));
		activity.numberView.setText(number);
	}
}
