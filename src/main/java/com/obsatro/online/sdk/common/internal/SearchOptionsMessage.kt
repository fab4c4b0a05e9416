package com.obsatro.online.sdk.common.internal

internal class SearchOptionsMessage(private val options: SearchOptions) : () -> String {

    override fun invoke(): String = "Search: $options"
}
