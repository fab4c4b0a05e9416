/*
 * Builds, only when invoked, a text description of a create call from the custom API URL and
 * geopolitical view.
 */
package com.obsatro.online.sdk.common.internal

import java.net.URL

private class ApiCreateMessage2(
    private val customApiUrl: URL,
    private val geopoliticalView: String?,
) : Function0<String> {
    override fun invoke(): String = "create(" +
            "customApiUrl=" + customApiUrl + ", " +
            "geopoliticalView=" + geopoliticalView + ')'
}
