/*
 * Thin getters and setters over the default SharedPreferences of the given context; every method
 * looks the store up again rather than holding it.
 */
package com.obnero.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public final class PrefUtils
{

	private static SharedPreferences prefs(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue)
	{
		return prefs(context).getBoolean(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue)
	{
		return prefs(context).getInt(key, defValue);
	}

	/**
	 * 0 when the key is unset.
	 */
	public static long getLong(Context context, String key)
	{
		return prefs(context).getLong(key, 0L);
	}

	public static void putBoolean(Context context, String key, boolean value)
	{
		// commit() writes before returning, so a read right after this call sees the new value;
		// its boolean result is not used.
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void putInt(Context context, String key, int value)
	{
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void putLong(Context context, String key, long value)
	{
		prefs(context).edit().putLong(key, value).commit();
	}
}
