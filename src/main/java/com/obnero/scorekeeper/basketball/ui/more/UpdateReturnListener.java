/*
 * Handles the result of the update check started from the More list: it shows the update dialog
 * when an update exists and otherwise a short toast taken from the tips array it was given.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateReturnListener implements UmengUpdateListener {

    final MoreItemClickListener outerListener;

    private final String[] tips;

    UpdateReturnListener(MoreItemClickListener listener,String[] tips){
        outerListener=listener;
        this.tips=tips;
    }

    @Override
    public final void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
        // Tips are picked by index: 1 for no update, 2 for no wifi, 0 for a timeout, so the array
        // needs at least three entries; any other status shows nothing.
        switch (updateStatus) {
            case 0: // has update
                UmengUpdateAgent.showUpdateDialog(outerListener.activity.context, updateInfo);
                break;
            case 1: // has no update
                Toast.makeText(outerListener.activity.context, tips[1], Toast.LENGTH_SHORT).show();
                break;
            case 2: // none wifi
                Toast.makeText(outerListener.activity.context, tips[2], Toast.LENGTH_SHORT).show();
                break;
            case 3: // time out
                Toast.makeText(outerListener.activity.context,tips[0], Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
