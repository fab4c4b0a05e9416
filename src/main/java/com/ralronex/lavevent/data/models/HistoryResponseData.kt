/*
 * Holds the Ledger JSON array as a list of history entries.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class HistoryResponseData (
    @SerializedName("Ledger")
    val history: List<HistoryResponse>
)
