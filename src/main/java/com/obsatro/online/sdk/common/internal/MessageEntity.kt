package com.obsatro.online.sdk.common.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One chat message kept in the local cache (table MessageEntity of AppDatabase); status is
 * "pending" until the server has it, then "sent".
 */
@Entity
data class MessageEntity(
    @PrimaryKey val id: Int,
    val messageId: String,
    val room: String,
    val roomPassword: String?,
    val from: String,
    val message: String,
    val time: Date?,
    val status: String,
    val receiverId: String?,
    val activityId: String?,
)
