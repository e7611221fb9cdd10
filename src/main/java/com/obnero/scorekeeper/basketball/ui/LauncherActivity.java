/*
 * Splash screen that shows a random badge image, warns when the network is unavailable and posts
 * LaunchDelayRunnable to move on after 3 seconds. It also starts analytics error reporting, online
 * configuration and feedback reply notifications. It then sets the static AdConfig flags from the
 * top-ad lock, the cancel_ad preference and the online config listeners.
 */
package com.obnero.scorekeeper.basketball.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.obnero.util.AppUtils;
import com.obnero.util.PrefUtils;
import com.obnero.scorekeeper.basketball.BasketballBaseActivity;
import com.obnero.scorekeeper.basketball.Constants;
import com.obnero.scorekeeper.basketball.R;
import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;

public class LauncherActivity extends BasketballBaseActivity {
    private ImageView launchImage;

    private Handler delayHandler = new Handler();

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // A screen destroyed before the delay is over cancels its pending jump.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_layout);
        launchImage = (ImageView) findViewById(R.id.launch_image);
        // A value from 0 to 9999 is reduced modulo the icon count: for example, 7 with 3 icons
        // gives index 1.
        int random = (int) (Math.random() * 10000);
        int badgeIndex = random % Constants.badgeIcons.length;
        launchImage.setImageResource(Constants.badgeIcons[badgeIndex]);
        launchImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!AppUtils.isNetworkAvailable()) {
            Toast.makeText(context, R.string.network_notavailble_toast,
                    Toast.LENGTH_SHORT).show();
        }
        // 3000 ms before LaunchDelayRunnable picks the next screen.
        delayHandler.postDelayed(new LaunchDelayRunnable(this), 3000);
        MobclickAgent.onError(this);
        MobclickAgent.updateOnlineConfig(this);
        UMFeedbackService.enableNewReplyNotification(this,
                NotificationType.NotificationBar);
        // The lock is read from the stored config now; TopAdLockConfigListener overwrites the same
        // flag when online data arrives.
        AdConfig.unusedFlag = AdConfig.isTopAdLocked(context);
        MobclickAgent.setOnlineConfigureListener(new TopAdLockConfigListener(this));
        // When locked, ads are hidden outright and neither the preference nor the online ad flag
        // is consulted.
        if (AdConfig.unusedFlag) {
            AdConfig.showAdView = false;
            AdConfig.topAdLock = false;
        } else {
            boolean cancelAd = PrefUtils.getBoolean(context, "cancel_ad",
                    false);
            // A true cancel_ad preference hides the ad view and skips registering
            // AdConfigListener.
            if (cancelAd) {
                AdConfig.showAdView = false;
            } else {
                AdConfig.showAdView = AdConfig.isAdViewShown(context);
                MobclickAgent.setOnlineConfigureListener(new AdConfigListener(this));
            }
        }
        // topAdLock ends up false on every path, whichever branch ran.
        AdConfig.topAdLock = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
