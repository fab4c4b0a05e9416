/*
 * Top-level block-status reply; the flag is reached as data.responseData.isBlocked.
 */
package com.ralronex.lavevent.data.models.block

import com.google.gson.annotations.SerializedName

data class BlockStatusResponse(
    @SerializedName("Data") val data: BlockResponseData,
    @SerializedName("StatusCode") val statusCode: Int
)
