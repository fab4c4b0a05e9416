/*
 * Reads a table stored in a ByteBuffer: init locates the table's vtable from an offset held at the
 * table's position, and getSlot then reads short entries from that vtable.
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.ByteBuffer;

public class ByteBufferTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableLength;
    public int vtableStart;

    public ByteBufferTable() {
        if (Utf8Codec.defaultInstance == null) {
            Utf8Codec.defaultInstance = new SafeUtf8Codec();
        }
    }

    public final void init(int i, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = i;
            // A position of 100 that holds the int 8 gives a vtableStart of 92.
            this.vtableStart = i - byteBuffer.getInt(i);
            this.vtableLength = this.buffer.getShort(this.vtableStart);
        } else {
            this.position = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }

    public final int getSlot(int i) {
        // Offsets at or past vtableLength return 0 instead of reading beyond the vtable.
        if (i < this.vtableLength) {
            return this.buffer.getShort(this.vtableStart + i);
        }
        return 0;
    }
}
