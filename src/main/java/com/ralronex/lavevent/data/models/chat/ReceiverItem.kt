/*
 * Chat row holding receiverMsg text, a status and a message id, with type code 2.
 */
package com.ralronex.lavevent.data.models.chat

class ReceiverItem(
    val receiverMsg: String,
    val status: String,
    val messageId: String,
    ): ChatItem() {
    override val type: Int
        get() = 2
}
