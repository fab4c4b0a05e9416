/*
 * AutoValue generates the concrete subclass, with value-based equals, hashCode and toString over
 * these three properties.
 */
package com.obsatro.online.sdk.common.internal;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class ReportSnapshot {
  public abstract CrashReport getMetadata();

  public abstract File getFile();

  public abstract String getName();
}
