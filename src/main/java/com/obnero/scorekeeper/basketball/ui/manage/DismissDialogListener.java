package com.obnero.scorekeeper.basketball.ui.manage;

import android.content.DialogInterface;

/**
 * Used for a dialog's cancel button; it closes the dialog and takes no other action.
 */
final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // 关闭对话框
        dialoginterface.dismiss();
    }

    DismissDialogListener(MatchManagerActivity matchmanageractivity)
    {
        super();
        activity = matchmanageractivity;
    }

    final MatchManagerActivity activity;
}
