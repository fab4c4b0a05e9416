package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * A single wrapper level; the ledger list is at responseData.history.
 */
data class HistoryData(
    @ip1("ResponseData")
    val responseData: HistoryResponseData
)
