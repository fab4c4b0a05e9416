package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * statusCode is a String here, while the other responses declare it as Int.
 */
data class GetMatchesStatusResponse (
    @ip1("StatusCode")
    val statusCode: String,
    @ip1("Message")
    val message: String,
    @ip1("Data")
    val data: Data
)
