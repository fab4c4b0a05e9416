/*
 * Display-ready text and a color for one transaction history row.
 */
package com.obsatro.online.sdk.common.internal

data class TransactionHistoryEntity(
    val title: String,
    val date: String,
    val amount: String,
    val amountColor: Int
)
