/*
 * Lists transactions; the property is untagged, so Gson reads the "transactions" key.
 */
package com.ralronex.lavevent.data.models

data class TransactionResponseData(
    val transactions: List<TransactionDTO>
)
