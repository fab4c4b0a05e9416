/*
 * Keeps one AppEventState per AccessTokenIdentity and merges batches of events from an AppEventMap
 * into them. Every method is synchronized on the instance, so merges, lookups and counts do not
 * interleave. States are created lazily by getOrCreateState, which needs identifiers from
 * IdentifierProvider. Without them it creates nothing, so events for that key are dropped.
 */
package com.obsatro.online.sdk.common.internal

class EventStateMap {
    val stateMap = HashMap<AccessTokenIdentity, AppEventState>()

    @Synchronized
    fun addEvents(events: AppEventMap?) {
        if (events == null) {
            return
        }
        var entries: MutableSet<MutableMap.MutableEntry<AccessTokenIdentity, MutableList<AppEvent>>>? = null
        // Entries stays null in two cases: CrashReporter already tracks the map, or reading its
        // entries throws and the failure is reported. In either case the loop's elvis returns
        // without adding anything.
        if (!CrashReporter.isTracked(events)) {
            try {
                entries = events.eventMap.entries
            } catch (e: Throwable) {
                CrashReporter.reportCrash(events, e)
            }
        }
        for (entry in entries ?: return) {
            val state = getOrCreateState(entry.key)
            if (state != null) {
                for (event in entry.value) {
                    state.addEvent(event)
                }
            }
        }
    }

    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenIdentity): AppEventState? {
        return stateMap[accessTokenAppIdPair]
    }

    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (state in stateMap.values) {
            count += state.getEventCount()
        }
        return count
    }

    @Synchronized
    fun getOrCreateState(
        accessTokenAppIdPair: AccessTokenIdentity
    ): AppEventState? {
        var state = stateMap[accessTokenAppIdPair]
        if (state == null) {
            val context = ApplicationContextProvider.getApplicationContext()
            val identifiers = IdentifierProvider.getIdentifiers(context)
            if (identifiers != null) {
                val attributionId = AttributionProvider.getAttributionId(context)
                state = AppEventState(identifiers, attributionId)
            }
        }
        if (state == null) {
            return null
        } else {
            stateMap[accessTokenAppIdPair] = state
            return state
        }
    }

    @Synchronized
    fun getStateKeys(): Set<AccessTokenIdentity> {
        // Returns HashMap's live key view, so any iteration after this call runs outside the lock.
        return stateMap.keys
    }
}
