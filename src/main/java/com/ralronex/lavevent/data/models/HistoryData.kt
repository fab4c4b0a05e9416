/*
 * Extra wrapping layer, so the ledger is reached through Data, then ResponseData.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class HistoryData(
    @SerializedName("ResponseData")
    val responseData: HistoryResponseData
)
