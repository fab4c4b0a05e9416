package com.obsatro.online.sdk.common.internal

import android.content.Context

/** The app context and key that a search engine was made with. */
class SearchConfiguration(val context: Context, val apiKey: String)
