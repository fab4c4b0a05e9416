/*
 * Runs the delegate and stores its result in owner.value. It counts down owner's latch even when
 * the delegate throws, so waiters are released.
 */
package com.obsatro.online.sdk.common.internal

import java.util.concurrent.Callable

internal class ResultCapturingCallable<T>(val owner: AsyncResult<T>, val delegate: Callable<T>): Callable<T?> {
    override fun call(): T? {
        try {
            owner.value = delegate.call()
        } finally {
            owner.latch?.countDown()
        }
        // The result reaches callers only through owner.
        return null
    }
}
