/*
 * Carries a start time and an end time for a session holder. When run, it queues a SessionRunnable
 * built from itself on the measurement service scheduler's worker.
 */
package com.obsatro.online.sdk.common.internal;

public final class SessionTimeTask implements Runnable {
  public final long endTime;
  public final long startTime;
  public final SessionHolder owner;

  public SessionTimeTask(SessionHolder sessionHolder, long startTime, long endTime) {
    this.owner = sessionHolder;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  @Override
  public final void run() {
    SessionHolder sessionHolder = this.owner;
    // The holder's host value must be a MeasurementService, or the cast throws ClassCastException.
    MeasurementService sessions = (MeasurementService) sessionHolder.host.value;
    Scheduler scheduler = sessions.scheduler;
    MeasurementService.checkInit(scheduler);
    scheduler.runOnWorker(new SessionRunnable(this));
  }
}
