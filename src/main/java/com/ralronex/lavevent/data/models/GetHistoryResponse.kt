package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The history ledger sits two levels down, at data.responseData.history.
 */
data class GetHistoryResponse (
    @ip1("Message")
    val message: String,
    @ip1("StatusCode")
    val statusCode: Int,
    @ip1("Data")
    val data: HistoryData
)
