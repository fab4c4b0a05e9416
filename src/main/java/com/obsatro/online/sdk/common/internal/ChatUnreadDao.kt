package com.obsatro.online.sdk.common.internal

/** Rooms with messages not read yet (table ChatUnreadEntity), marked from push notifications. */
interface ChatUnreadDao {
    fun insert(unread: ChatUnreadEntity)

    fun getUnreadRooms(): List<String>

    fun delete(roomId: String)
}
