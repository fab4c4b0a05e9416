/*
 * Creates one flag, default false, at class initialization; isEnabled unboxes its current value.
 */
package com.obsatro.online.sdk.common.internal;

public final class SyntheticDataMitigationFlags implements SyntheticDataFlagProvider {
  public static final BooleanFlag mitigationFlag = new FlagBuilder(AppContext.get()).configure().createFlag("measurement.collection.synthetic_data_mitigation", false);

  @Override
  public final boolean isEnabled() {
    return (Boolean) mitigationFlag.get();
  }
}
