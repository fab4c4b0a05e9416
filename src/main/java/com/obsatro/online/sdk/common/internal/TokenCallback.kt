/*
 * Passes a graph response to a result callback and, on success, caches the JSON body under the
 * access token.
 */
package com.obsatro.online.sdk.common.internal

internal class TokenCallback2(
   private val callback: EmptyResult.Callback,
   private val accessToken: String
) : GraphRequest.RequestBody2 {
    override fun onResponse(response: GraphResponse) {
        if (response.error != null) {
            callback.onError(response.error!!.message)
        } else {
            // A response with no error and no JSON throws IllegalStateException here, and neither
            // callback method runs.
            val json = checkNotNull(response.json)
            ResponseCache.cache[accessToken] = json
            callback.onSuccess(json)
        }
    }
}
