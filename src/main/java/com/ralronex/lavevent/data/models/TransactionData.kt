/*
 * Wraps the transaction list, which Gson reads from the "ResponseData" key.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class TransactionData(
    @SerializedName("ResponseData")
    val responseData: TransactionResponseData
)
