/*
 * OkHttp interceptor that copies every header from the search service's header provider onto each
 * outgoing request before passing it on.
 */
package com.obsatro.online.sdk.common.internal

import okhttp3.Interceptor
import okhttp3.Response

class SearchHeaderInterceptor(@JvmField val searchConfig: SearchService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        searchConfig.headerProvider.headers().forEach {
            // addHeader appends, so a header name already on the request keeps its earlier value
            // as well.
            builder.addHeader(it.name, it.value())
        }
        return chain.proceed(builder.build())
    }
}
