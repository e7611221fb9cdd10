/*
 * Turns a tap on one of the five court-slot views into a 0-based slot index on the choose-player
 * layout, then redraws the highlight.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class CourtSlotClickListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchChoosePlayerLayout layout;
	
	CourtSlotClickListener(MatchChoosePlayerLayout layout) {
		super();
		this.layout = layout;
	}

	/**
	 * Example: a tap on SlotThreeLayout selects index 2. A view id not listed here falls back to
	 * slot 0 and does not leave the previous selection in place.
	 */
	public void onClick(View slot) {
		// 所有的点击，均执行对应编号的球场位置切换
		// 接下来的操作将为选定的球场位置选择队员
		if (slot.getId() == R.id.SlotOneLayout)
			layout.selectedSlot = 0;
		else if (slot.getId() == R.id.SlotTwoLayout)
			layout.selectedSlot = 1;
		else if (slot.getId() == R.id.SlotThreeLayout)
			layout.selectedSlot = 2;
		else if (slot.getId() == R.id.SlotFourLayout)
			layout.selectedSlot = 3;
		else if (slot.getId() == R.id.SlotFiveLayout)
			layout.selectedSlot = 4;
		else
			layout.selectedSlot = 0;
		// 控件显示绘制
		layout.highlightSelectedSlot();
	}
}
