/*
 * Holds a balance value; with no SerializedName tag, Gson matches the "balance" key by name.
 */
package com.ralronex.lavevent.data.models

data class ResponseBalanceData(
    val balance : Double
)
