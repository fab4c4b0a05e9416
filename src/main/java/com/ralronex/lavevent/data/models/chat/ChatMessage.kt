/*
 * Serializable chat message; every field is nullable except status, which starts as pending.
 */
package com.ralronex.lavevent.data.models.chat

import java.io.Serializable
import java.util.Date

class ChatMessage: Serializable {
    var id: String? = null
    var message: String? = null
    var room: String? = null
    var from: String? = null
    var status: String = MessageStatus.PENDING
    var time: Date? = null
}
