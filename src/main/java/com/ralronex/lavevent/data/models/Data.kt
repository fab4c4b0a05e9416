package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Uses the same "ResponseData" key as BalanceData but holds ResponseData rather than
 * ResponseBalanceData.
 */
data class Data(
    @ip1("ResponseData")
    val responseData: ResponseData
)
