/*
 * Receives online configuration data from the analytics library and copies its isShowAdView
 * boolean into the shared static AdConfig.showAdView. LauncherActivity registers it only when
 * neither the top-ad lock nor the cancel_ad preference has already hidden ads.
 */
package com.obnero.scorekeeper.basketball.ui;

import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.analytics.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

final class AdConfigListener implements UmengOnlineConfigureListener {
    final LauncherActivity activity;

    AdConfigListener(LauncherActivity launcherActivity) {
        activity = launcherActivity;
    }

    @Override
    public final void onDataReceived(JSONObject json) {
        try {
            AdConfig.showAdView = json.getBoolean("isShowAdView");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-boolean isShowAdView key falls back to showing the ad view.
            AdConfig.showAdView = true;
        }
    }
}
