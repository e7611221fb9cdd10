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
		// args fills the resource's format specifiers, as String.format would.
		return context.getString(resId, args);
	}
}
