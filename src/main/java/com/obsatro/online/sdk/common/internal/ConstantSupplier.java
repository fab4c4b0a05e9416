/*
 * Resolves every component request to the object given at construction and ignores the request
 * itself.
 */
package com.obsatro.online.sdk.common.internal;

public final class ConstantSupplier implements ComponentRegistrar {
  public final Object supplier;

  public ConstantSupplier(Object obj) {
    this.supplier = obj;
  }

  @Override
  public final Object resolve(ComponentRequest componentRequest) {
    return this.supplier;
  }
}
