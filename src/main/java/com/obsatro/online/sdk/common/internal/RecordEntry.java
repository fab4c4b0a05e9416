/*
 * Holds a key, tag, name, timestamp and payload in final fields, validated once at construction.
 */
package com.obsatro.online.sdk.common.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class RecordEntry {
    public final String key;
    public final String tag;
    public final String name;
    public final long timestamp;
    public final Object payload;

    public RecordEntry(String key, String tag, String name, long timestamp, Object payload) {
        // key and name must be non-empty and payload non-null, else these checks throw; tag is
        // unchecked and may be null.
        Preconditions.checkNotEmpty(key);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotNull(payload);
        this.key = key;
        this.tag = tag;
        this.name = name;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
