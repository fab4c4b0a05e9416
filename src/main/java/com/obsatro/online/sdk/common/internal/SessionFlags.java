/*
 * On first class use, defines three boolean session flags that default to true. Only the
 * reset-check flag is kept, and isCheckOnReset unboxes its current value.
 */
package com.obsatro.online.sdk.common.internal;

public final class SessionFlags implements FlagSource {
  public static final BooleanFlag checkOnReset;

  static {
    FlagBuilder builder = new FlagBuilder(FlagStorage.location()).build();
    checkOnReset = builder.defineBoolean("measurement.client.sessions.check_on_reset_and_enable2", true);
    builder.defineBoolean("measurement.client.sessions.check_on_startup", true);
    builder.defineBoolean("measurement.client.sessions.start_session_before_view_screen", true);
  }

  @Override
  public final boolean isCheckOnReset() {
    return (Boolean) checkOnReset.get();
  }

  @Override
  public final void reset() {
  }
}
