/*
 * Records a tap on one of team two's slot views as a pending action on the match panel. Team two
 * is passed as team code 1, and the clicked view's position in teamTwoSlotIds becomes a 1-based
 * slot number. Example: the first id gives slot 1, and an id not in the array (index -1) gives
 * slot 0. After recording, category-1 actions put the state into pending 2, and the controls and
 * the confirm button are redrawn.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

import com.obnero.util.ArrayUtils;

final class TeamTwoSlotClickListener implements
		android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	
	TeamTwoSlotClickListener(MatchRunningPanelLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// 如果比赛暂停，或者比分待确认（排除类型为违例），不加以响应，防止错误的操作（允许违例发生）
		if (layout.isPaused())
			return;
		// While pendingState is 2, only category-1 taps go through; all other taps are ignored.
		if (layout.matchState.pendingState==2
				&& layout.matchState.actionCategory!=1)
			return;
		// 确定当前团队的得分记录数，该记录数可当作记录流水号
		int teamPlayerCount = layout.teamTwoPlayers.size();
		//将当前点击的视图的资源编号映射到落球点的索引值
		int slot = ArrayUtils.indexOf(
				layout.teamTwoSlotIds, v.getId());
		//记录本次操作
		MatchRunningPanelLayout.selectSlot(layout, 1,
				teamPlayerCount, slot+1);
		// 如果触发的是违例事件，则将暂停状态设置为确定中，(软询问)
		if (layout.matchState.actionCategory==1) {
			// Set after selectSlot, so it uses the category that this tap's selection produced.
			layout.matchState.pendingState = 2;
		}
		// 更新比分控件
		layout.refreshControls();
		// 初始化手绘工具
		layout.refreshConfirmButton();
	}

}
