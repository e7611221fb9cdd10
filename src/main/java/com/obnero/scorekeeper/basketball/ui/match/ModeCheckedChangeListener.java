/*
 * Fills the mode form with the preset of the button just checked: fixed presets for standard and
 * halves, and the stored custom settings for custom. Nothing is saved here;
 * ConfirmModeClickListener saves the choice.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.widget.RadioGroup;

/**
 * 比赛模式选择事件侦听类
 */
final class ModeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	/** 外部类 **/
	final MatchSelectMatchModeAcitivity activity;
	
	ModeCheckedChangeListener(MatchSelectMatchModeAcitivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.standardModeButton.getId())
			activity.applyStandardPreset();
		else if (checkedId == activity.halvesModeButton.getId())
			activity.applyHalvesPreset();
		else if (checkedId == activity.customModeButton.getId())
			activity.loadCustomPreset();
	}

}
