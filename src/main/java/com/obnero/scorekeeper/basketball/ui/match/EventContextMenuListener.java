/*
 * Builds the long-press menu for the event list.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class EventContextMenuListener implements android.view.View.OnCreateContextMenuListener {
	
	/** 外部类 **/
	final MatchRunningEventLayout layout;
	
	EventContextMenuListener(MatchRunningEventLayout layout) {
		super();
		this.layout = layout;
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(R.string.OperationTitle);
		// The selection callback tells the two entries apart by their item ids, 2 and 5.
		menu.add(Menu.NONE, 2, 0,
				R.string.Item_Revoke);
		menu.add(Menu.NONE, 5, 0,
				R.string.Item_Statistic);
	}
}
