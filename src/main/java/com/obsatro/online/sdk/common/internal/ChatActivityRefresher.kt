/*
 * Adapts a callback that receives an ignored, nullable Void into a call that logs the given chat
 * activity out.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.chat.ChatActivity

class ChatActivityRefresher(private val activity: ChatActivity) : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        activity.logout()
    }
}
