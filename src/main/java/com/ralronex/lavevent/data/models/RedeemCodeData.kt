/*
 * Wraps the redeem result, which Gson reads from the "ResponseData" key.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class RedeemCodeData(
    @SerializedName("ResponseData")
    val responseData: RedeemResponseData
)
