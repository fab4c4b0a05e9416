/*
 * Runs processValues for the request, then reports completion to the owner. On success it passes
 * the values; if processing throws a RequestException, it passes the exception instead.
 */
package com.obsatro.online.sdk.common.internal

import android.os.Bundle

class DeferredRequestRunnable(
    val owner: ChatRequestHandler,
    val request: ChatApi.ChatRequest,
    val values: Bundle
) : Runnable {
    override fun run() {
        try {
            owner.processValues(values, request)
            owner.onComplete(request, values, null)
        } catch (y: RequestException) {
            owner.onComplete(request, null, y)
        }
    }
}
