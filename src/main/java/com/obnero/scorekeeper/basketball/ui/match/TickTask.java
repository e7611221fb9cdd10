/*
 * Timer task that posts message 1 to the service's handler. ClockTickHandler then updates the
 * clock on the handler's thread, not on the timer's background thread.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.Message;

import java.util.TimerTask;

final class TickTask extends TimerTask {

	/** 外部类 **/
	final MatchRunningService service;

	TickTask(MatchRunningService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		// A new Message is created on each run, since a message that has been sent cannot be sent
		// again.
		Message msg = new Message();
		msg.what = 1;
		service.handler.sendMessage(msg);
	}
}
