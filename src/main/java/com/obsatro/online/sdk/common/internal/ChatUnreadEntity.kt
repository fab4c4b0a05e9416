/*
 * Room row in chat_unread. Only id is the key, so the same roomId may appear in several rows.
 */
package com.obsatro.online.sdk.common.internal

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_unread")
data class ChatUnreadEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val roomId: String,
)
