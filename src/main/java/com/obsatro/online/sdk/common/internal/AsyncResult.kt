package com.obsatro.online.sdk.common.internal

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

/**
 * Holds either an immediate value or the result of an async process.  The async task begins as soon as the
 * instance is constructed; the latch is released once the value has been set.
 */
class AsyncResult<T> {
    var latch: CountDownLatch? = null
    var value: T? = null

    /**
     * Construct an async result with an immediate value
     */
    constructor(value: T) {
        // The latch stays null here, so an immediate value has nothing to wait on.
        this.value = value
    }

    /**
     * Construct an async result based on a callable which should get run in another thread.
     */
    constructor(callable: Callable<T>) {
        // The latch is created before the task is submitted, because the task may finish at once.
        // Count 1 means a single countdown releases all waiters.
        latch = CountDownLatch(1)
        val future = FutureTask(ResultCapturingCallable(this, callable))
        j70.c().execute(future)
    }
}
