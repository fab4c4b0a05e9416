/*
 * Sends, over the chat view model's XMPP connection, each given message whose status is exactly
 * "pending", copying only its id and text into a ChatMessage. Other messages are skipped, and no
 * status is updated here.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.chat.ChatMessage

internal class PendingMessageSender(private val messages: List<MessageEntity>, private val chatViewModel: StatusViewModel) {
    suspend fun run() {
        val iterator = messages.iterator()
        while (iterator.hasNext()) {
            val pendingMessage = iterator.next()
            if (pendingMessage.status == "pending") {
                val xmpp = chatViewModel.xmppLive
                val chatMessage = ChatMessage()
                chatMessage.id = pendingMessage.messageId
                chatMessage.message = pendingMessage.message
                xmpp.sendChatMessage(chatMessage)
            }
        }
    }
}
