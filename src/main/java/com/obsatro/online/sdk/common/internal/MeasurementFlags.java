/*
 * Registers five measurement flags when the class is initialized and exposes one of them, the
 * uninstall-clearing flag held in globalParamsFlag, through isEnabled; init does nothing.
 */
package com.obsatro.online.sdk.common.internal;

public final class MeasurementFlags implements FlagProvider2 {
  public static final BooleanFlag globalParamsFlag;

  @Override
  public boolean isEnabled() {
    return (boolean) globalParamsFlag.get();
  }

  @Override
  public void init() {}

  static {
    // Runs during class initialization, so AppContext.get() is called on the first use of this
    // class.
    FlagBuilder flagFactory = new FlagBuilder(AppContext.get()).withDefaults().configure();
    flagFactory.createFlag("measurement.client.global_params", true);
    flagFactory.createFlag("measurement.service.global_params_in_payload", true);
    BooleanFlag clearOnUninstall = flagFactory.createFlag("measurement.service.clear_global_params_on_uninstall", true);
    globalParamsFlag = clearOnUninstall;
    flagFactory.createFlag("measurement.service.global_params", true);
    flagFactory.createLongFlag(0L, "measurement.id.service.global_params");
  }
}
