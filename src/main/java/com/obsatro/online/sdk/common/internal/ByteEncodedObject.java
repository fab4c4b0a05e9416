/*
 * Gives subclasses equality by serialized bytes: ensureEncoded runs writeTo once into memory and
 * keeps the result, and equals and hashCode use those bytes, so objects of different subclasses
 * with identical bytes are equal.
 */
package com.obsatro.online.sdk.common.internal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class ByteEncodedObject {
  public byte[] bytes;
  public transient Integer cachedHash;

  public abstract void writeTo(DataOutputStream out) throws IOException;

  public final void ensureEncoded() {
    if (this.bytes != null) {
      return;
    }

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream os = new DataOutputStream(bytes);

    try {
      this.writeTo(os);
    } catch (IOException e) {
      // Writing to a ByteArrayOutputStream does not raise IOException, so one here is treated as
      // impossible.
      throw new AssertionError(e);
    }

    // Set once and never rebuilt, so later field changes do not alter equality or the cached hash.
    this.bytes = bytes.toByteArray();
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof ByteEncodedObject) {
      if (object == this) {
        return true;
      }

      ((ByteEncodedObject) object).ensureEncoded();
      this.ensureEncoded();
      return Arrays.equals(((ByteEncodedObject) object).bytes, this.bytes);
    }

    return false;
  }

  @Override
  public final int hashCode() {
    if (this.cachedHash == null) {
      this.ensureEncoded();
      this.cachedHash = Arrays.hashCode(this.bytes);
    }

    return this.cachedHash;
  }
}
