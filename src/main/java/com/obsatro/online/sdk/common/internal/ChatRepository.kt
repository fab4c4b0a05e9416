/*
 * Reads and writes chat messages through the two DAOs it is given, on top of the shared ApiSession
 * setup. Callers can watch all chats as a Flow or fetch one room's messages sorted by time, and
 * inserts are checked before they reach the DAO.
 */
package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class ChatRepository(
    dependencies: Dependencies,
    val chatDao: ChatDao,
    val chatUnreadDao: ChatUnreadDao
) : ApiSession(dependencies) {

    /**
     * Taken once at construction, so every collector shares the same DAO-backed Flow.
     */
    val chatsFlow: Flow<List<MessageEntity>> = chatDao.observeChats()

    suspend fun getSortedChats(room: String): List<MessageEntity> {
        val mes = chatDao.getMessages(room).sortedWith(ChatTimeComparator())
        return mes
    }

    class ChatTimeComparator : Comparator<MessageEntity> {
        override fun compare(o1: MessageEntity, o2: MessageEntity): Int {
            // compareValues ranks null below any value, so messages with no time come first;
            // sortedWith is stable, so messages with equal times keep their DAO order.
            return compareValues(o1.time?.time, o2.time?.time)
        }
    }

    suspend fun insertMessage(u: MessageEntity) {
        // A message with a blank id or room is only logged and never stored.
        if (u.messageId.isNotBlank() && u.room.isNotBlank())
            chatDao.insert(u)
        else
            Timber.d("Message messageId, room is empty")
    }
}
