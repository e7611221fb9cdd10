package com.obnero.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. The last toast is held so a new one replaces it at once; release() drops it.
 */
public final class ToastUtils
{

	/**
	 * Held statically, this keeps the last toast's context until release().
	 */
	private static Toast toast;

	public static void show(Context context, String text)
	{
		if (toast != null)
		{
			// Cancelling first stops toasts from queuing one after another.
			toast.cancel();
		}
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void show(Context context, int resId)
	{
		show(context, context.getString(resId));
	}

	public static void release()
	{
		if (toast != null)
		{
			toast.cancel();
			toast = null;
		}
	}
}
