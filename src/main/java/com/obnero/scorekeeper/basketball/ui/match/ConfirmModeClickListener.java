/*
 * Saves the match mode chosen in the activity's radio group to the "match_mode" preference, then
 * closes the activity. The standard, halves and custom buttons store 1, 2 and 3.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.PrefUtils;

/**
 * 点击确定按钮事件
 */
final class ConfirmModeClickListener implements
		android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchSelectMatchModeAcitivity activity;
	
	ConfirmModeClickListener(MatchSelectMatchModeAcitivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 读取用户的选择找到对应的RadioButton，并获取其资源编号，用以判断用户的选择
		switch (activity.modeGroup.getCheckedRadioButtonId())
		{
		case R.id.match_mode_standard:
			// 用户选择了“普通模式”
			PrefUtils.putInt(
					activity.context, "match_mode",
					1);
			break;
		case R.id.match_mode_halves:
			// 用户选择了“联赛模式”
			PrefUtils.putInt(
					activity.context, "match_mode",
					2);
			break;
		// For the custom mode, its settings are saved before the mode number, so both are in place
		// once the activity finishes.
		case R.id.match_mode_custom:
			// 用户选择了“锦标赛模式”
			activity.saveCustomPreset();
			PrefUtils.putInt(
					activity.context, "match_mode",
					3);
			// If no button is checked, the id is -1, no case matches, nothing is written, and the
			// activity still closes.
			break;
		}
		// 关闭活动
		activity.finish();
	}

}
