/*
 * Holds a search client, an IO dispatcher capped at five parallel tasks and a coroutine scope on
 * the main dispatcher. close() logs the call and sets the closed flag.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class OnlineReverseGeocoder(
    private val reverseGeocoderContext: SearchApiClient,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(5),
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : AutoCloseable {

    companion object

    private var closed = false

    private val scope = CoroutineScope(mainDispatcher + CoroutineName("OnlineReverseGeocoder"))

    override fun close() {
        LogHelper.logInfo({ "close()" }, 3)
        closed = true
    }
}
