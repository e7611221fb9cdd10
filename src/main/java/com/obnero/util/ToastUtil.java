package com.obnero.util;

import android.content.Context;

/**
 * The same toasts as ToastUtils, under the name some callers use.
 */
public final class ToastUtil
{

	public static void show(Context context, int resId)
	{
		ToastUtils.show(context, resId);
	}
}
