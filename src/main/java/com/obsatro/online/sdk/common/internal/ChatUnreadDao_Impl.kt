/*
 * Keeps the rooms that have unread messages in Room's ChatUnreadEntity table. Insert and delete
 * each run in their own transaction, which is marked successful only after the statement returns,
 * so a throwing statement rolls back. The read query runs without an explicit transaction. Every
 * method first asserts that it is not called inside a suspending transaction.
 */
package com.obsatro.online.sdk.common.internal

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/** ChatUnreadDao over AppDatabase's ChatUnreadEntity table. */
class ChatUnreadDao_Impl(private val db: RoomDatabase) : ChatUnreadDao {

    private val insertion = object : EntityInsertionAdapter<ChatUnreadEntity>(db) {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id; with OR ABORT, a
        // duplicate non-zero id makes the insert fail.
        override fun createQuery() =
            "INSERT OR ABORT INTO `ChatUnreadEntity` (`id`,`roomId`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ChatUnreadEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.roomId)
        }
    }

    private val deletion = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM ChatUnreadEntity WHERE roomId = ?"
    }

    override fun insert(unread: ChatUnreadEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertion.insert(unread)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun getUnreadRooms(): List<String> {
        // DISTINCT lists a room once, even if several unread rows were inserted for it.
        val statement = RoomSQLiteQuery.acquire("SELECT DISTINCT roomId FROM ChatUnreadEntity", 0)
        db.assertNotSuspendingTransaction()
        val cursor = db.query(statement, null)
        try {
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) result.add(cursor.getString(0))
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun delete(roomId: String) {
        db.assertNotSuspendingTransaction()
        val statement = deletion.acquire()
        statement.bindString(1, roomId)
        db.beginTransaction()
        try {
            // Removes every row for the room; a room with no rows deletes nothing.
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deletion.release(statement)
        }
    }
}
