/*
 * Dispatches taps on the More list: each row position maps to one action, which opens the exchange
 * center, backup, user center, an update check, the store rating page, feedback or the about
 * screen. The update check hands its result to UpdateReturnListener, which reaches a context
 * through this listener's activity field. Analytics events are logged only for backup and about.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obnero.util.ToastUtils;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.data.BackupAcitivity;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.obnero.scorekeeper.basketball.ui.exchange.ExchangeCenterActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.UMFeedbackService;
import com.umeng.update.UmengUpdateAgent;

final class MoreItemClickListener
        implements AdapterView.OnItemClickListener {
    final MoreActivity activity;

    MoreItemClickListener(MoreActivity more) {
        activity = more;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {

        // MoreActivity omits row 0 when the top ad is off, so adding one maps a shown row back to
        // its full index; for example, the first visible row, position 0, becomes case 1, backup.
        if (!AdConfig.topAdLock) {
            position++;
        }

        Intent intent;
        switch (position) {
            case 0: //交换中心
                intent = new Intent(activity.context, ExchangeCenterActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                break;
            case 1: //备份数据
                intent = new Intent(activity.context, BackupAcitivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                MobclickAgent.onEvent(activity.context, "more_backup");
                break;
            case 2: //用户中心
                activity.shareService.openUserCenter(activity.activityContext, 16);
                break;
            case 3: //检查新版本
                // Read now and passed on, because the update listener needs these messages for the
                // no-update, no-wifi and timeout results.
                final String[] updateTips=activity.activityContext.getResources().getStringArray(R.array.check_update_tips);
                UmengUpdateAgent.update(activity.activityContext);
                // With auto popup off, UpdateReturnListener decides what to show and opens the
                // update dialog itself only when an update is found.
                UmengUpdateAgent.setUpdateAutoPopup(false);
                UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(this,updateTips));
                break;
            case 4: //我要评分
                // A toast shows first, then the store page opens for this app's own package name.
                ToastUtils.show(activity.context, R.string.gallery);
                rateApp(activity.activityContext, activity.activityContext.getPackageName());
                break;
            case 5: //意见反馈
                UMFeedbackService.openUmengFeedbackSDK(activity.activityContext);
                break;
            case 6: //关于
                intent = new Intent(activity.context, MoreAboutAcitivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
                MobclickAgent.onEvent(activity.context, "more_about");
            default:
                break;
        }
    }

    /**
     * 前往Google Play给应用评分
     */
    private void rateApp(Context context, String packageName) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            //出现异常时显示提示信息
            Toast.makeText(context, R.string.gallery_exception, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
