package com.obsatro.online.sdk.common.internal

// Shared runnable: kind 0 runs the emoji2 target, any other kind runs the worker behind the crash shield
class TaskRunnable2(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as androidx.emoji2.text.f.b).c()
            else -> {
                val worker = target as ShieldedWorker
                // While the shield marks ShieldedWorker as crashing, the worker is skipped; any
                // throwable goes to the shield instead of propagating.
                if (!CrashShield.isCrashing(ShieldedWorker::class.java)) {
                    try {
                        worker.execute()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ShieldedWorker::class.java, e)
                    }
                }
            }
        }
    }
}
