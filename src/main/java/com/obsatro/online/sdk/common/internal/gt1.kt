package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.chat.start.StartChatActivity

/** Shows the server's message about the match on the start-chat screen. */
class gt1(val a: StartChatActivity) : (String) -> Unit {
    override fun invoke(message: String) = a.showMessage(message)
}
