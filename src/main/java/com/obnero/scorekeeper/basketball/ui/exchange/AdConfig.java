/*
 * Decides ad behaviour from Umeng online config parameters fetched with
 * MobclickAgent.getConfigParams. An empty or missing value leaves the default of true.
 * Boolean.parseBoolean does not throw; it returns true only for "true" in any letter case, so any
 * other non-empty text gives false.
 */
package com.obnero.scorekeeper.basketball.ui.exchange;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public final class AdConfig {

	public static boolean showAdView = true;
	public static boolean topAdLock = false;
	public static boolean unusedFlag = false;

	public static boolean isAdViewShown(Context context) {
		boolean show = true;
		String maybeResult = MobclickAgent.getConfigParams(context, "isShowAdView");
		if (!TextUtils.isEmpty(maybeResult)) {
			try {
				show = Boolean.parseBoolean(maybeResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return show;
	}
	
	public static boolean isTopAdLocked(Context context) {
		// This lock also defaults to true when the "topAdLock" parameter is empty.
		boolean top = true;
		String maybeResult = MobclickAgent.getConfigParams(context, "topAdLock");
		if (!TextUtils.isEmpty(maybeResult)) {
			try {
				top = Boolean.parseBoolean(maybeResult);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return top;
	}
}
