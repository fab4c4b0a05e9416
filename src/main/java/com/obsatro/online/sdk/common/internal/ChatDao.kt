/*
 * Declares reads, inserts, a live stream and a full clear for cached chat messages. ChatDao_Impl
 * backs it with Room.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.flow.Flow

/** The cached chat messages (table MessageEntity). */
interface ChatDao {
    fun observeChats(): Flow<List<MessageEntity>>

    fun getMessages(room: String): List<MessageEntity>

    fun getMessages(): List<MessageEntity>

    fun insert(message: MessageEntity)

    fun deleteAll()
}
