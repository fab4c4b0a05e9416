package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Unlike GetHistoryResponse, this reply has no message field, only status and data.
 */
data class GetInviteCodeResponse (
    @ip1("StatusCode")
    val statusCode: Int,
    @ip1("Data")
    val data: InviteCodeData
)
