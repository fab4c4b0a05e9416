/*
 * One ledger entry filled by Gson through the annotated keys, including an integer Amount.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class HistoryResponse (
    @SerializedName("TransactionGuid")
    val transactionGUID: String,
    @SerializedName("User_Seq_GUID")
    val userGUID: String,
    @SerializedName("Created")
    val createdDate: String,
    @SerializedName("Amount")
    val amount: Int,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("TransactionType")
    val type: String
)
