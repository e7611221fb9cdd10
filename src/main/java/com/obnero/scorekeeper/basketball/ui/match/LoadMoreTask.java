/*
 * Fetches the next page of event records in the background, then appends them to the event layout
 * on the UI thread. The page counter is shared with EventLoadTask, which resets it to 1, so each
 * run here reads page 2, 3 and so on. A short page hides the footer and shows a toast. The button
 * is re-enabled and the task handle cleared, so LoadMoreClickListener can start another task.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.os.AsyncTask;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.util.ToastUtils;

import java.util.ArrayList;

final class LoadMoreTask extends  AsyncTask {

	/** 外部类 **/
	final MatchRunningEventLayout layout;
	
	LoadMoreTask(MatchRunningEventLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The page is incremented before the query. Example: after the first load sets page to 1,
		// this call reads page 2 and leaves page at 2.
		ArrayList records = (ArrayList) RunningRecord.queryPage(layout.database,
				layout.match.id, ++layout.page);
		// Each record is linked to the match and both player lists, as EventLoadTask does, so the
		// adapter can read player names and pictures.
		for (int i = 0; i < records.size(); i++) {
			((RunningRecord) records.get(i)).attach(layout.match, layout.awayPlayers, layout.homePlayers);
		}
		return records;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		
		ArrayList records = (ArrayList) result;
		// Records are appended on the UI thread, after the earlier pages.
		layout.records.addAll(records);
		//当加载的事件小于10条时，隐藏“加载更多”按钮，并弹出信息提示
		if (records.size() < 10) {
			layout.footerView.setVisibility(View.GONE);
			ToastUtils.show(layout.context,
					R.string.NoMoreEvents);
		}
		// 数据变化，更新视图
		layout.notifyChanged();
		// 找回按钮
		layout.loadMoreButton.setEnabled(true);
		// 将句柄置空
		layout.loadMoreTask = null;
	}

}
