/*
 * Mirrors a boolean state on the chat send button: it enables or disables the button and swaps
 * between the pink and light pink circular backgrounds.
 */
package com.obsatro.online.sdk.common.internal

import androidx.appcompat.widget.AppCompatImageView
import com.frendee.lavevent.R
import com.ralronex.lavevent.ui.chat.ChatActivity

class SendButtonStateListener(@JvmField val chatActivity: ChatActivity) : Function1<Boolean, Unit> {
    override fun invoke(isEnabled: Boolean) {
        val btn = chatActivity.findViewById<AppCompatImageView>(R.id.ivSend)
        btn.isEnabled = isEnabled
        btn.setBackgroundResource(if (isEnabled) R.drawable.btn_circular_pink else R.drawable.btn_circular_pink_light_02)
    }
}
