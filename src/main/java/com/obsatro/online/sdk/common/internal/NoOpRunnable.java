/*
 * A shared Runnable whose run does nothing, for callers that need a task.
 */
package com.obsatro.online.sdk.common.internal;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
