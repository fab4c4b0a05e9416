package com.obsatro.online.sdk.common.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Cancels the owner's job after its delay unless it is still in use.
class DelayedJobCancelLambda(val owner: DelayedJob): suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    delay(owner.delayMillis)
    // A positive counter means the job is still in use, so it stays alive.
    if (owner.counter.count <= 0) {
      owner.job?.cancel()
      owner.job = null
    }
  }
}
