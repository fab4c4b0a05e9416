package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * A redeemed balance is read three levels deep, as data.responseData.balance.
 */
data class RedeemCodeResponse(
    @ip1("Message")
    val message:String,
    @ip1("StatusCode")
    val statusCode:Int,
    @ip1("Data")
    val data : RedeemCodeData
)
