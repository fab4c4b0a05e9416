package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Mirrors HistoryData: a single responseData wrapper around the payload.
 */
data class InviteCodeData (
    @ip1("ResponseData")
    val responseData: InviteCodeResponseData
)
