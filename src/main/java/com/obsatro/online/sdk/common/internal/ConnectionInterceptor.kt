/*
 * Passes each request through unchanged; on an IOException it starts a connectivity check with
 * false and then rethrows, so callers still see the failure.
 */
package com.obsatro.online.sdk.common.internal

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectionInterceptor(private val connectionLive: NetworkConnectivityLiveData) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: IOException) {
            connectionLive.launchConnectivityCheck(false)
            throw e
        }
    }
}
