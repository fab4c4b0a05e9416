/*
 * Gson fills this from JSON with StatusCode and Data keys; no Message value is read.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetInviteCodeResponse (
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("Data")
    val data: InviteCodeData
)
