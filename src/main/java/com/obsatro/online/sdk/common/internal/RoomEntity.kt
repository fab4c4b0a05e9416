/*
 * Immutable value pairing a room id with the time of its last message.
 */
package com.obsatro.online.sdk.common.internal

import java.util.Date

data class RoomEntity(
    val roomId: String,
    val lastMessageTime: Date
)
