/*
 * Writes go through one insertion adapter and one shared delete statement. Each runs inside a
 * transaction that is marked successful only after the statement runs, so a thrown error rolls it
 * back. Every read passes through query, which binds at most one string argument and maps each row
 * into a MessageEntity. observeChats re-reads the whole table whenever Room reports the table
 * changed, and its work runs on Dispatchers.IO.
 */
package com.obsatro.online.sdk.common.internal

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/** ChatDao over AppDatabase's MessageEntity table; time is kept as epoch milliseconds in TEXT. */
class ChatDao_Impl(private val db: RoomDatabase) : ChatDao {

    private val insertion = object : EntityInsertionAdapter<MessageEntity>(db) {
        // INSERT OR REPLACE: a row that conflicts with an existing one replaces it instead of
        // failing the insert.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `MessageEntity` (`id`,`messageId`,`room`,`roomPassword`,`from`,`message`,`time`,`status`,`receiverId`,`activityId`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Positions 1 to 10 follow the column order in createQuery. The nullable fields go through
        // bindOrNull.
        override fun bind(statement: SupportSQLiteStatement, entity: MessageEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.messageId)
            statement.bindString(3, entity.room)
            bindOrNull(statement, 4, entity.roomPassword)
            statement.bindString(5, entity.from)
            statement.bindString(6, entity.message)
            // Time is stored as the decimal string of Date.time. For example, 1000 ms becomes
            // "1000", which query parses back with toLong.
            bindOrNull(statement, 7, entity.time?.time?.toString())
            statement.bindString(8, entity.status)
            bindOrNull(statement, 9, entity.receiverId)
            bindOrNull(statement, 10, entity.activityId)
        }
    }

    /**
     * Compiled once and reused, so every acquire must be paired with a release.
     */
    private val deletion = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM MessageEntity"
    }

    /**
     * bindString does not take null, so nullable columns need bindNull.
     */
    private fun bindOrNull(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    override fun insert(message: MessageEntity) {
        // Guards against being called inside a suspending Room transaction, since this write
        // blocks.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertion.insert(message)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun deleteAll() {
        db.assertNotSuspendingTransaction()
        // Acquired before the transaction and released in finally, so the statement goes back even
        // if the delete throws.
        val statement = deletion.acquire()
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deletion.release(statement)
        }
    }

    override fun getMessages(room: String): List<MessageEntity> =
        query("SELECT * FROM MessageEntity WHERE room = ?", room)

    /** The messages not sent yet: those whose status is "pending". */
    override fun getMessages(): List<MessageEntity> = query("SELECT * FROM MessageEntity WHERE status = ?", "pending")

    /**
     * Used only by observeChats, for the first emission and for each invalidation.
     */
    private fun all(): List<MessageEntity> = query("SELECT * FROM MessageEntity", null)

    /** Emits the whole table now and again after every change to it. */
    override fun observeChats(): Flow<List<MessageEntity>> = callbackFlow {
        // The observer watches the table by name. onInvalidated is not a suspending context, so it
        // uses trySend, which does not wait.
        val observer = object : InvalidationTracker.Observer("MessageEntity") {
            override fun onInvalidated(tables: Set<String>) {
                trySend(all())
            }
        }
        db.invalidationTracker.addObserver(observer)
        // The first list is read after the observer is registered, so a change made meanwhile
        // still triggers a later emission.
        send(all())
        // Unregisters when collection stops, so the tracker keeps no observer for a finished flow.
        awaitClose { db.invalidationTracker.removeObserver(observer) }
    }.flowOn(Dispatchers.IO)

    private fun query(sql: String, arg: String?): List<MessageEntity> {
        // The argument count is 0 for the unfiltered read and 1 otherwise, matching the single ?
        // in the filtered queries.
        val statement = RoomSQLiteQuery.acquire(sql, if (arg == null) 0 else 1)
        if (arg != null) statement.bindString(1, arg)
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = db.query(statement, null)
        try {
            val result = ArrayList<MessageEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Columns are looked up by name, and getColumnIndexOrThrow throws if one is
                // absent. A null time stays null; any other time text is parsed as milliseconds.
                result.add(
                    MessageEntity(
                        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        messageId = cursor.getString(cursor.getColumnIndexOrThrow("messageId")),
                        room = cursor.getString(cursor.getColumnIndexOrThrow("room")),
                        roomPassword = cursor.getString(cursor.getColumnIndexOrThrow("roomPassword")),
                        from = cursor.getString(cursor.getColumnIndexOrThrow("from")),
                        message = cursor.getString(cursor.getColumnIndexOrThrow("message")),
                        time = cursor.getString(cursor.getColumnIndexOrThrow("time"))?.let { Date(it.toLong()) },
                        status = cursor.getString(cursor.getColumnIndexOrThrow("status")),
                        receiverId = cursor.getString(cursor.getColumnIndexOrThrow("receiverId")),
                        activityId = cursor.getString(cursor.getColumnIndexOrThrow("activityId")),
                    )
                )
            }
            return result
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping a row
            // throws.
            cursor.close()
            statement.release()
        }
    }
}
