package com.ralronex.lavevent.data.models

/**
 * Unlike the other request types, neither field carries a SerializedName tag.
 */
data class UserLogout(
    val token: String,
    val userSeqGuid: String
)
