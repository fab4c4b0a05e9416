/*
 * Writes a "pasp" box whose body is two zero 32-bit ints, which appendInfo reports as "0:0".
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.ByteBuffer;

public final class PixelAspectBox extends BaseBox {

    public PixelAspectBox() {
        super(new BoxHeader("pasp"));
    }

    @Override
    public final void appendInfo(StringBuilder builder) {
        super.appendInfo(builder);
        builder.append(": 0:0");
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        buffer.putInt(0);
        buffer.putInt(0);
    }

}
