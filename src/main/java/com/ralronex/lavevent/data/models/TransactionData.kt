package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * Same ResponseData wrapper pattern as RedeemCodeData.
 */
data class TransactionData(
    @ip1("ResponseData")
    val responseData: TransactionResponseData
)
