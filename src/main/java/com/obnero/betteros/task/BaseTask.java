package com.obnero.betteros.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * A background task with a Context. Subclasses override the AsyncTask callbacks and may call
 * through to these; doInBackground does nothing here and returns null.
 */
public class BaseTask extends AsyncTask<Object, Object, Object>
{

	protected Context context;

	public BaseTask(Context context)
	{
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// A subclass that does not override this hands null to onPostExecute.
		return null;
	}
}
