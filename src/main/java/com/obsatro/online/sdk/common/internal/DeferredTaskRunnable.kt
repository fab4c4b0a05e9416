/*
 * Runs one of three deferred jobs chosen by kind, casting target and argument to the types that
 * job expects. Kind 0 notifies a result handler, kind 1 sends one analytics event, and any other
 * kind delivers a value to a one-shot deferred holder.
 */
package com.obsatro.online.sdk.common.internal

class DeferredTaskRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        // A kind whose casts do not match the given target or argument throws ClassCastException
        // when the job runs.
        when (kind) {
            0 -> {
                val callback = target as ResultCallbackHolder.Handler
                argument as ResultCallbackOwner
                (callback as ResultCallbackHolder.DefaultHandler).notifyResult()
            }
            1 -> {
                val tag = target as String
                val event = argument as AnalyticsEvent
                // Each stage is skipped while CrashGuard reports its class disabled, and each
                // stage's own failures are reported under that class.
                if (!CrashGuard.isDisabled(CustomEventDispatcher::class.java)) {
                    try {
                        val appEvents = listOf(event)
                        if (!CrashGuard.isDisabled(CustomEventSender::class.java)) {
                            try {
                                CustomEventSender.send(
                                    CustomEventSender.Type.CUSTOM_APP_EVENTS,
                                    tag,
                                    appEvents
                                )
                            } catch (e: Throwable) {
                                CrashGuard.report(CustomEventSender::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(CustomEventDispatcher::class.java, e)
                    }
                }
            }
            else -> {
                val owner = target as DeferredValue
                val value = argument as ProvidedValue
                // Delivery happens at most once; a second run on the same owner throws.
                if (owner.value !== DeferredValue.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the owner's lock, the pending callback is taken and cleared as the value
                // is stored, and it is then invoked outside the lock.
                val callback = synchronized(owner) {
                    val c = owner.callback
                    owner.callback = null
                    owner.value = value
                    c
                }
                callback.onResult(value)
            }
        }
    }
}
