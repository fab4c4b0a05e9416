/*
 * Abstract Room database that gives callers its two DAOs.
 */
package com.ralronex.lavevent.data.local.db

import androidx.room.RoomDatabase
import com.obsatro.online.sdk.common.internal.ChatDao
import com.obsatro.online.sdk.common.internal.ChatUnreadDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * Both getters are nullable, so callers must null-check each DAO.
     */
    abstract fun getPrimaryDao(): ChatDao?
    abstract fun getSecondaryDao(): ChatUnreadDao?
}
