package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

import com.obnero.scorekeeper.basketball.R;

final class TipClickListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	
	TipClickListener(MatchRunningPanelLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnValid://确认
			// 执行得分记录的确认
			layout.confirmRecord();
			break;
		// Rejecting only closes the overlay: the match stays stopped and records can be corrected.
		case R.id.btnInvalid://否决
			// 否决得分记录
			layout.hideOverlay();
			break;
		case R.id.btnUndo://撤销
			// 撤销比分修改，即恢复原状
			layout.matchState.reset();
			// Colours are restored after the undo so the panel stops showing the discarded
			// selection.
			layout.resetSelection();
			break;
		}
	}
}
