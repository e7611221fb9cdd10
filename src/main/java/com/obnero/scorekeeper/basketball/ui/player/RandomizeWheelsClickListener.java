package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

import com.obnero.widget.numberwheel.WheelView;

/**
 * Scrolls each wheel a random amount between -25 and 24 steps, giving a random number.
 */
final class RandomizeWheelsClickListener implements View.OnClickListener {
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	RandomizeWheelsClickListener(PlayerProfileActivity a, WheelView w1,
			WheelView w2) {

		activity = a;
		hourWheel = w1;
		minuteWheel = w2;
	}

	final PlayerProfileActivity activity;

	@Override
	public final void onClick(View v) {
		hourWheel.scroll((int) (Math.random() * 50) - 25);
		minuteWheel.scroll((int) (Math.random() * 50) - 25);
	}
}
