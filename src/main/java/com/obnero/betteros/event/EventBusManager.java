package com.obnero.betteros.event;

import android.content.Context;

import com.obnero.betteros.sensor.ShakeCallback;
import com.obnero.betteros.sensor.ShakeDetector;

import java.util.ArrayList;

/**
 * Passes device events to the registered listeners while started: start() begins listening to the
 * accelerometer, stop() ends it, and each shake goes to every listener registered at that time.
 */
public class EventBusManager implements ShakeCallback
{

	private final ArrayList<EventBusListener> listeners = new ArrayList<EventBusListener>();

	private final ShakeDetector shakeDetector;

	public EventBusManager(Context context)
	{
		shakeDetector = new ShakeDetector(context, this);
	}

	public void register(EventBusListener listener)
	{
		// A listener is held at most once, so registering it again does not make it hear each
		// shake twice.
		if (!listeners.contains(listener))
		{
			listeners.add(listener);
		}
	}

	public void unregister(EventBusListener listener)
	{
		listeners.remove(listener);
	}

	public void start()
	{
		shakeDetector.start();
	}

	public void stop()
	{
		shakeDetector.stop();
	}

	@Override
	public void onShake()
	{
		// Loops over a copy, so a listener may register or unregister inside onShake without a
		// ConcurrentModificationException.
		for (EventBusListener listener : new ArrayList<EventBusListener>(listeners))
		{
			listener.onShake();
		}
	}
}
