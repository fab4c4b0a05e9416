/*
 * Forwards each emitted value to the wrapped task's asLazy on the main thread.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class ContextualTarget<T>(private val target: DelayedTask<T>, context: CoroutineContext) : FlowScope<T> {
    private val context: CoroutineContext

    init {
        // Added last, so it replaces any dispatcher in the given context; immediate skips
        // redispatch when already on main.
        this.context = context + Dispatchers.Main.immediate
    }

    override suspend fun emit(value: T) = withContext(context) { target.asLazy(value) }
}
