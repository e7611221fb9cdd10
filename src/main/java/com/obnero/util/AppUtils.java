package com.obnero.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.obnero.betteros.BaseApplication;

import java.io.File;

/**
 * Facts about the app and the device, read through the context BaseApplication keeps.
 */
public final class AppUtils
{

	public static boolean isNetworkAvailable()
	{
		ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when there is no default network, which counts as
		// unavailable.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True only when mounted read-write; MEDIA_MOUNTED_READ_ONLY counts as unavailable.
	 */
	public static boolean isSdCardAvailable()
	{
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The external storage root, ending in a separator so relative dirs can be appended.
	 */
	public static String getSdCardPath()
	{
		// A root of /storage/emulated/0 gives /storage/emulated/0/.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}

	/**
	 * The application's label.
	 */
	public static String getAppName()
	{
		Context context = BaseApplication.getAppContext();
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
