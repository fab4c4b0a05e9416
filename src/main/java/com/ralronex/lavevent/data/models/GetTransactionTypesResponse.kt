/*
 * Gson maps the StatusCode and Data keys, with the payload wrapped in TransactionData.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class GetTransactionTypesResponse (
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("Data")
    val data: TransactionData
)
