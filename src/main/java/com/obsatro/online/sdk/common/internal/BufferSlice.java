/*
 * Extends the base buffer slice with the index of its segment. It forwards the data, positions,
 * index and content length, plus true and null, to the base.
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.ByteBuffer;

public final class BufferSlice extends BaseBufferSlice {
    public final int segmentIndex;

    public BufferSlice(ByteBuffer data, long pos, long endHeaderPos, long index, long contentLen, long headerStartOffset, int segmentIndex) {
        super(data, pos, endHeaderPos, index, contentLen, true, null);
        this.segmentIndex = segmentIndex;
    }
}
