/*
 * Closes the mode-selection activity when its cancel button is tapped, without writing any mode
 * choice to preferences.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchSelectMatchModeAcitivity activity;
	
	CancelClickListener(MatchSelectMatchModeAcitivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
