package com.obnero.betteros;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for helpers that take no Context (AppUtils).
 */
public class BaseApplication extends Application
{

	/**
	 * Null until onCreate runs, so read it only once the application has started.
	 */
	private static Context appContext;

	@Override
	public void onCreate()
	{
		super.onCreate();
		appContext = getApplicationContext();
	}

	public static Context getAppContext()
	{
		return appContext;
	}
}
