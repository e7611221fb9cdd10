package com.obnero.scorekeeper.basketball.ui.match;

import com.obnero.betteros.event.EventBusListener;

/**
 * The running screen's listener on the event bus. The bus reports shakes, and a shake is handled as
 * ShakeListener handles it: the newest record is deleted when the settings allow it.
 */
final class MatchEventBusListener implements EventBusListener {

	/** 外部类 **/
	final MatchRunningActivity activity;

	private final ShakeListener shakeListener;

	MatchEventBusListener(MatchRunningActivity activity) {
		super();
		this.activity = activity;
		// One ShakeListener is made here and reused for every shake.
		this.shakeListener = new ShakeListener(activity);
	}

	@Override
	public void onShake() {
		shakeListener.onShake();
	}
}
