// Stand-in for Umeng update (UmengUpdateAgent): compares the installed versionCode with the newest
// version a local setting names, in place of asking Umeng's server.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

public class UmengUpdateAgent {
	/** Default-preferences int key: the newest versionCode on offer. Unset means no newer version. */
	public static final String NEWEST_VERSION_KEY = "update_newest_version_code";

	private static boolean updateAutoPopup = true;

	private static UmengUpdateListener updateListener;

	/**
	 * Answers after the caller returns, as a server's reply would: the listener set by then gets
	 * 0 (update) or 1 (none); with no listener and auto-popup on, an update shows the dialog.
	 */
	public static void update(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				int newest = PreferenceManager.getDefaultSharedPreferences(context).getInt(NEWEST_VERSION_KEY, 0);
				int status = 1;
				try {
					if (newest > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
						status = 0;
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				UpdateResponse response = new UpdateResponse(newest);
				if (updateListener != null) {
					updateListener.onUpdateReturned(status, response);
				} else if (updateAutoPopup && status == 0) {
					showUpdateDialog(context, response);
				}
			}
		});
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle("New version")
				.setMessage("Version " + response.version + " is available.")
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
