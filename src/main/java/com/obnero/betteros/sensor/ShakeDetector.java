/*
 * Turns raw accelerometer readings into single shake notifications: start() attaches this listener
 * to the default accelerometer, each reading is scaled to multiples of gravity and compared with
 * the threshold, and the lastShake timestamp throttles repeats before the callback runs.
 */
package com.obnero.betteros.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Listens to the accelerometer between start() and stop() and calls the callback when the force
 * passes SHAKE_G times gravity. Shakes closer together than SHAKE_GAP_MS count once.
 */
public class ShakeDetector implements SensorEventListener
{

	private static final float SHAKE_G = 2.5f;

	private static final long SHAKE_GAP_MS = 1000;

	private final SensorManager sensorManager;

	private final ShakeCallback callback;

	private long lastShake;

	public ShakeDetector(Context context, ShakeCallback callback)
	{
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.callback = callback;
	}

	public void start()
	{
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop()
	{
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		// The full vector includes gravity, so a device at rest reads about 1; components of 2,
		// 1.5 and 1 g give about 2.69 and count.
		if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G)
		{
			long now = SystemClock.uptimeMillis();
			// Strictly greater: after a shake at 5000 ms, the next one is reported from 6001 ms
			// on.
			if (now - lastShake > SHAKE_GAP_MS)
			{
				lastShake = now;
				callback.onShake();
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{

	}
}
