/*
 * Runs the profile screen's main button by PlayerProfileState. Add validates the name, inserts and
 * moves to continue mode; continue starts a fresh add. View unlocks editing, and edit validates,
 * updates and returns to view. Saved values come from the views: the number text, the position as
 * its index in positions, photoPath and the activity's teamId.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.view.View;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.common.DisplayHelper;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.util.ResourceUtils;
import com.obnero.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

final class SaveButtonClickListener implements View.OnClickListener {
	SaveButtonClickListener(PlayerProfileActivity a) {
		activity = a;
	}

	final PlayerProfileActivity activity;

	@Override
	public final void onClick(View v) {
		if (activity.state == PlayerProfileState.AddNewPlayerState) {
			// 得到输入球员信息， 并且存入数据库
			boolean valid = true;
			String playerName = activity.nameEdit.getText().toString();
			playerName = playerName.trim();

			// An empty trimmed name shows an error on the field and saves nothing; the state stays
			// the same.
			if (playerName == null || playerName.equals("")) {
				activity.nameEdit.setError(ResourceUtils.getString(activity.context,
						R.string.empty_warning_player));
				valid = false;
			} else {
				activity.player.name = playerName;
				// TODO: 判断名字是否已经存在
			}

			if (valid) {
				activity.player.number = activity.numberView.getText()
						.toString();
				// Stored as the index of the shown text; for example text matching positions[2]
				// gives "2", which refreshFields parses back.
				activity.player.position = ""
						+ DisplayHelper.indexOf(activity.positions,
								activity.positionView.getText().toString());
				activity.player.playerIcon = activity.photoPath;

				activity.player.teamId = activity.teamId;

				Player.insert(activity.contentResolver, activity.player);

				activity.needRefresh = true;

				// 显示提示消息
				ToastUtils.show(activity.context, R.string.player_profile_save_info);
			}

			if (valid) {
				activity.initContinueMode();

				MobclickAgent.onEvent(activity.context, "save_player");
			}

		} else if (activity.state == PlayerProfileState.ContinueAddPlayerState) {
			// initAddMode makes a new random player, and refreshFields then puts its number and
			// position into the views.
			activity.initAddMode();

			activity.refreshFields();

			MobclickAgent.onEvent(activity.context, "save_player");

		} else if (activity.state == PlayerProfileState.ViewPlayerState) {
			// Edit mode has no init method; this branch switches the state and views itself.
			activity.state = PlayerProfileState.EditPlayerState;
			activity.saveButton.setText(R.string.save_action);
			activity.picGetter.setEditable(true);
			// 显示编辑栏
			activity.nameEdit.setVisibility(View.VISIBLE);
			activity.nameEdit.setText(activity.player.name);
			activity.nameView.setVisibility(View.GONE);
			activity.actionButton.setVisibility(View.GONE);

			activity.enableEditing();

		} else if (activity.state == PlayerProfileState.EditPlayerState) {
			boolean valid = true;
			String playerName = activity.nameEdit.getText().toString();
			playerName = playerName.trim();

			if (playerName == null || playerName.equals("")) {
				activity.nameEdit.setError(ResourceUtils.getString(activity.context,
						R.string.empty_warning_player));
				valid = false;
			} else {
				activity.player.name = playerName;
				// TODO: 判断名字是否已经存在
			}
			if (valid) {
				activity.player.number = activity.numberView.getText()
						.toString();
				activity.player.position = ""
						+ DisplayHelper.indexOf(activity.positions,
								activity.positionView.getText().toString());
				activity.player.playerIcon = activity.photoPath;

				activity.player.teamId = activity.teamId;

				// The existing record is updated rather than inserted, and the screen then returns
				// to read-only view mode.
				Player.updateRecord(activity.contentResolver, activity.player);

				activity.needRefresh = true;

				// 显示提示消息
				ToastUtils.show(activity.context, R.string.player_profile_update);
			}

			if (valid)
				activity.initViewMode();
		}
	}
}
