/*
 * Runs the holder's block on a ContextualTarget that pairs its target with the scope's context,
 * then calls onDone; a throwing block skips onDone.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope

internal class ScopedRunner(private val owner: BlockHolder<Any?>) {

    suspend fun run(scope: CoroutineScope) {
        val contextualTarget = ContextualTarget(owner.target, scope.coroutineContext)
        owner.block(contextualTarget)
        owner.onDone()
    }
}
