package com.obnero.betteros.task;

import android.content.Context;

/**
 * The same task as BaseTask, under the name some callers use.
 */
public class BaseAsyncTask extends BaseTask
{

	public BaseAsyncTask(Context context)
	{
		super(context);
	}
}
