/*
 * Long-press handler for the completed-match list: it stores the pressed row in the activity's
 * selectedPosition, then opens that list's context menu.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.AdapterView;

// 长按监听，显示上下文菜单
final class CompletedMatchLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        // Set before the menu opens because the delete confirmation later reads selectedPosition
        // to find its match.
        activity.selectedPosition = position;
        activity.historyListView.showContextMenu();
        return true;
    }

    CompletedMatchLongClickListener(MatchManagerActivity managerActivity)
    {
        super();
        activity = managerActivity;
    }

    final MatchManagerActivity activity;
}
