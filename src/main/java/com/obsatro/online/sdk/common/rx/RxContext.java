/*
 * Supplies two Scheduler instances, one for work and one for results.
 */
package com.obsatro.online.sdk.common.rx;

import com.obsatro.online.sdk.common.internal.Scheduler;

public interface RxContext {
       Scheduler getWorkingScheduler();
       Scheduler getResultScheduler();
}
