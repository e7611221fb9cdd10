package com.obnero.scorekeeper.basketball.ui.match;

import android.view.animation.Animation;

/**
 * Chains the panel's animations: set on the slide-out, it hands the held layout to
 * MatchRunningPanelLayout.startSlideIn.
 */
final class PanelAnimationListener implements Animation.AnimationListener {

	/** 外部类 **/
	final MatchRunningPanelLayout layout;
	
	PanelAnimationListener(MatchRunningPanelLayout layout) {
		super();
		this.layout = layout;
	}

	/**
	 * When the panel's slide-out ends, the slide-in starts. Start and repeat need no action.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// 动画结束时停止绘制
		MatchRunningPanelLayout.startSlideIn(layout);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
