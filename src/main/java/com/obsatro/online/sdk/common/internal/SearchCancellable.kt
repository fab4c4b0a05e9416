package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.Job

/** A running search, which its holder may cancel. */
class SearchCancellable(private val job: Job) {
    fun cancel() = job.cancel()
}
