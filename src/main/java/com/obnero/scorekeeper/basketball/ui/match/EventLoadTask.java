/*
 * Loads the first page of the match's event records in the background and fills the event layout
 * with them. The page counter is reset to 1; each loaded record is linked to the match and to both
 * teams' player lists, and replaces the layout's records. The histories field carries the result
 * from the background step to onPostExecute. After the footer is set and the view is refreshed,
 * the layout's handle to this task is cleared.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;
import android.view.View;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.player.RunningRecord;

import java.util.ArrayList;

final class EventLoadTask extends BaseTask {
	
	/** 外部类 **/
	final MatchRunningEventLayout layout;
	
	public EventLoadTask(MatchRunningEventLayout layout, Context context) {
		super(context);
		this.layout = layout;
	}

	/**
	 * Starts empty, so with no match the task returns an empty list and the footer check sees size
	 * 0.
	 */
	private ArrayList histories = new ArrayList();
	
	@Override
	protected Object doInBackground(Object... params) {
		//首次加载时，重置加载到的事件页码
		layout.page = 1;
		// 如果数据实例引用存在
		if (layout.match != null) {
			// 从数据库中获取当前比赛事件集合的引用
			histories = (ArrayList) RunningRecord.queryPage(layout.database,
					layout.match.id, layout.page);
			// 当前事件集合已加载，为其中的每一个事件填充引用
			if (histories != null && histories.size() != 0) {
				for (int i = 0; i < histories.size(); i++) {
					((RunningRecord) histories.get(i)).attach(
							layout.match, layout.awayPlayers,
							layout.homePlayers);
				}
				// 设置当前加载到的事件
				layout.records.clear();
				// The list is cleared and refilled only when something loaded, so an empty query
				// keeps the old rows.
				layout.records.addAll(histories);
			}
		}
		// 返回获取到的事件集合
		return histories;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	/**
	 * Example: 4 records hide the footer; 10 records show it, and so do 0 records.
	 */
	@Override
	protected void onPostExecute(Object result) {
		// 当加载的事件不足10条时，则不显示额外的“加载更多”按钮；否则，显示该按钮
		if (histories == null || histories.size() == 0
				|| histories.size() >= 10)
			layout.footerView.setVisibility(View.VISIBLE);
		else
			layout.footerView.setVisibility(View.GONE);
		//数据改变，更新视图
		layout.notifyChanged();
		// 更新视图之后，清除任务句柄，下次切换到本页时重新加载
		MatchRunningEventLayout.clearRefreshTask(layout);
	}
}
