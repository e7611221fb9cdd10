/*
 * Commits the player substitution chosen in the choose-player activity and returns a summary of it
 * to the caller. The on-court count is checked first, then unsaved counts are cleared, then the
 * players are saved; after that the new on-court ids are copied out, and the hint is built and set
 * as the result before the activity finishes.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.util.ToastUtils;

final class ConfirmClickListener implements android.view.View.OnClickListener {

	/** 外部类 **/
	final MatchRunningChoosePlayerActivity activity;
	
	ConfirmClickListener(MatchRunningChoosePlayerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 检查参赛球员数量是否为零，如果等于零则提示用户
		if (activity.playerLayout.countOnCourt() == 0) {
			// With nobody on court the activity stays open and no result is set.
			ToastUtils.show(activity.context, R.string.NoPlayers);
			return;
		}
		// 清空未保存的换人统计数字
		activity.playerLayout.clearUnsaved(activity.runningMatch);
		// 开始保存有效的换人
		activity.playerLayout.saveRunningPlayers();
		
		// the new selection, which buildSubstitutionMessage compares with the old one
		activity.playerLayout.copyOnCourtIds(activity.selectedPlayerIds);
		// The caller reads the summary from the "substitutionHint" extra together with RESULT_OK.
		Intent data = new Intent();
		data.putExtra("substitutionHint", MatchRunningChoosePlayerActivity.buildSubstitutionMessage(activity));
		activity.setResult(Activity.RESULT_OK, data);
		// 完成活动
		activity.finish();
	}

}
