package com.obsatro.online.sdk.common.internal

import android.content.Context

/** What a [SearchApi] searches with: its data source's client and its configuration. */
class SearchEngine(
    val context: Context,
    val apiKey: String,
    dataSource: SearchDataSource,
    val configuration: SearchConfiguration
) {
    val searchHolder: SearchHolder = dataSource.searchHolder
}
