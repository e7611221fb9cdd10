/*
 * Saves one scoring action from the match panel, then updates the panel. onPreExecute computes the
 * resulting state on the UI thread. The background step writes the match, the players and the
 * action in a single database transaction. onPostExecute tells the listeners, reloads and resets
 * the panel, and clears the panel's task handle.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.content.Context;

import com.obnero.betteros.task.BaseTask;
import com.obnero.scorekeeper.basketball.player.ScoreAction;
import com.obnero.scorekeeper.basketball.player.RunningRecord;
import com.obnero.scorekeeper.basketball.player.RunningMatch;

final class ResultSubmitTask extends BaseTask {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	/** 是否已经确认 **/
	private boolean confirmed;
	
	public ResultSubmitTask(MatchRunningPanelLayout layout,
			Context context, boolean confirmed) {
		super(context);
		this.layout = layout;
		this.confirmed = confirmed;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 打开事务Transaction
			layout.database.beginTransaction();
			RunningMatch.update(layout.database, layout.matchInfo);
			ScoreAction.savePlayers(layout.database, layout.matchState);
			// This runs after the match and the players are written, inside the same transaction.
			ScoreAction.saveAction(context,
					layout.database, layout.matchState);
			// 事件类型为13时，改为12后再保存一次
			if (layout.matchState.actionType == 13) {
				// Example: an action of type 13 produces two saved actions, one with type 13 and
				// one with type 12.
				layout.matchState.actionType = 12;
				ScoreAction.saveAction(context,
						layout.database, layout.matchState);
				// back to 13, so the listener still checks the foul for a send-off
				layout.matchState.actionType = 13;
			}
			layout.database.setTransactionSuccessful();
		} finally {
			// 结束事务Transaction
			layout.database.endTransaction();
		}
		// 此处只需交数据库存储线程处理完即可，无需返回数据
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// 异步存储完毕，启动事件监听，完成事件更新
		if (layout.eventListener != null)
			layout.eventListener
					.onRecordUpdated(layout.matchState);
		// 更新比分
		layout.reloadRecords();
		// 恢复得分版颜色
		layout.resetSelection();
		// 只有确认情况下，才启动比赛结果监听
		if (confirmed && layout.resultListener != null)
			layout.resultListener.onResult(
					layout.matchInfo.status, confirmed);
		// 恢复活动控件
		MatchRunningPanelLayout.clearSubmitTask(layout);
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// 计算后继状态
		layout.matchState.applyAction(layout.context);
	}
}
