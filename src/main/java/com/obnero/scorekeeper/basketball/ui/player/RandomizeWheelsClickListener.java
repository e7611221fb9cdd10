/*
 * Random button of the number dialog: each digit wheel scrolls by a random step from -25 to 24.
 * (int)(random * 50) gives 0 to 49, then minus 25.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

import com.obnero.widget.numberwheel.WheelView;

final class RandomizeWheelsClickListener implements View.OnClickListener {
	private final WheelView tensWheel;
	private final WheelView onesWheel;

	RandomizeWheelsClickListener(PlayerProfileActivity a, WheelView tens,
			WheelView ones) {

		activity = a;
		tensWheel = tens;
		onesWheel = ones;
	}

	final PlayerProfileActivity activity;

	@Override
	public final void onClick(View v) {
		tensWheel.scroll((int) (Math.random() * 50) - 25);
		onesWheel.scroll((int) (Math.random() * 50) - 25);
	}
}
