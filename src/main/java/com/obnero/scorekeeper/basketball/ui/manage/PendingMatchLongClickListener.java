/*
 * Long-press handler for the running-match list: it stores the pressed row in the activity's
 * selectedPosition, then opens that list's context menu.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;
import android.widget.AdapterView;

// 长按监听，显示上下文菜单
final class PendingMatchLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        activity.selectedPosition = position;
        activity.runningListView.showContextMenu();
        // Returning true consumes the long press, so no item click fires as well.
        return true;
    }

    PendingMatchLongClickListener(MatchManagerActivity managerActivity)
    {
        super();
        activity = managerActivity;
    }

    final MatchManagerActivity activity;
}
