/*
 * Runs a CoroutineWorker's doWork and completes the worker's future with the result, or with any
 * thrown Throwable as its exception.
 */
package com.obsatro.online.sdk.common.internal

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

class WorkerDoWorkLambda(private val worker: CoroutineWorker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (t: Throwable) {
            worker.future.setException(t)
        }
    }
}
