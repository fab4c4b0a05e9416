/*
 * Closed set of step states: initial, progress with a step index and final flag, completed,
 * skipped.
 */
package com.obsatro.online.sdk.common.internal

sealed class ProfileStepResult {
    object Initial : ProfileStepResult()
    class Progress(val stepIndex: Int, val isFinal: Boolean) : ProfileStepResult()
    object Completed : ProfileStepResult()
    object Skipped : ProfileStepResult()
}
