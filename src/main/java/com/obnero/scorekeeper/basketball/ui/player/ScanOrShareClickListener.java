/*
 * In add mode, opens the QR scanner for a result with request code 0; the activity parses the
 * returned data when the result code is 201. In view mode, opens the QR screen with the player
 * under SHARE_INFO. In other states the button does nothing.
 */
package com.obnero.scorekeeper.basketball.ui.player;

import android.content.Intent;
import android.view.View;

import com.obnero.scorekeeper.basketball.ui.qrcode.QrCodeActivity;
import com.zxing.activity.CaptureActivity;

/**
 * 球员员信息界面， 扫二维码或者分享二维码的按钮事件
 */
final class ScanOrShareClickListener implements View.OnClickListener {
    ScanOrShareClickListener(PlayerProfileActivity a) {
        activity = a;
    }

    final PlayerProfileActivity activity;

    @Override
    public final void onClick(View v) {
        if (activity.state == PlayerProfileState.AddNewPlayerState) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            activity.startActivityForResult(intent, 0);
        } else if (activity.state == PlayerProfileState.ViewPlayerState) {
            if (activity.player != null) {
                // 显示二维码界面
                Intent intent = new Intent(activity.activity,
                        QrCodeActivity.class);
                // CLEAR_TOP closes any activities above an existing QrCodeActivity in the task
                // instead of stacking another.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // 需要传入球员分享信息
                intent.putExtra("SHARE_INFO", activity.player);

                activity.activity.startActivity(intent);
            }
        }
    }
}
