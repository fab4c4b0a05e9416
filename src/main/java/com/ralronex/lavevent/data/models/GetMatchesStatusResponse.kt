/*
 * StatusCode is typed String here, while the other responses in this package declare it as Int.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetMatchesStatusResponse (
    @SerializedName("StatusCode")
    val statusCode: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Data")
    val data: Data
)
