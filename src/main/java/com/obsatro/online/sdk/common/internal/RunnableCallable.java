/*
 * Adapts a task to Callable: call runs it on the calling thread and returns null.
 */
package com.obsatro.online.sdk.common.internal;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
  public final Runnable runnable;

  public RunnableCallable(TaskRunnable task) {
    this.runnable = task;
  }

  @Override
  public final Object call() {
    this.runnable.run();
    return null;
  }
}
