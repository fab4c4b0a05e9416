package com.ralronex.lavevent.data.local.db;

import android.content.Context;

import com.obsatro.online.sdk.common.internal.fu;
import com.obsatro.online.sdk.common.internal.jm1;
import com.obsatro.online.sdk.common.internal.lm1;
import com.obsatro.online.sdk.common.internal.ow1;
import com.obsatro.online.sdk.common.internal.q21;
import com.obsatro.online.sdk.common.internal.qv1;
import com.obsatro.online.sdk.common.internal.ra;
import com.obsatro.online.sdk.common.internal.rk;
import com.obsatro.online.sdk.common.internal.sk;
import com.obsatro.online.sdk.common.internal.td0;
import com.obsatro.online.sdk.common.internal.yk;
import com.obsatro.online.sdk.common.internal.zk;
import com.obsatro.online.sdk.common.internal.zu;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile zk chatUnreadDao;
    public volatile sk messageDao;

    @Override
    public final qv1 e(zu databaseConfig) {
        // Schema version 7. The first hash must equal the identity written into room_master_table
        // when the tables are created.
        lm1 openHelper = new lm1(databaseConfig, new lm1.a(7) {
            @Override
            public final void a(td0 supportDatabase) {
                supportDatabase.k("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `room` TEXT NOT NULL, `roomPassword` TEXT, `from` TEXT NOT NULL, `message` TEXT NOT NULL, `time` TEXT, `status` TEXT NOT NULL, `receiverId` TEXT, `activityId` TEXT, PRIMARY KEY(`id`))");
                supportDatabase.k("CREATE TABLE IF NOT EXISTS `ChatUnreadEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` TEXT NOT NULL)");
                supportDatabase.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same string as the first hash given to the helper, so the stored identity
                // matches this schema.
                supportDatabase.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a275658cc2444627cc5a5af46ea1b41')");
            }

            @Override
            public final void b(td0 supportDatabase) {
                // Drops both tables and all their rows.
                supportDatabase.k("DROP TABLE IF EXISTS `MessageEntity`");
                supportDatabase.k("DROP TABLE IF EXISTS `ChatUnreadEntity`");
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List<jm1.b> list = appDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        appDatabase_Impl.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(td0 supportDatabase) {
                AppDatabase_Impl appDatabase_Impl = AppDatabase_Impl.this;
                List<jm1.b> list = appDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        appDatabase_Impl.g.get(i).a(supportDatabase);
                    }
                }
            }

            @Override
            public final void d(td0 supportDatabase) {
                // Stored before k and the callbacks run, so they see the opened database.
                AppDatabase_Impl.this.a = supportDatabase;
                AppDatabase_Impl.this.k(supportDatabase);
                List<jm1.b> list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).b(supportDatabase);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(td0 supportDatabase) {
                fu.a(supportDatabase);
            }

            // Compares the expected table layouts with the ones found in the database
            @Override
            public final lm1.b g(td0 supportDatabase) {
                // Must mirror the MessageEntity CREATE TABLE: 10 columns, and id is the only one
                // with primary key position 1. The third argument is true exactly for NOT NULL
                // columns, so roomPassword, time, receiverId and activityId get false.
                HashMap map = new HashMap(10);
                map.put("id", new ow1.a("id", "INTEGER", true, 1, null, 1));
                map.put("messageId", new ow1.a("messageId", "TEXT", true, 0, null, 1));
                map.put("room", new ow1.a("room", "TEXT", true, 0, null, 1));
                map.put("roomPassword", new ow1.a("roomPassword", "TEXT", false, 0, null, 1));
                map.put("from", new ow1.a("from", "TEXT", true, 0, null, 1));
                map.put("message", new ow1.a("message", "TEXT", true, 0, null, 1));
                map.put("time", new ow1.a("time", "TEXT", false, 0, null, 1));
                map.put("status", new ow1.a("status", "TEXT", true, 0, null, 1));
                map.put("receiverId", new ow1.a("receiverId", "TEXT", false, 0, null, 1));
                map.put("activityId", new ow1.a("activityId", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                ow1 expectedMessageTable = new ow1("MessageEntity", map, hashSet, hashSet2);
                ow1 existingMessageTable = ow1.a(supportDatabase, "MessageEntity");
                // MessageEntity is checked first. The first mismatch returns with the expected and
                // found layouts, and success needs both tables to match.
                if (!expectedMessageTable.equals(existingMessageTable)) {
                    return new lm1.b(false, "MessageEntity(com.ralronex.lavevent.data.local.db.entity.MessageEntity).\n Expected:\n" + expectedMessageTable + "\n Found:\n" + existingMessageTable);
                }
                HashMap map2 = new HashMap(2);
                // Declared AUTOINCREMENT in SQL, but described here like any NOT NULL INTEGER
                // primary key.
                map2.put("id", new ow1.a("id", "INTEGER", true, 1, null, 1));
                map2.put("roomId", new ow1.a("roomId", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                ow1 expectedChatUnreadTable = new ow1("ChatUnreadEntity", map2, hashSet3, hashSet4);
                ow1 existingChatUnreadTable = ow1.a(supportDatabase, "ChatUnreadEntity");
                if (expectedChatUnreadTable.equals(existingChatUnreadTable)) {
                    return new lm1.b(true, null);
                }
                return new lm1.b(false, "ChatUnreadEntity(com.ralronex.lavevent.data.local.db.entity.ChatUnreadEntity).\n Expected:\n" + expectedChatUnreadTable + "\n Found:\n" + existingChatUnreadTable);
            }
        }, "6a275658cc2444627cc5a5af46ea1b41", "6addadf9f6e0bc71a2feae6d7407fe38");
        Context context = databaseConfig.b;
        // A null context throws before the configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        qv1.b configuration = new qv1.b(context, databaseConfig.c, openHelper, false);
        return databaseConfig.a.a(configuration);
    }

    @Override
    public final androidx.room.c d() {
        // Must name the same two tables that the create step makes.
        return new androidx.room.c(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "MessageEntity", "ChatUnreadEntity");
    }

    @Override
    public final List f() {
        return Arrays.asList(new q21[0]);
    }

    @Override
    public final Set<Class<? extends ra>> g() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap map = new HashMap();
        // Both DAO types map to an empty list.
        map.put(rk.class, Collections.emptyList());
        map.put(yk.class, Collections.emptyList());
        return map;
    }

    @Override
    public final rk getPrimaryDao() {
        // Double-checked locking: the volatile field publishes a fully built instance, and the
        // lock on this ensures at most one is created.
        if (this.messageDao != null) {
            return this.messageDao;
        }
        synchronized (this) {
            if (this.messageDao == null) {
                this.messageDao = new sk(this);
            }
            return this.messageDao;
        }
    }

    @Override
    public final yk getSecondaryDao() {
        // Same scheme as getPrimaryDao, for the second DAO.
        if (this.chatUnreadDao != null) {
            return this.chatUnreadDao;
        }
        synchronized (this) {
            if (this.chatUnreadDao == null) {
                this.chatUnreadDao = new zk(this);
            }
            return this.chatUnreadDao;
        }
    }
}
