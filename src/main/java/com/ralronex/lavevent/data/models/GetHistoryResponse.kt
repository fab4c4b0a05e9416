/*
 * Gson maps a JSON object with Message, StatusCode and Data keys into this immutable response.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetHistoryResponse (
    @SerializedName("Message")
    val message: String,
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("Data")
    val data: HistoryData
)
