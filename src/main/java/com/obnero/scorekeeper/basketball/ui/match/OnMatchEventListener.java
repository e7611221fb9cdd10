package com.obnero.scorekeeper.basketball.ui.match;

import com.obnero.scorekeeper.basketball.player.RunningRecord;

/**
 * 比赛事件接口
 */
interface OnMatchEventListener {
	/**
	 * 当球员正在编辑比分时，该事件被触发
	 */
	void onEditing();

	/**
	 * 比分更新事件，通知外部数据结构进行相应更新
	 * 
	 * @param data
	 *            事件实例的引用
	 */
	void onRecordUpdated(RunningRecord data);
}
