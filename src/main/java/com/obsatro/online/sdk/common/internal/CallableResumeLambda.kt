/*
 * Runs a Callable and resumes a suspended coroutine with its return value. If the call throws any
 * Throwable, the coroutine resumes with that failure instead.
 */
package com.obsatro.online.sdk.common.internal

internal class CallableResumeLambda(
    private val callable: @JvmSuppressWildcards java.util.concurrent.Callable<@JvmSuppressWildcards Any?>,
    private val continuation: kotlinx.coroutines.CancellableContinuation<@JvmSuppressWildcards Any?>) {
  fun resume() {
    try {
      continuation.resumeWith(Result.success(callable.call()))
    } catch (cause: Throwable) {
      continuation.resumeWith(Result.failure(cause))
    }
  }}
