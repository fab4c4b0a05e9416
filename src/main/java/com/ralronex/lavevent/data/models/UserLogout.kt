package com.ralronex.lavevent.data.models

/**
 * Unlike the other request types, neither field carries an ip1 tag.
 */
data class UserLogout(
    val token: String,
    val userSeqGuid: String
)
