package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * One ledger entry. createdDate stays raw text, and only description may be null.
 */
data class HistoryResponse (
    @ip1("TransactionGuid")
    val transactionGUID: String,
    @ip1("User_Seq_GUID")
    val userGUID: String,
    @ip1("Created")
    val createdDate: String,
    @ip1("Amount")
    val amount: Int,
    @ip1("Description")
    val description: String?,
    @ip1("TransactionType")
    val type: String
)
