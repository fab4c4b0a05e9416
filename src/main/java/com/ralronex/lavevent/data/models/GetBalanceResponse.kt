/*
 * Balance response with a status code, a message and BalanceData under the Data key.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so missing keys still yield null.
 */
data class GetBalanceResponse(
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Data")
    val data: BalanceData)
