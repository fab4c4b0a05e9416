package com.obsatro.online.sdk.common.internal

/**
 * ProgressObserver's branch for another library's task tracker (ItemCallback, PendingTask,
 * RequestTracker stand nowhere in the tree), so this file stays out of the build.
 */
class ProgressObserverLibraryBranches(val target: Any?, val kind:Int ): ItemCallback {
    /**
     * On error, target must be a RequestTracker.Entry, and its completion is completed with null.
     */
    override fun onError(task: PendingTask?) {
        (target as RequestTracker.Entry).completion.complete(null)
    }
}
