/*
 * Keeps one layout listener per activity in a static map keyed by the activity's hash code and
 * registers it on the activity's root view tree observer. attach creates or reuses the watcher,
 * registers it and runs a first check, while detach drops the map entry and unregisters it. Every
 * layout pass leads to scheduleCheck, which runs a TaskRunnable3 on the main thread. Each step is
 * skipped while CrashReporter tracks the class or the watcher, and throwables go to
 * CrashReporter.reportCrash instead of escaping.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class GlobalLayoutWatcher private constructor(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Weak so a watcher held by the static map does not keep its activity alive; get() may return
     * null, which is passed straight to findRootView.
     */
    val activityRef: WeakReference<Activity>
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * True while the listener is registered; attach and detach change it with getAndSet so only
     * the call that flips it touches the observer, which keeps repeated calls from adding or
     * removing twice.
     */
    val attached = AtomicBoolean(false)

    init {
        this.activityRef = WeakReference(activity)
    }

    override fun onGlobalLayout() {
        if (CrashReporter.isTracked(this)) return
        try {
            scheduleCheck()
        } catch (th: Throwable) {
            CrashReporter.reportCrash(this, th)
        }
    }

    fun scheduleCheck() {
        if (CrashReporter.isTracked(this)) return
        try {
            val check = TaskRunnable3(
                this,
                1
            )
            // Runs the check at once on the main thread and posts it to the main-looper handler
            // from any other thread.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                check.run()
            } else {
                handler.post(check)
            }
        } catch (th: Throwable) {
            CrashReporter.reportCrash(
                this,
                th
            )
        }
    }
    companion object {
        @JvmField
        val watchedActivities = HashMap<Int, GlobalLayoutWatcher>()

        @JvmStatic
        fun attach(activity: Activity) {
            val key = activity.hashCode()
            // The map is only read while crash tracking leaves this class enabled.
            var map: HashMap<Int, GlobalLayoutWatcher>? = null
            if (!CrashReporter.isTracked(GlobalLayoutWatcher::class.java)) {
                try {
                    map = watchedActivities
                } catch (th: Throwable) {
                    CrashReporter.reportCrash(GlobalLayoutWatcher::class.java, th)
                }
            }
            if (map == null) return
            // An existing watcher is reused, so a second attach for the same activity finds it
            // already attached and returns.
            var watcher = map[key]
            if (watcher == null) {
                watcher = GlobalLayoutWatcher(activity)
                map[key] = watcher
            }
            if (CrashReporter.isTracked(GlobalLayoutWatcher::class.java)) return
            try {
                if (CrashReporter.isTracked(watcher)) return
                try {
                    if (watcher.attached.getAndSet(true)) {
                        return
                    }
                    val rootView =
                        RootViewLocator.findRootView(
                            watcher.activityRef.get()
                        )
                            ?: run {
                                // The flag is reset when no root view is found, so a later attach
                                // can try again; the dead-observer branch below does the same.
                                watcher.attached.set(false)
                                return
                            }
                    val observer: ViewTreeObserver = rootView.viewTreeObserver
                    // Adding to a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, hence the isAlive check here and in detach.
                    if (observer.isAlive) {
                        observer.addOnGlobalLayoutListener(watcher)
                        watcher.scheduleCheck()
                    } else {
                        watcher.attached.set(false)
                    }
                } catch (th2: Throwable) {
                    CrashReporter.reportCrash(
                        watcher,
                        th2
                    )
                }
            } catch (th3: Throwable) {
                CrashReporter.reportCrash(
                    GlobalLayoutWatcher::class.java,
                    th3
                )
            }
        }

        @JvmStatic
        fun detach(activity: Activity) {
            val key = activity.hashCode()
            // The map is only read while crash tracking leaves this class enabled.
            var map: HashMap<Int, GlobalLayoutWatcher>? = null
            if (!CrashReporter.isTracked(GlobalLayoutWatcher::class.java)) {
                try {
                    map = watchedActivities
                } catch (th: Throwable) {
                    CrashReporter.reportCrash(GlobalLayoutWatcher::class.java, th)
                }
            }
            // The entry is removed before any other check, so it leaves the map even when the
            // steps below return early or throw.
            val watcher =
                map?.remove(key) ?: return
            if (CrashReporter.isTracked(GlobalLayoutWatcher::class.java)) return
            try {
                if (CrashReporter.isTracked(watcher)) return
                try {
                    if (!watcher.attached.getAndSet(false)) {
                        return
                    }
                    val rootView =
                        RootViewLocator.findRootView(
                            watcher.activityRef.get()
                        )
                            ?: return
                    val observer = rootView.viewTreeObserver
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(watcher)
                    }
                } catch (th2: Throwable) {
                    CrashReporter.reportCrash(
                        watcher,
                        th2
                    )
                }
            } catch (th3: Throwable) {
                CrashReporter.reportCrash(
                    GlobalLayoutWatcher::class.java,
                    th3
                )
            }
        }
    }
}
