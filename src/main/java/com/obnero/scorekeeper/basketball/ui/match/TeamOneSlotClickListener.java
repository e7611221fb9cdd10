package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

import com.obnero.util.ArrayUtils;

/**
 * Taps on team one's slots are recorded under team code 2. The slot is 1-based, so an id
 * not found in teamOneSlotIds records slot 0.
 */
final class TeamOneSlotClickListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	
	TeamOneSlotClickListener(MatchRunningPanelLayout layout) {
		super();
		this.layout = layout;
	}

	/**
	 * Taps are dropped while paused. selectSlot gets teamOnePlayers' size and slot+1. The pending
	 * mark is set only after selectSlot, so the violation that sets it is still recorded, and both
	 * refresh calls see the new state.
	 */
	@Override
	public void onClick(View v) {
		// 如果比赛暂停，或者比分待确认，不加以响应，防止错误的操作（允许违例发生）
		if (layout.isPaused())
			return;
		// While a result awaits confirmation (pendingState 2), only violation actions (category 1)
		// are accepted.
		if (layout.matchState.pendingState==2
				&& layout.matchState.actionCategory!=1)
			return;
		// 确定当前团队的得分记录数，该记录数可当作记录流水号
		int teamPlayerCount = layout.teamOnePlayers.size();
		//将当前点击的视图的资源编号映射到落球点的索引值
		int slot = ArrayUtils.indexOf(
				layout.teamOneSlotIds, v.getId());
		//记录本次操作
		MatchRunningPanelLayout.selectSlot(layout, 2,
				teamPlayerCount, slot+1);
		// 如果触发的是违例事件，则将暂停状态设置为确定中，(软询问)
		if (layout.matchState.actionCategory==1) {
			// A violation sets the awaiting-confirmation state, which blocks later non-violation
			// taps until it is resolved.
			layout.matchState.pendingState = 2;
		}
		// 更新比分控件
		layout.refreshControls();
		// 初始化手绘工具
		layout.refreshConfirmButton();		
	}

}
