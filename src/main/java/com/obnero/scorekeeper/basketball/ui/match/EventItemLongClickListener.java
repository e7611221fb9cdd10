/*
 * Records which event row was long-pressed, then opens the list's context menu.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;
import android.widget.AdapterView;

final class EventItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

	/** 外部类 **/
	final MatchRunningEventLayout layout;
	
	EventItemLongClickListener(MatchRunningEventLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Stored before the menu opens, so the position is set by the time an entry is chosen.
		layout.selectedPosition = position;
		// 弹出菜单
		layout.eventList.showContextMenu();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
