package com.obnero.scorekeeper.basketball.ui.match;

import android.view.animation.Animation;

final class SlotAnimationListener implements Animation.AnimationListener {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	
	SlotAnimationListener(MatchRunningPanelLayout layout) {
		super();
		this.layout = layout;
	}

	/**
	 * Drawing stops when the slot animation ends. Start and repeat need no action.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束时停止绘制
		MatchRunningPanelLayout.stopPanelAnimation(layout);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
