/*
 * Receives online configuration data and stores its topAdLock boolean in AdConfig.unusedFlag, the
 * same flag LauncherActivity sets at startup from AdConfig.isTopAdLocked and then checks to decide
 * whether ads are hidden.
 */
package com.obnero.scorekeeper.basketball.ui;

import com.obnero.scorekeeper.basketball.ui.exchange.AdConfig;
import com.umeng.analytics.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

final class TopAdLockConfigListener implements UmengOnlineConfigureListener {
    final LauncherActivity activity;

    TopAdLockConfigListener(LauncherActivity launcherActivity) {
        activity = launcherActivity;
    }

    @Override
    public final void onDataReceived(JSONObject json) {
        try {
            AdConfig.unusedFlag = json.getBoolean("topAdLock");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or non-boolean topAdLock key counts as not locked.
            AdConfig.unusedFlag = false;
        }
    }
}
