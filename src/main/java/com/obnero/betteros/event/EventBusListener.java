package com.obnero.betteros.event;

import com.obnero.betteros.sensor.ShakeCallback;

/**
 * A listener on EventBusManager. The bus carries the device's shake events, so a listener is told
 * through onShake().
 */
public interface EventBusListener extends ShakeCallback
{

}
