/*
 * Chat row with type code 3; unlike ReceiverItem, its status is a var.
 */
package com.ralronex.lavevent.data.models.chat

/**
 * The status can be reassigned after the row is built.
 */
class SenderItem(
    val senderMsg: String,
    var status: String,
    val messageId: String,
): ChatItem() {
    override val type: Int
        get() = 3
}
