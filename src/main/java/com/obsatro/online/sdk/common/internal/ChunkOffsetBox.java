/*
 * Box whose header type is fixed to "stco"; parsing first lets Box read its share of the buffer.
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.ByteBuffer;

public final class ChunkOffsetBox extends Box {

    public ChunkOffsetBox() {
        super(new BoxHeader("stco"));
    }

    @Override public final void parse(ByteBuffer buffer) {
        super.parse(buffer);
        throw null;
    }

}
