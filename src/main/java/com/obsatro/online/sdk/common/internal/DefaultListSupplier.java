/*
 * Shared singleton that acts both as a list factory, which creates a new empty ArrayList, and as a
 * supplier, which returns what ServiceLocator.DEFAULT creates.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.ArrayList;
import java.util.List;

public final class DefaultListSupplier implements Supplier, ListFactory {
  public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

  @Override
  public Object get() {
    List list = ListDefaults.LIST;
    return ServiceLocator.DEFAULT.get().create();
  }

  @Override
  public Object create() {
    return new ArrayList<>();
  }
}
