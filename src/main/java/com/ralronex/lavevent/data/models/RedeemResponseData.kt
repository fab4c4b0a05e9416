package com.ralronex.lavevent.data.models

/**
 * Unlike its wrappers, balance carries no ip1 tag.
 */
data class RedeemResponseData(
    val balance: Double
)
