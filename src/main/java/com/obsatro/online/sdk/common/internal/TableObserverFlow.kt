/*
 * Turns a query into a stream that re-runs whenever any of the given tables is invalidated.
 * collectInto registers an observer on the database's invalidation tracker, and each invalidation
 * pushes a signal into a conflated channel. A worker coroutine runs the callable once per signal
 * and hands each result to the collector through a rendezvous channel. The observer is removed
 * when the worker ends, including on cancellation.
 */
package com.obsatro.online.sdk.common.internal

import androidx.room.InvalidationTracker
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

internal class TableObserverFlow(
    private val inTransaction: Boolean,
    private val database: Client,
    private val tables: Array<out String>,
    private val callable: Callable<Any?>
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) = coroutineScope {
        // Conflated, so several invalidations that arrive while a query runs collapse into one
        // rerun.
        val trigger = Channel<Unit>(Channel.CONFLATED)
        val observer = InvalidationObserver(tables, trigger)
        // Send the initial signal so the first query runs right away.
        trigger.trySend(Unit)

        // A surrounding transaction's dispatcher is reused so the query runs inside that
        // transaction; otherwise a transaction or a query context is created depending on
        // inTransaction.
        val dispatcher =
            coroutineContext[TransactionContext.KEY]?.transactionDispatcher
                ?: if (inTransaction) {
                    database.createTransactionContext()
                } else {
                    database.createQueryContext()
                }

        // Rendezvous means send suspends until the collector takes the value, so the next query
        // waits for the previous result to be consumed.
        val result = Channel<Any?>(Channel.RENDEZVOUS)
        launch(dispatcher) {
            database.invalidationTracker.addObserver(observer)
            try {
                for (unit in trigger) {
                    val value = callable.call()
                    result.send(value)
                }
            } finally {
                database.invalidationTracker.removeObserver(observer)
            }
        }

        // result is never closed here, so this keeps emitting until the scope is cancelled.
        collector.emitAll(result)
    }

    private class InvalidationObserver(
        tables: Array<out String>,
        private val trigger: Channel<Unit>
    ) : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            // trySend on a conflated channel never suspends, so the tracker's callback returns at
            // once.
            trigger.trySend(Unit)
        }
    }
}
