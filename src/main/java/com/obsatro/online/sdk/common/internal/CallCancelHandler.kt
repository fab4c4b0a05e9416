package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

/**
 * A handler that cancels the Retrofit [Call] when the associated coroutine [deferred] is cancelled.
 *
 * @param deferred The coroutine deferred to monitor.
 * @param call The Retrofit call to cancel if the deferred is cancelled.
 */
class CallCancelHandler(
    private val deferred: CompletableDeferred<*>,
    private val call: Call<*>,
) : (Throwable?) -> Unit {
    /**
     * Runs on every completion, but cancels the call only when the deferred was cancelled; normal
     * completion or failure leaves the call alone.
     */
    override fun invoke(cause: Throwable?) {
        if (deferred.isCancelled) {
            call.cancel()
        }
    }
}
