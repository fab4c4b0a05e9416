/*
 * Redeem reply envelope: a message and a status code around a nested RedeemCodeData, whose
 * ResponseData holds the balance.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class RedeemCodeResponse(
    @SerializedName("Message")
    val message:String,
    @SerializedName("StatusCode")
    val statusCode:Int,
    @SerializedName("Data")
    val data : RedeemCodeData
)
