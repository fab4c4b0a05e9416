package com.obsatro.online.sdk.common.internal

// Kept out of the build. ActivityResultHandler's task continuation (Play services' tasks internals),
// moved here from ActivityResultHandler.kt: ReportLifecycle, TaskResult and ResultSource stand
// nowhere in the tree.

import java.util.Objects

class ActivityResultHandlerInternals(private val captured: Any) : ReportLifecycle<Any, Void> {

    override fun then(task: TaskResult<Any>): Void? {
        @Suppress("UNCHECKED_CAST")
        val completionSource = captured as ResultSource<Any>
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else {
            val exception = task.exception
            // A failed task with no exception throws NullPointerException here, before the source
            // is completed.
            Objects.requireNonNull(exception)
            completionSource.setException(exception)
        }
        return null
    }
}
