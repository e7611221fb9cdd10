package com.obnero.betteros.sensor;

/**
 * Told by ShakeDetector each time the device is shaken.
 */
public interface ShakeCallback
{

	/**
	 * Called by ShakeDetector at most once per SHAKE_GAP_MS.
	 */
	public void onShake();

}
