package com.obsatro.online.sdk.common.internal

internal class SearchFailureMessage(private val failure: ErrorResult) : () -> String {

    override fun invoke(): String = "Search failed: $failure"
}
