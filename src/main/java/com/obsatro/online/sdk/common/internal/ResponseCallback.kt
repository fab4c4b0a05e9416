/*
 * Handles a GraphRequest response in one of two ways, picked by axis. With axis 0 it copies token
 * fields from the JSON body into a RefreshResult. With any other axis it logs an ErrorReport's
 * data once the server confirms success. kind must match the axis, or the cast throws.
 */
package com.obsatro.online.sdk.common.internal

import org.json.JSONException

class ResponseCallback internal constructor(
    private val kind: Any,
    private val axis: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (axis) {
            0 -> {

                val refreshResult = kind as RefreshResult
                val from = response.jsonObject
                if (from != null) {
                    refreshResult.accessToken = from.optString("access_token")
                    // optInt and optLong give 0 for absent fields, while graph_domain is set to
                    // null when absent.
                    refreshResult.expiresAt = from.optInt("expires_at")
                    refreshResult.expiresIn = from.optInt("expires_in")
                    refreshResult.dataAccessExpirationTime =
                        from.optLong("data_access_expiration_time")
                    refreshResult.graphDomain = from.optString("graph_domain", null)
                }
            }
            else -> {
                val instrumentData = kind as ErrorReport
                try {
                    if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                        AnalyticsLogger.logError(instrumentData.data)
                    }
                } catch (ex: JSONException) {
                    // a response without a "success" flag is ignored
                }
            }
        }
    }
}
