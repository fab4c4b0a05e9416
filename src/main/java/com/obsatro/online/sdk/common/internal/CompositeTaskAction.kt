/*
 * Bundles three callbacks whose field types depend on the entry point: a database check for a
 * MessageRepository, a forwarding observer for a MutableLiveEvent and a block recording dropped
 * counts through an UploadScheduler; each casts owner and payloadMap to what it needs.
 */
package com.obsatro.online.sdk.common.internal

import android.database.sqlite.SQLiteDatabase

class CompositeTaskAction(
    val owner: Any?,
    val payloadMap: Any?
) : StoreGuard.Block<Any?>, MessageRepository.DbFunction<SQLiteDatabase, Boolean>, ValueObserver<Any?> {
    override fun apply(db: SQLiteDatabase): Boolean {
        val repository = owner as MessageRepository
        val event = payloadMap as EventRow2
        // Without a context id for the event the check returns false and no query runs.
        val contextId = MessageRepository.findContextId(db, event) ?: return false
        return MessageRepository.useCursor(
            repository.database()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            CursorReaders(4)
        ) as Boolean
    }

    override fun onChanged(value: Any?) {
        val event = owner as MutableLiveEvent<*>
        @Suppress("UNCHECKED_CAST")
        val observer = payloadMap as ValueObserver<Any?>
        // The flag is reset in the same step it is read, so a value is forwarded once per time the
        // flag was set to true.
        if (event.handled.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }

    override fun execute(): Any? {
        val scheduler = owner as UploadScheduler
        @Suppress("UNCHECKED_CAST")
        val map = payloadMap as Map<String, Int>
        for (mutableEntry in map.entries) {
            scheduler.metricsStore.recordDropped(
                mutableEntry.value.toLong(),
                DroppedEvent.Reason.INVALID_PAYLOD,
                mutableEntry.key
            )
        }
        return null
    }
}
