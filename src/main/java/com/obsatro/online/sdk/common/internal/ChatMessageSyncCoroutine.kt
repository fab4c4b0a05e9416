/*
 * Merges chat messages into the local store. Each message becomes a MessageEntity filled from the
 * selected user's room data. Entities not already in the previously fetched chats are inserted,
 * and then the chats are refreshed. ChatMessageSyncCoroutine only binds a view model to a message
 * list for a later suspend call.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.chat.ChatMessage
import java.util.Locale

internal suspend fun StatusViewModel.syncChatMessages(messages: ArrayList<ChatMessage>) {
  val previousMessages = fetchChats()
  if (messages.isNotEmpty()) {
    val fetchedMessages = messages.map {
      // With no selected user every mapped entry is null, so nothing is inserted.
      selectedUserLive.value?.run {
        MessageEntity(id = it.id?.hashCode() ?: 0,
            messageId = it.id ?: "",
            room = roomId.uppercase(Locale.getDefault()),
            roomPassword = roomPassword,
            from = it.from ?: "",
            message = it.message ?: "",
            time = it.time,
            status = it.status,
            receiverId = receiverId,
            activityId = activityId)
      }
    }

    fetchedMessages.forEach {
      // A message with a null id still gets id 0 and an empty messageId.
      if (it != null && previousMessages.contains(it).not()) {
        chatRepository.insertMessage(it)
      }
    }
  }

  // This also runs for an empty list.
  refreshChats(true)
}

internal class ChatMessageSyncCoroutine(private val owner: StatusViewModel, private val messages: ArrayList<ChatMessage>) {
  suspend fun run() = owner.syncChatMessages(messages)
}
