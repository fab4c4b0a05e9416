/*
 * Holds a search engine, a worker dispatcher capped at five parallel IO tasks, and a main-thread
 * scope for running searches. Each search hands this instance, the options, the caller's context
 * and the callback to SearchCallbackLambda. Closing logs "close()" and sets isClosed, but it does
 * not cancel scope.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

internal class SearchApi(
    val searchContext: SearchEngine,
    val dispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(5),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AutoCloseable {

    val scope = CoroutineScope(mainDispatcher + CoroutineName("SearchApi"))

    var isClosed = false
        private set

    override fun close() {
        LogHelper.logInfo(CloseLogger.instance)
        isClosed = true
    }

    private class CloseLogger : (() -> Any) {
        override fun invoke() = "close()"

        companion object {
            val instance = CloseLogger()
        }
    }

    /** Runs one search in [context] and reports its outcome to [callback]. */
    suspend fun search(options: SearchOptions, context: CoroutineContext, callback: ResultCallback) =
        SearchCallbackLambda(context, callback, this, options).run()

    companion object

}
