/*
 * A Runnable whose work is picked by type. Type 1 logs a named event with a Bundle of parameters,
 * and any type other than 0 or 1 calls onSuccess on an AppSettingsManager.Listener held in extra.
 * The two-argument constructor fixes type 1, putting the event name in payload and the Bundle in
 * extra.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.os.Bundle
import java.util.Collections

class TaskRunnable4 : Runnable
{
    @JvmField
    val type: Int
    @JvmField
    val extra: Any?
    @JvmField
    val payload: Any?

    constructor(type: Int, extra: Any?, payload: Any?)
    {
        this.type = type
        this.extra = extra
        this.payload = payload
    }

    constructor(eventName : String, parameters : Bundle)
    {
        type = 1
        payload = eventName
        extra = parameters
    }

    override fun run()
    {
        when (type)
        {
            0 ->
            {
                extra as ReportTask2
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 ->
            {
                val eventName = payload as String
                val parameters = extra as Bundle
                // Logging is skipped entirely when CrashGuard tracks AppEventLogger. Any failure
                // while logging is reported instead of thrown.
                if (!CrashGuard.isTracked(AppEventLogger::class.java))
                {
                    try
                    {
                        val context: Context = AppContextProvider.getApplicationContext()
                        EventsLogger(context, null, null, null).loggerImpl.logEvent(parameters, eventName)
                    }
                    catch (e: Throwable)
                    {
                        CrashGuard.reportCrash(AppEventLogger::class.java, e)
                    }
                }
            }
            else ->
            {
                // extra must be an AppSettingsManager.Listener here, or the cast throws.
                val listener2 = extra as AppSettingsManager.Listener
                listener2.onSuccess()
            }
        }
    }
}
