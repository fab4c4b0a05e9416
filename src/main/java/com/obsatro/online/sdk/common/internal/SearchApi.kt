package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Background work defaults to at most five concurrent tasks on the IO pool. The scope defaults to
 * the main thread and dispatches immediately when the caller is already on it.
 */
internal class SearchApi(
    private val searchContext: OwnerHolder,
    private val dispatcher: CoroutineDispatcher =
        Dispatchers.IO.limitedParallelism(5),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AutoCloseable {

    private val scope = CoroutineScope(mainDispatcher + CoroutineName("SearchApi"))

    private var closed = false

    override fun close() {
        LogHelper.logInfo(CloseLogger.instance)
        closed = true
    }

    /**
     * One shared, stateless message supplier, so each close() logs without allocating a new
     * lambda.
     */
    private class CloseLogger : (() -> Any) {
        override fun invoke() = "close()"

        companion object {
            val instance = CloseLogger()
        }
    }

    companion object

}
