/*
 * Assigns the tapped list player to a court slot, or removes them if they are already on court.
 * onCourtIds holds one player id per slot, and 0 marks an empty slot. After each change the
 * selection moves to the next free slot and the highlight is redrawn.
 */
package com.obnero.scorekeeper.basketball.ui.match;

import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.scorekeeper.basketball.player.RunningPlayer;

final class PlayerListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	/** 外部类 **/
	final MatchChoosePlayerLayout layout;
	
	PlayerListItemClickListener(MatchChoosePlayerLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
		// In edit mode the list holds running players, keyed by rowId; otherwise it holds roster
		// players, keyed by playerId.
		if (layout.editMode) {
			RunningPlayer player = (RunningPlayer) layout.runningPlayers.get(position);
			if (layout.isOnCourt(player.rowId)) {
				// The player's own slot is selected and emptied. The next free slot is then
				// searched from there, so it may be that same slot.
				layout.selectedSlot = layout.slotOf(player.rowId);
				layout.onCourtIds.set(layout.selectedSlot, 0);
				layout.notifyListChanged();
				layout.showRunningPlayer(null);
				// 切换到下一个球场位置
				layout.selectedSlot=layout.nextFreeSlot(layout.selectedSlot);
				// 控件绘制
				layout.highlightSelectedSlot();				
			} else {
				// This overwrites any player already in the selected slot. Example: with slot 2
				// selected, tapping bench player 7 sets onCourtIds[2] to 7, then moves the
				// selection to nextFreeSlot(2).
				layout.onCourtIds.set(layout.selectedSlot, player.rowId);
				layout.notifyListChanged();
				// 刷新ListView
				layout.showRunningPlayer(player);
				//切换选定的球场位置
				layout.selectedSlot=layout.nextFreeSlot(layout.selectedSlot);
				// 执行界面更新绘制
				layout.highlightSelectedSlot();
			}
		} else {
			Player player = (Player) layout.players.get(position);
			if (layout.isOnCourt(player.playerId)) {
				layout.selectedSlot = layout.slotOf(player.playerId);
				// Here the list is refreshed before the slot is emptied, the reverse of the
				// edit-mode branch.
				layout.notifyListChanged();
				layout.onCourtIds.set(layout.selectedSlot, 0);
				// 刷新ListView
				layout.showPlayer(null);
				layout.selectedSlot=layout.nextFreeSlot(layout.selectedSlot);
				layout.highlightSelectedSlot();
			} else {
				layout.onCourtIds.set(layout.selectedSlot, player.playerId);
				layout.notifyListChanged();
				// 刷新ListView
				layout.showPlayer(player);
				//切换选定的球场位置
				layout.selectedSlot=layout.nextFreeSlot(layout.selectedSlot);
				// 执行界面更新绘制
				layout.highlightSelectedSlot();
			}
		}
	}

}
