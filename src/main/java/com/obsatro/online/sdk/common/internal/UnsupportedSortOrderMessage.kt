package com.obsatro.online.sdk.common.internal

internal class UnsupportedSortOrderMessage(private val sortOrder: SortOrder) : () -> String {

    override fun invoke(): String = "Unsupported sort order for search along a route: $sortOrder"
}
