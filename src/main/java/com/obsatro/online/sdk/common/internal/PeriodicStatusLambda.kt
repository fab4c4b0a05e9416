/*
 * Sets the view model's poll status to PERIODICALLY once a minute until the given scope is
 * cancelled; the first update comes one minute after the loop starts.
 */
package com.obsatro.online.sdk.common.internal

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollPeriodically(scope: CoroutineScope,viewModel: ActivityListViewModel) {
    while (scope.isActive) {
        delay(TimeUnit.MINUTES.toMillis(1))  // wait 1 min (non-blocking)
        viewModel.pollStatus.value = ActivityListViewModel.PollStatus.PERIODICALLY
    }
}
