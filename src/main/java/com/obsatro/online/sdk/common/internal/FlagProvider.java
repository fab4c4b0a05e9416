package com.obsatro.online.sdk.common.internal;

/**
 * A single boolean query. Implementations decide what enabled means.
 */
public interface FlagProvider {
  boolean isEnabled();
}
