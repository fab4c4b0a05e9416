package com.obsatro.online.sdk.common.internal

/** Receives the outcome of one search. */
internal interface ResultCallback {
    fun onSuccess(result: SearchResponse)
    fun onFailure(failure: ErrorResult)
}
