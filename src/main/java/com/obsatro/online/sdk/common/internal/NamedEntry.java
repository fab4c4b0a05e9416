/*
 * Concrete named entry that only forwards its string to the base.
 */
package com.obsatro.online.sdk.common.internal;

public final class NamedEntry extends NamedBase {
  public NamedEntry(String str) {
    super(str);
  }
}
