/*
 * Turns accelerometer readings into shake notifications by converting each sensor event into a
 * G-force magnitude. Above 2.3 g it calls onShake on the listener. Nothing happens while listener
 * is null, and failures are reported to CrashGuard instead of being thrown.
 */
package com.obsatro.online.sdk.common.internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * ShakeDetector class for detecting shake based on the G-force.
 */
class ShakeDetector : SensorEventListener
{
    @JvmField
    var listener: ShakeListener? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int)
    {
        if (CrashGuard.isTracked(this)) return
        try
        {
        }
        catch (e: Throwable)
        {
            CrashGuard.reportCrash(this, e)
        }
    }

    override fun onSensorChanged(event: SensorEvent)
    {
        if (CrashGuard.isTracked(this)) return
        try
        {
            listener?.run {
                val g = SensorManager.GRAVITY_EARTH
                // Dividing by standard gravity makes a device at rest read about 1.0. For example,
                // (0, 0, 25) m/s² gives about 2.55 g, which is enough to trigger.
                val gx = (event.values[0] / g).toDouble()
                val gy = (event.values[1] / g).toDouble()
                val gz = (event.values[2] / g).toDouble()
                val gf: Double = sqrt(gx * gx + gy * gy + gz * gz)
                // listener must also implement ShakeHandler because ShakeListener declares
                // nothing. Otherwise the cast throws and the failure is reported.
                if (gf > 2.3) (this as ShakeHandler).onShake()
            }
        }
        catch (e: Throwable)
        {
            CrashGuard.reportCrash(this, e)
        }
    }

    /**
     * Listener for shake notifications.
     */
    interface ShakeListener

    companion object
    {
    }
}
