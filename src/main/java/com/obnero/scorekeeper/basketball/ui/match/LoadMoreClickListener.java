/*
 * Starts loading the next page of events when the "load more" button is tapped.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

final class LoadMoreClickListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchRunningEventLayout layout;
	
	LoadMoreClickListener(MatchRunningEventLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// 屏蔽按钮
		layout.loadMoreButton.setEnabled(false);
		// 开始异步加载新的事件
		if (layout.loadMoreTask == null || layout.loadMoreTask.isCancelled()) {
			layout.loadMoreTask = new LoadMoreTask(layout);
			layout.loadMoreTask.execute();
		}
	}

}
