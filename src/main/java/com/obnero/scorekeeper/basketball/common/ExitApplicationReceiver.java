/*
 * Finishes the activity given at construction when a broadcast with action
 * "action_exit_application" arrives, unless it is already finishing; other intents are ignored.
 */
package com.obnero.scorekeeper.basketball.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receive the message to exit the application
 */
public class ExitApplicationReceiver extends BroadcastReceiver {

	private Activity activity;

	public ExitApplicationReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent != null && "action_exit_application".equals(intent.getAction())) {
			if(!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

}
