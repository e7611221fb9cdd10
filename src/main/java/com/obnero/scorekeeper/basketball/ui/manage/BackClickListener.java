/*
 * Click handler that closes the manager activity it was built with, keeping that activity so the
 * click can reach it.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.view.View;

final class BackClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.finish(); // 销毁当前的activity，返回上一个activity
    }

    BackClickListener(MatchManagerActivity managerActivity)
    {
        super();
        activity = managerActivity;
    }

    final MatchManagerActivity activity;
}
