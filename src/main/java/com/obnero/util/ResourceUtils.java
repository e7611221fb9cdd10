package com.obnero.util;

import android.content.Context;

/**
 * Strings from resources, plain or formatted with arguments.
 */
public final class ResourceUtils
{

	public static String getString(Context context, int resId)
	{
		return context.getString(resId);
	}

	public static String getString(Context context, int resId, Object... args)
	{
		return context.getString(resId, args);
	}

	public static String getFormattedString(Context context, int resId, Object... args)
	{
		return getString(context, resId, args);
	}

	public static String format(Context context, int resId, Object... args)
	{
		return getString(context, resId, args);
	}
}
