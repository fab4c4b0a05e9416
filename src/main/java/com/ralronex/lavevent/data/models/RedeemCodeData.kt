package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The balance sits one level down, under the ResponseData tag.
 */
data class RedeemCodeData(
    @ip1("ResponseData")
    val responseData: RedeemResponseData
)
