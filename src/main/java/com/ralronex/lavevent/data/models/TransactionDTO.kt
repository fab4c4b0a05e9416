package com.ralronex.lavevent.data.models

import com.obsatro.online.sdk.common.internal.ip1

/**
 * code is a plain String, so it is not limited to the TransactionType values; reward is an Int,
 * while balances elsewhere are Double.
 */
data class TransactionDTO(
    @ip1("Code")
    val code: String,

    @ip1("Award")
    val reward: Int
)
