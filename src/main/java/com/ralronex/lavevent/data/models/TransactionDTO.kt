/*
 * One transaction: its Code, and its Award, which is exposed as reward.
 */
package com.ralronex.lavevent.data.models

import com.google.gson.annotations.SerializedName

data class TransactionDTO(
    @SerializedName("Code")
    val code: String,

    @SerializedName("Award")
    val reward: Int
)
