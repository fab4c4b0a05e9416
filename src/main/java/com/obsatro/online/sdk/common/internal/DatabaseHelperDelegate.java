/*
 * Combines an open-helper role and a delegate role over one DatabaseConfig. getWritableDatabase
 * calls openDelegate(true) only while the writeAheadLogging field is false, and sets that field
 * only after openDelegate returns.
 */
package com.obsatro.online.sdk.common.internal;

import java.io.File;

public final class DatabaseHelperDelegate implements SqliteOpenHelper, SqliteDelegate {
    public DatabaseConfig delegateConfig;
    public boolean writeAheadLogging;

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final SqliteOpenHelper getDelegate() {
        return null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    public final void copyFromFile(File database, boolean useWal) {
        throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
    }

    public final void openDelegate(boolean databaseOpenedIsyWritable) {
        getDatabaseName();
        throw null;
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final synchronized SqliteDatabase getWritableDatabase() {
        // Both this method and close lock on the instance, so the check and set of the flag cannot
        // interleave with a close.
        if (!this.writeAheadLogging) {
            this.openDelegate(true);
            this.writeAheadLogging = true;
        }

        throw null;
    }
}
