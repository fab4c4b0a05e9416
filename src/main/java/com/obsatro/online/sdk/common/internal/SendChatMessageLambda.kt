/*
 * Sends a chat message for the selected conversation. It first stores a pending MessageEntity
 * locally, then hands the text to the XMPP connection under the same stanza ID.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.chat.ChatMessage
import kotlinx.coroutines.CoroutineScope
import org.jivesoftware.smack.packet.Message
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

class SendChatMessageLambda(
    val viewModel: ChatListViewModel,
    val messageText: String
) : suspend (CoroutineScope) -> Unit
{
    public override suspend operator fun invoke(scope: CoroutineScope)
    {
        // A fresh Smack Message supplies the stanza ID that links the stored row to the sent
        // message, and the row's numeric id is that string's hash.
        val messageId = Message().stanzaId

        // With no selected user, nothing is stored, but the message is still sent.
        viewModel.selectedUserLive.value?.let {
            viewModel.chatRepository.insertMessage(
                MessageEntity(
                   id = messageId.hashCode(),
                   messageId = messageId,
                   room = it.roomId.uppercase(Locale.getDefault()),
                   roomPassword = it.roomPassword,
                   from = viewModel.prefs.getUserData()?.userGUID ?: "",
                   message = messageText,
                   time = Calendar.getInstance().time,
                   status = "pending",
                   receiverId = it.receiverId,
                   activityId = it.activityId
            ))
        }

        Timber.d("sendMessageLive.value = messageId: $messageId")
        viewModel.xmppLive.sendChatMessage(ChatMessage().apply {
            this.id = messageId
            this.message = messageText
        })
    }
}
