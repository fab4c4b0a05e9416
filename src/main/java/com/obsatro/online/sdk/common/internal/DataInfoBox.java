/*
 * Container box whose header carries the type code dinf.
 */
package com.obsatro.online.sdk.common.internal;

public final class DataInfoBox extends ContainerBox {
  public DataInfoBox() {
    super(new BoxHeader("dinf"));
  }
}
