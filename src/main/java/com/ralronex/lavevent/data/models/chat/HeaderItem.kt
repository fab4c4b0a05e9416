/*
 * Date header row for the chat list, reporting type code 1.
 */
package com.ralronex.lavevent.data.models.chat

import java.util.Date

class HeaderItem(val date: Date): ChatItem() {
    override val type: Int
        get() = 1
}
