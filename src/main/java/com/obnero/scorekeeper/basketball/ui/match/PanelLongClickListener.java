/*
 * Tells the panel's event listener that score editing has begun when the panel is long-pressed,
 * unless the match is paused.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

final class PanelLongClickListener implements android.view.View.OnLongClickListener {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	
	PanelLongClickListener(MatchRunningPanelLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public boolean onLongClick(View v) {
		// 如果比赛暂停，不加以响应，防止错误的操作
		if (layout.isPaused())
			return true;
		// 如果MatchEventListener不为空，则触发事件
		if (layout.eventListener != null)
			layout.eventListener.onEditing();
		// Returning false leaves the long press unconsumed, even after the listener has been told.
		return false;
	}

}
