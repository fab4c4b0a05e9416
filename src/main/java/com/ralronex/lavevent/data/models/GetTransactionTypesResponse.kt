package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Same shape as GetInviteCodeResponse: an integer status and no message.
 */
data class GetTransactionTypesResponse (
    @ip1("StatusCode")
    val statusCode: Int,
    @ip1("Data")
    val data: TransactionData
)
