/*
 * Acts as a download callback or a task listener, with field types that depend on the role. A
 * finished download stores fileCallback as the RuleSet and the file in the TaskState held by
 * slaveState, then runs its pending action; each task goes to slaveState, then fileCallback.
 */
package com.obsatro.online.sdk.common.internal

import java.io.File

class CompositeCallback(
    val slaveState: Any?,
    val fileCallback: Any?
) : RemoteFileDownload.Callback, TaskDispatcher.Listener {
    override fun onComplete(localFile: File) {
        val centerState = slaveState as ModelRegistry.TaskState
        centerState.ruleSet = fileCallback as RuleSet
        centerState.file = localFile
        centerState.pending?.run()
    }

    override fun onTask(nativeComponentTask: NativeComponentTask) {
        val slaveState = slaveState as TaskDispatcher.Listener
        val fileCallback = fileCallback as TaskDispatcher.Listener
        slaveState.onTask(nativeComponentTask)
        fileCallback.onTask(nativeComponentTask)
    }
}
