/*
 * One object answers several callback interfaces. Each override casts [target] to the type its
 * branch needs, so a target of another type fails with a ClassCastException only when that
 * callback fires.
 */
package com.obsatro.online.sdk.common.internal

import android.database.Cursor
import com.ralronex.lavevent.ui.custom.pull_to_refresh.PullRefreshLayout

/**
 * CallbackDispatcher's branches (the same target and kind) for other libraries' internals (a
 * cursor reader, the crash reporter's upload and native component) and a refresh of
 * ActivityListFragment: those classes stand nowhere in the tree, so this file stays out of the build.
 */
public class CallbackDispatcherLibraryBranches(val target: Any, val kind: Int) : zv1.a, jn1.a, gx.a, dq, j71, PullRefreshLayout.RefreshListener {
    
    /**
     * Reads column 0 as an int and column 1 as a string from each row until moveToNext() returns
     * false, passing both to the reader. A null cursor throws a NullPointerException at the first
     * loop test.
     */
    override fun apply(value: Any?): Any? {
        val reader = target as jn1
        val cursor = value as Cursor?
        while (cursor!!.moveToNext()) {
            val id = cursor.getInt(0)
            val message = cursor.getString(1)
            reader.O(id, nu0.a.MESSAGE_TOO_OLD, message)
        }
        return null
    }

    override fun onRefresh() {
        ((target as ActivityListFragment).F as ExploreFragment).loadActivities(false, true)
    }

    /**
     * The Boolean returned follows the branch taken. The first branch returns true after the
     * enqueue message even when the report file cannot be deleted, because that failure only logs
     * an error line. The other branch returns false after logging the task's exception.
     */
    override fun d(task: rw1): Any {
        val taskSuccessful: Boolean
        if (task.m()) {
            val reportToSend = task.i() as ns
            val logger = bv0.c
            val reportName: String = reportToSend.c()
            logger.b("Crashlytics report successfully enqueued to DataTransport: $reportName", null)
            val set = reportToSend.b()
            val delete: Boolean = set.delete()
            val reportsFile = set.getPath()
            if (delete) {
                logger.b("Deleted report file: $reportsFile", null)
            } else {
                logger.e("Crashlytics could not delete report file: $reportsFile", null)
            }
            taskSuccessful = true
        } else {
            val logger = bv0.c
            val logStr = "Crashlytics report could not be enqueued to DataTransport"
            val ex: Exception? = task.h()
            logger.e(logStr, ex)
            taskSuccessful = false
        }
        return taskSuccessful
    }

    override fun execute(): Void? {
        (target as j32).i.j()
        return null
    }

    /**
     * The log line is written before the provider's value is cast to ds, so a value of another
     * type throws after the message appears.
     */
    override fun f(provider: if1) {
        val handler = target as fs
        bv0.c.b("Crashlytics native component now available.", null)
        handler.b.set(provider.get() as ds)
    }
}
