/*
 * Click handler that closes MatchDetailActivity, which returns the user to the screen that started
 * it.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final MatchDetailActivity activity;

	FinishClickListener(final MatchDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}

}
