/*
 * String status values for chat messages; new ChatMessage objects start as PENDING.
 */
package com.ralronex.lavevent.data.models.chat

object MessageStatus {
    const val SENT = "sent"
    const val PENDING = "pending"
}
