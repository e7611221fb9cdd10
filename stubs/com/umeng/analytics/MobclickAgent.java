// Stand-in for Umeng analytics (MobclickAgent): events and page calls go to the log; the online
// parameters come from a local settings store instead of Umeng's server.
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/** SharedPreferences file holding the online parameters: key = parameter name, value = its text. */
	public static final String ONLINE_CONFIG_PREFS = "umeng_online_config";

	private static UmengOnlineConfigureListener onlineConfigureListener;

	private static SharedPreferences onlineConfig(Context context) {
		return context.getSharedPreferences(ONLINE_CONFIG_PREFS, Context.MODE_PRIVATE);
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
		Log.i(TAG, "event " + eventId + " " + map);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "page start " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "page end " + context.getClass().getName());
	}

	public static void onError(Context context) {
		Log.i(TAG, "error reporting on");
	}

	/**
	 * Answers after the caller returns, as a server's reply would: the listener set by then gets
	 * what the store holds.
	 */
	public static void updateOnlineConfig(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (onlineConfigureListener != null) {
					onlineConfigureListener.onDataReceived(new JSONObject(onlineConfig(context).getAll()));
				}
			}
		});
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
		onlineConfigureListener = listener;
	}

	/** The stored parameter, or "" when it is not set. */
	public static String getConfigParams(Context context, String key) {
		return onlineConfig(context).getString(key, "");
	}
}
