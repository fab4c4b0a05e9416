/*
 * Groups app events into lists keyed by AccessTokenIdentity. Serialization goes through
 * writeReplace, which substitutes a SerializationProxy holding the map, and the proxy's
 * readResolve rebuilds an AppEventMap from it; failures are passed to CrashReporter.reportCrash
 * instead of being thrown.
 */
package com.obsatro.online.sdk.common.internal

import java.io.Serializable

class AppEventMap : Serializable {
    val eventMap = hashMapOf<AccessTokenIdentity, MutableList<AppEvent>>()

    constructor() {
    }

    /**
     * Only the entries are copied, not the lists, so each list stays shared with the caller's map.
     */
    constructor(appEventMap: HashMap<AccessTokenIdentity, MutableList<AppEvent>>) : this() {
        eventMap.putAll(appEventMap)
    }

    /**
     * While CrashReporter.isTracked reports this object, null is written in place of the map.
     */
    private fun writeReplace(): Any? = if (CrashReporter.isTracked(this)) {
        null
    } else {
        try {
            SerializationProxy(eventMap)
        } catch (e: Throwable) {
            CrashReporter.reportCrash(this, e)
            null
        }
    }

    fun addEvents(
        accessTokenAppIdPair: AccessTokenIdentity,
        appEvents: List<AppEvent>
    ) {
        if (!CrashReporter.isTracked(this)) {
            try {
                if (!this@AppEventMap.eventMap.containsKey(accessTokenAppIdPair)) {
                    // The caller's list is copied, so later appends don't change it.
                    this@AppEventMap.eventMap[accessTokenAppIdPair] = appEvents.toMutableList()
                } else {
                    this@AppEventMap.eventMap[accessTokenAppIdPair]?.addAll(appEvents)
                }
            } catch (e: Throwable) {
                CrashReporter.reportCrash(this, e)
            }

        }
    }

    class SerializationProxy(
        val proxyEvents: HashMap<AccessTokenIdentity, MutableList<AppEvent>>
    ) : Serializable {

        private fun readResolve(): Any = AppEventMap(this@SerializationProxy.proxyEvents)
        companion object ProxyCompanion
    }

    companion object
}
