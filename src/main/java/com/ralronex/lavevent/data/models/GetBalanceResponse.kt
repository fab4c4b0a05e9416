package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Unlike BaseResponse, statusCode and message are non-null here.
 */
data class GetBalanceResponse(
    @ip1("StatusCode")
    val statusCode: Int,
    @ip1("Message")
    val message: String,
    @ip1("Data")
    val data: BalanceData)
