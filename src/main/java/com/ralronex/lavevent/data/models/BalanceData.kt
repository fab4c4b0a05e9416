package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The wrapped value is non-null, so it must always be supplied when an instance is built.
 */
data class BalanceData(
    @ip1("ResponseData")
    val responseData: ResponseBalanceData)
