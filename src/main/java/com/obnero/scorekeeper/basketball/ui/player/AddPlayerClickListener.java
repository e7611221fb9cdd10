/*
 * Starts the add-player screen for a result with request code 1 and a fade transition, then logs
 * an add_player analytics event.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class AddPlayerClickListener implements View.OnClickListener {
	final PlayerManagerActivity activity;

	AddPlayerClickListener(PlayerManagerActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("com.obnero.scorekeeper.basketball.action.ADD_PLAYER");
		activity.startActivityForResult(intent, 1);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		// The activity's own activity field is passed as the context for the event.
		MobclickAgent.onEvent(activity.activity, "add_player");
	}
}
