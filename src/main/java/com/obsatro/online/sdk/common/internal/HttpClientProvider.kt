package com.obsatro.online.sdk.common.internal

import android.content.Context

/** Supplies the headers that every search request carries: the app that sends it. */
class HttpClientProvider(private val context: Context) {

    class Header(val name: String, val value: () -> String)

    fun headers(): List<Header> = listOf(Header("User-Agent") { context.packageName })
}
