package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * The list is declared non-null, unlike InstagramPhotosResponse.data.
 */
data class HistoryResponseData (
    @ip1("Ledger")
    val history: List<HistoryResponse>
)
