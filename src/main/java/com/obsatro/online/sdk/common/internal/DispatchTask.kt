/*
 * Runs one of several tasks picked by kind, casting the untyped target and argument to the types
 * each task expects.
 */
package com.obsatro.online.sdk.common.internal

class DispatchTask(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {

    override fun run() {
        // kind selects which of the bundled tasks this runnable performs
        when (kind) {
            0 -> {
                target as Holder
                ArrayList<Any>(0)
                throw NullPointerException()
            }
            1 -> {
                val ctrl = target as Controller
                CommonUtils.checkNullOnly(argument)
                ctrl.refresh()
            }
            else -> {
                // Any kind other than 0 or 1 lands here; an exception from execute, or from the
                // success call b, goes to a instead.
                val worker = target as TaskWorker
                val completion = argument as tw1
                try {
                    completion.b(worker.execute())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
        }
    }
}
