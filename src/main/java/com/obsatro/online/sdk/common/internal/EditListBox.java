/*
 * Serializes an "elst" edit list box: writeBody writes the entry count, then for each EditEntry
 * its duration, media time and rate as three 32-bit ints, and appendInfo prints the edits field.
 */
package com.obsatro.online.sdk.common.internal;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class EditListBox extends Box {
    public List edits;

    public EditListBox() {
        super(new BoxHeader("elst"));
    }

    public EditListBox(List edits) {
        this();
        this.edits = edits;
    }

    @Override
    public final void appendInfo(StringBuilder builder) {
        super.appendInfo(builder);
        builder.append(": ");
        BoxFormatter.appendFields(this, builder, "edits");
    }

    @Override
    public final void writeBody(ByteBuffer buffer) {
        super.writeBody(buffer);
        List edits = this.edits;
        buffer.putInt(edits.size());
        Iterator iterator = edits.iterator();
        while (iterator.hasNext()) {
            EditEntry entry = (EditEntry) iterator.next();
            // Both values are cast to int, keeping only their low 32 bits.
            buffer.putInt((int) entry.duration);
            buffer.putInt((int) entry.mediaTime);
            // Rate becomes 16.16 fixed point: 1.0 is 65536 and 0.5 is 32768.
            buffer.putInt((int) (entry.rate * 65536.0f));
        }
    }
}
