/*
 * Receives named events and queues each one as an EventLogTask on the task config's executor. An
 * event with no name is not queued. It is reported through the measurement service's error logger
 * when a service exists, and dropped silently otherwise.
 */
package com.obsatro.online.sdk.common.internal;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventLogListener implements EventCallback {
  public final TaskConfig service;

  public EventLogListener(TaskConfig taskConfig) {
    this.service = taskConfig;
  }

  @Override
  public final void onEvent(String name, Bundle bundle) {
    // TextUtils.isEmpty is true for both null and the empty string, so both take the error path.
    if (TextUtils.isEmpty(name)) {
      MeasurementService app = this.service.app;
      if (app != null) {
        Logger logger = app.logger;
        MeasurementService.checkInit(logger);
        logger.errorLogger.log("_err", "AppId not known when logging event");
        return;
      }
      return;
    }
    AbstractExecutor executor = this.service.executor();
    executor.execute(new EventLogTask(this, name, bundle));
  }
}
