/*
 * Adapts a Boolean callback so each call sets the chat activity's progress bar visibility to the
 * given flag.
 */
package com.obsatro.online.sdk.common.internal

import com.ralronex.lavevent.ui.chat.ChatActivity
import kotlinx.android.synthetic.main.activity_chat.progressBar

class ChatProgressVisibilityHandler(private val activity: ChatActivity) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.progressBar.setVisible(visible)
    }
}
