package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

/** Waits on [os0.b] and then hands [o] to it. */
class ns0(val e: os0, val o: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = e.b
        // Reads e.b again after the wait rather than reusing target.
        target.m()
        e.b.k(o)
    }
}
