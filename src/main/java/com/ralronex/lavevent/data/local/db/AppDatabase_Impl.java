/*
 * Room database implementation for two tables, MessageEntity and ChatUnreadEntity, at schema
 * version 7. createOpenHelper gives Room a delegate that creates, drops and validates these tables
 * and forwards create, open and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches both tables, and clearAllTables empties them in one transaction.
 * The two DAOs are built lazily, once per instance, with double-checked locking on volatile
 * fields.
 */
package com.ralronex.lavevent.data.local.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.obsatro.online.sdk.common.internal.ChatDao;
import com.obsatro.online.sdk.common.internal.ChatDao_Impl;
import com.obsatro.online.sdk.common.internal.ChatUnreadDao;
import com.obsatro.online.sdk.common.internal.ChatUnreadDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in the getters sees a fully built DAO published by
     * another thread.
     */
    public volatile ChatUnreadDao chatUnreadDao;
    public volatile ChatDao messageDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfig) {
        // 7 is the schema version that Room compares with the stored database version to decide
        // between migration and creation.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfig, new RoomOpenHelper.Delegate(7) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportDatabase) {
                // Unlike ChatUnreadEntity, id here is a plain INTEGER primary key without
                // AUTOINCREMENT.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `room` TEXT NOT NULL, `roomPassword` TEXT, `from` TEXT NOT NULL, `message` TEXT NOT NULL, `time` TEXT, `status` TEXT NOT NULL, `receiverId` TEXT, `activityId` TEXT, PRIMARY KEY(`id`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ChatUnreadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` TEXT NOT NULL)");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that Room checks on open; it must equal the
                // first hash string passed after the delegate, or opening fails validation.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a275658cc2444627cc5a5af46ea1b41')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                // Only the two entity tables are dropped; callbacks are told of the destructive
                // migration afterwards.
                supportDatabase.execSQL("DROP TABLE IF EXISTS `MessageEntity`");
                supportDatabase.execSQL("DROP TABLE IF EXISTS `ChatUnreadEntity`");
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = appDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        appDatabase_Impl.mCallbacks.get(i).onDestructiveMigration(supportDatabase);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportDatabase) {
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = appDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        appDatabase_Impl.mCallbacks.get(i).onCreate(supportDatabase);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportDatabase) {
                // Stored before the tracker and the callbacks run, so they see the opened database.
                AppDatabase_Impl.this.mDatabase = supportDatabase;
                // The invalidation tracker needs the open database before callbacks can run
                // queries that it observes.
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportDatabase);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Runs before any migration steps are applied, removing Room's FTS sync triggers
                // so that migrations can alter tables freely.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            // Compares the expected table layouts with the ones found in the database
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                HashMap map = new HashMap(10);
                // Column arguments are name, type, notNull, primary-key position (1 for id, 0
                // otherwise), default value and creation source.
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0, null, 1));
                map.put("room", new TableInfo.Column("room", "TEXT", true, 0, null, 1));
                map.put("roomPassword", new TableInfo.Column("roomPassword", "TEXT", false, 0, null, 1));
                map.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
                map.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                map.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                map.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                map.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, 1));
                map.put("activityId", new TableInfo.Column("activityId", "TEXT", false, 0, null, 1));
                // Empty sets mean this layout expects no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedMessageTable = new TableInfo("MessageEntity", map, hashSet, hashSet2);
                TableInfo existingMessageTable = TableInfo.read(supportDatabase, "MessageEntity");
                // On the first mismatch, the method returns with both the expected and the found
                // layout, so ChatUnreadEntity is not checked.
                if (!expectedMessageTable.equals(existingMessageTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "MessageEntity(com.ralronex.lavevent.data.local.db.entity.MessageEntity).\n Expected:\n" + expectedMessageTable + "\n Found:\n" + existingMessageTable);
                }
                HashMap map2 = new HashMap(2);
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map2.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo expectedChatUnreadTable = new TableInfo("ChatUnreadEntity", map2, hashSet3, hashSet4);
                TableInfo existingChatUnreadTable = TableInfo.read(supportDatabase, "ChatUnreadEntity");
                // Validation succeeds only when both tables match exactly.
                if (expectedChatUnreadTable.equals(existingChatUnreadTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ChatUnreadEntity(com.ralronex.lavevent.data.local.db.entity.ChatUnreadEntity).\n Expected:\n" + expectedChatUnreadTable + "\n Found:\n" + existingChatUnreadTable);
            }
        }, "6a275658cc2444627cc5a5af46ea1b41", "6addadf9f6e0bc71a2feae6d7407fe38");
        Context context = databaseConfig.context;
        // A configuration without a context is rejected before any SQLite helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfig.name).callback(openHelper).build();
        // The configured factory builds the real SQLite helper, with the RoomOpenHelper as its
        // callback.
        return databaseConfig.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // There are no shadow-table or view mappings; the tracker observes only the two named
        // tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "MessageEntity", "ChatUnreadEntity");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, because the deletes and VACUUM are blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `MessageEntity`");
            database.execSQL("DELETE FROM `ChatUnreadEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves logged pages into the main file before VACUUM compacts
            // it.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so Room relies only on manually supplied migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs are listed with empty lists, meaning neither needs a type converter.
        HashMap map = new HashMap();
        map.put(ChatDao.class, Collections.emptyList());
        map.put(ChatUnreadDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ChatDao getPrimaryDao() {
        // Fast path: once the DAO is built, it is returned without taking the lock.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            // Checking again under the lock keeps two racing threads from each building a
            // ChatDao_Impl.
            if (this.messageDao == null) {
                this.messageDao = new ChatDao_Impl(this);
            }
            return this.messageDao;
        }
    }

    @Override
    public final ChatUnreadDao getSecondaryDao() {
        if (this.chatUnreadDao != null) {
            return this.chatUnreadDao;
        }
        synchronized (this) {
            // Same double-checked pattern as getPrimaryDao, so each instance holds at most one
            // ChatUnreadDao_Impl.
            if (this.chatUnreadDao == null) {
                this.chatUnreadDao = new ChatUnreadDao_Impl(this);
            }
            return this.chatUnreadDao;
        }
    }
}
