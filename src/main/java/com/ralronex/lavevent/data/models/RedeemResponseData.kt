package com.ralronex.lavevent.data.models

/**
 * Unlike its wrappers, balance carries no SerializedName tag.
 */
data class RedeemResponseData(
    val balance: Double
)
