/*
 * A LiveData that runs a suspend block while it has observers and keeps a runner object that holds
 * the run and cancel jobs. The runner gets the block, the delay and a scope on the main thread,
 * plus a callback that clears job when it is done. Becoming active cancels any pending cancel and
 * starts the block if it is not already running. Becoming inactive schedules awaitDelay, so
 * onActive and onInactive must alternate.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.MediatorLiveData

class DelayedTask<T>(
    context: CoroutineContext = EmptyCoroutineContext,
    delayInMillis: Long = 5000,
    block: suspend FlowScope<T>.() -> Unit
) : MediatorLiveData<T>() {
    var job: DelayedBlockRunner<T>? = null

    init {
        // The SupervisorJob takes its parent from the given context, so cancelling that parent
        // cancels this scope, while a failed child does not cancel its siblings.
        val coroutineScope = CoroutineScope(
            Dispatchers.Main.immediate + context + SupervisorJob(
                context[Job]
            )
        )
        job = DelayedBlockRunner(this, block, delayInMillis, coroutineScope) { job = null }
    }

    override fun onActive() {
        super.onActive()

        job?.apply {
            cancelJob?.cancel()
            cancelJob = null
            runJob = runJob ?: scope.launch { com.obsatro.online.sdk.common.internal.ScopedRunner(this@DelayedTask) }
        }
    }

    override fun onInactive() {
        super.onInactive()

        job?.apply {
            // Throws IllegalStateException if a cancel is already pending, which means onInactive
            // ran twice without an onActive in between.
            check(cancelJob == null) { "Cancel call cannot happen without a maybeRun" }
            cancelJob = scope.launch(Dispatchers.Main.immediate) { awaitDelay() }
        }
    }

    suspend fun awaitDelay() {
        // Completes immediately.
    }
}
