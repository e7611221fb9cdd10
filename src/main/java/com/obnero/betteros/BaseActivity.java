package com.obnero.betteros;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

/**
 * Base screen. super.onCreate fills the shared fields before the subclass's own onCreate body
 * runs, and registers a receiver that finishes the screen on getExitAction().
 */
public class BaseActivity extends Activity
{

	public Context context;

	public Context activityContext;

	public Activity activity;

	public Context appContext;

	public ContentResolver contentResolver;

	public ContentResolver resolver;

	private BroadcastReceiver exitReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// context, activityContext and activity all hold this screen; appContext is the
		// application's context, which lives on after the screen is destroyed.
		context = this;
		activityContext = this;
		activity = this;
		appContext = getApplicationContext();
		contentResolver = getContentResolver();
		resolver = contentResolver;

		exitReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// A screen that is already finishing is left alone.
				if (!isFinishing())
				{
					finish();
				}
			}
		};
		// getExitAction is called here, inside super.onCreate and before the subclass's onCreate
		// body runs, so an override must not depend on fields that body sets.
		IntentFilter filter = new IntentFilter(getExitAction());
		// From Android 13 a runtime receiver must say whether other apps may reach it.
		if (Build.VERSION.SDK_INT >= 33)
		{
			registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else
		{
			registerReceiver(exitReceiver, filter);
		}
	}

	@Override
	protected void onDestroy()
	{
		unregisterReceiver(exitReceiver);
		super.onDestroy();
	}

	/**
	 * The broadcast action that closes this screen. The default is the action the app's exit
	 * confirmation sends.
	 */
	public String getExitAction()
	{
		return "action_exit_application";
	}
}
