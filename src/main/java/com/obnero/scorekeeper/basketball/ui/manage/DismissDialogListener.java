/*
 * Dialog button handler, built with the manager activity like the other listeners, that closes the
 * dialog it was clicked in and does nothing else.
 */
package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.DialogInterface;

final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 关闭对话框
        dialog.dismiss();
    }

    DismissDialogListener(MatchManagerActivity managerActivity)
    {
        super();
        activity = managerActivity;
    }

    final MatchManagerActivity activity;
}
