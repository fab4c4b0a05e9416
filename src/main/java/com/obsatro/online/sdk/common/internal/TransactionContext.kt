/*
 * Lets a transaction's job and dispatcher be found in a coroutine context through the companion
 * key.
 */
package com.obsatro.online.sdk.common.internal

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Coroutine context element holding a transaction's control job and dispatcher.
 */
class TransactionContext(
    val transactionThreadControlJob: Job,
    val transactionDispatcher: ContinuationInterceptor
) : CoroutineContext.Element {

    private val referenceCount = AtomicInteger(0)

    override val key: CoroutineContext.Key<TransactionContext>
        get() = TransactionContextKey

    /**
     * The companion object is the key, so lookups are written as context[TransactionContext].
     */
    companion object TransactionContextKey : CoroutineContext.Key<TransactionContext>
}
