/*
 * Base for chat list rows; each subclass returns a fixed integer type code.
 */
package com.ralronex.lavevent.data.models.chat

abstract class ChatItem {
    abstract val type:Int
}
