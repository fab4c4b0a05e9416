/*
 * Walks a watched activity's view tree and hands each qualifying view to ViewEventTracker,
 * together with the root view and the activity's local class name. CrashGuard is consulted first,
 * so a watcher type already marked as crashing does nothing. Failures are split: any Exception is
 * swallowed silently, and other throwables are reported to CrashGuard.
 */
package com.obsatro.online.sdk.common.internal

import java.util.Collections

/**
 * Runs one of two tasks chosen by [kind]. For any kind other than 0 it
 * attaches click tracking to every non-sensitive view of the activity watched
 * by a [GlobalLayoutWatcher] whose text is non-empty and short enough.
 */
class TaskRunnable3(
    private val target: Any,
    private val kind: Int
) : Runnable {

    companion object {
        /**
         * Views whose text is longer than this many characters are skipped; for example, 300
         * characters passes and 301 does not.
         */
        private const val MAX_TEXT_LEN = 300

    }

    override fun run() {
        when (kind) {
            0 -> {
                target as ListSource
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            else -> {
                val watcher = target as GlobalLayoutWatcher
                if (CrashGuard.isCrashing(GlobalLayoutWatcher::class.java)) return
                try {
                    try {
                        val rootView = ViewFinder.findRootView(watcher.activityRef.get())
                        val activity = watcher.activityRef.get()
                        // If either value is null, the run ends without tracking anything.
                        if (rootView == null || activity == null) return

                        ViewTreeWalker.children(rootView)
                            .asSequence()
                            .filterNot(ViewFilter::isIgnored)
                            .filter { target ->
                                ViewTreeWalker.text(target).let { it.isNotEmpty() && it.length <= MAX_TEXT_LEN }
                            }
                            .forEach { target ->
                                ViewEventTracker.track(
                                    target = target,
                                    rootView = rootView,
                                    screenName = activity.localClassName
                                )
                            }
                    } catch (ignored: Exception) {}
                } catch (t: Throwable) {
                    // Only throwables that are not Exceptions, such as Errors, reach this handler,
                    // because the inner catch swallows every Exception.
                    CrashGuard.handleThrowable(GlobalLayoutWatcher::class.java, t)
                }
            }
        }
    }

}
