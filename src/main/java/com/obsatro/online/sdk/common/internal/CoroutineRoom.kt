/*
 * Runs a Callable against a Client, either as a suspend call or as a table-observing Flow. Both
 * suspend paths run the callable inline when an open transaction is active. Otherwise they use the
 * transaction dispatcher found in the coroutine context's TransactionContext, and create one from
 * the Client only when none is present.
 */
package com.obsatro.online.sdk.common.internal

import android.os.CancellationSignal
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

public class CoroutineRoom {
    public companion object {
        /**
         * Wraps a TableObserverFlow, built with inTransaction set to false, in a cold flow, so no
         * work starts until the flow is collected.
         */
        @JvmStatic
        public fun <R> createFlow(db: Client, tableNames: Array<String?>, callable: Callable<R>): Flow<R> = flow(
            TableObserverFlow(
                inTransaction = false,
                database = db,
                tableNames = tableNames,
                callable = callable
            )
        )

        @Suppress("DEPRECATION")
        @JvmStatic
        public suspend fun <R> executeWithSignal(
            db: Client,
            signal: CancellationSignal?,
            callable: Callable<R>
        ): R {
            // Already inside an open transaction: run on the calling coroutine
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            } else {
                val transactionDispatcher = coroutineContext[TransactionContext.KEY]?.transactionDispatcher
                val dispatcher = transactionDispatcher ?: db.createDispatcher()
                // The callable runs in a job launched on GlobalScope, so that job is not a child
                // of the calling coroutine; if the suspended call is cancelled, the signal and the
                // job are handed to CancellationHandler.
                return suspendCancellableCoroutine<R> { continuation: CancellableContinuation<R> ->
                    val job = GlobalScope.launch(
                        context = dispatcher,
                        block = CallableResumeLambda(callable, continuation)
                    )
                    continuation.invokeOnCancellation(
                        handler = CancellationHandler(signal, job)
                    )
                }
            }
        }

        @JvmStatic
        public suspend fun <R> execute(db: Client, callable: Callable<R>): R {
            // Already inside an open transaction: run on the calling coroutine
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            } else {
                val transactionDispatcher = coroutineContext[TransactionContext.KEY]?.transactionDispatcher
                // Unlike executeWithSignal, the fallback here is createTransactionDispatcher, and
                // withContext suspends the caller until CallableRunner finishes on that context.
                val context = transactionDispatcher ?: db.createTransactionDispatcher()
                return withContext(context, CallableRunner(callable))
            }
        }
    }

}
