/*
 * Builds the long-press menu of the team profile's player list, with item 0 to delete a player and
 * item 1 to cancel; TeamProfileActivity.onContextItemSelected switches on those same ids.
 */
package com.obnero.scorekeeper.basketball.ui.team;

import android.view.ContextMenu;
import android.view.View;

import com.obnero.scorekeeper.basketball.R;

/*package*/ final class PlayerContextMenuListener
    implements View.OnCreateContextMenuListener {
  PlayerContextMenuListener(TeamProfileActivity activity) {
    this.activity = activity;
  }

  public final void onCreateContextMenu(ContextMenu menu, View v,
      ContextMenu.ContextMenuInfo menuInfo) {
    menu.setHeaderTitle(R.string.goal_list);
    menu.add(0, 0, 0, R.string.delete_player);
    menu.add(0, 1, 0, R.string.cancel);
  }

  final TeamProfileActivity activity;
}
