package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.data.models.chat.ChatItem
import com.ralronex.lavevent.ui.chat.ChatActivity

/** Hands the chat screen's list each new set of messages. */
class gk(val a: ChatActivity) : (ArrayList<ChatItem>) -> Unit {
    override fun invoke(items: ArrayList<ChatItem>) = a.chatAdapter.submitList(items)
}
