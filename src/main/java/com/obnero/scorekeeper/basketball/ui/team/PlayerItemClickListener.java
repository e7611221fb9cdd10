/*
 * Opens the player editor for a tapped row, or shows a toast when the row holds null.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.player.Player;
import com.obnero.util.ToastUtils;

final class PlayerItemClickListener implements AdapterView.OnItemClickListener
{
	TeamProfileActivity activity;
	
	PlayerItemClickListener(TeamProfileActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent,View view,int position,long id)
	{
		//取得所选取的队员记录。
		Player player = (Player)this.activity.playerList.get(position);
		if (player != null)
		{
			Intent intent = new Intent();
			intent.setAction("com.obnero.scorekeeper.basketball.action.EDIT_PLAYER");
			Bundle bundle = new Bundle();
			// The Player goes in as a Serializable inside a Bundle, and that Bundle is itself the
			// "player" extra, so the receiver reads the Bundle first.
			bundle.putSerializable("player", player);
			intent.putExtra("player", bundle);
			// Request code 111 tags the edit-player result.
			this.activity.startActivityForResult(intent, 111);
			this.activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
		else
		{
			// A null row shows the unexist_player toast in place of opening the editor.
			ToastUtils.show(this.activity.activityContext, R.string.unexist_player);
		}
	}
}
