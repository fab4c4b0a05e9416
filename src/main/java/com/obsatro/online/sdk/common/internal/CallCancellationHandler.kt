/*
 * Hands a coroutine's cancellation on to a Retrofit call when used as a completion callback.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

class CallCancellationHandler(
    private val deferred: CompletableDeferred<Any>,
    private val call: Call<*>
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        // Normal completion leaves the call running untouched.
        if (deferred.isCancelled) {
            call.cancel()
        }
    }
}
