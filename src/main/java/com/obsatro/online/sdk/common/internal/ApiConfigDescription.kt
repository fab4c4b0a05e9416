/*
 * Lazily builds a text describing a create call with its custom API URL and geopolitical view.
 */
package com.obsatro.online.sdk.common.internal

import java.net.URL

class ApiConfigDescription(private val customApiUrl: URL, private val geopoliticalView: String) : () -> String {
    override fun invoke(): String = "create(" +
        "customApiUrl=$customApiUrl, " +
        "geopoliticalView=$geopoliticalView)"
}
