package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

/**
 * 按下计数器的加号时事件将触发
 */
final class IncrementListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final DigitalSelector selector;
	
	IncrementListener(DigitalSelector selector) {
		super();
		this.selector = selector;
	}

	@Override
	public void onClick(View v) {
		// A tap while locked only switches the toggle off and redraws it. The value never passes
		// maxValue.
		if (selector.locked) {
			selector.toggledOn = false;
			selector.refreshToggle();
			return;
		}
		if (selector.value < selector.maxValue) {
			selector.value++;
			selector.refreshDisplay();
		}
	}
}
