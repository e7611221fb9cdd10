/*
 * Handles the welcome screen's start button. When the screen was opened through the HELP action it
 * just closes; otherwise it opens the main scorekeeper screen and closes. Either way it then
 * stores show_product_concept as false.
 */
package com.obnero.scorekeeper.basketball.ui.more;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obnero.util.PrefUtils;
import com.obnero.scorekeeper.basketball.ui.BasketBallScoreKeeperActivity;

final class WelcomeStartListener implements View.OnClickListener {
    final MoreWelcomeAcitivity activity;

    WelcomeStartListener(MoreWelcomeAcitivity welcome) {
        activity = welcome;
    }

    @Override
    public final void onClick(View v) {


        //如果是通过帮助按钮跳转的,直接结束Activity
        if(!TextUtils.isEmpty(activity.action)&&
                activity.action.equals("com.obnero.scorekeeper.basketball.action.HELP")){
            // Finishing alone returns to the screen that opened this one, and no new screen
            // starts.
            activity.finish();
        }else{
            Intent intent = new Intent(activity.activityContext, BasketBallScoreKeeperActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
        //更新是否显示欢迎页面配置
        PrefUtils.putBoolean(activity.activityContext,"show_product_concept",false);
    }
}
