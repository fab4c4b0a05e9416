package com.obsatro.online.sdk.common.internal

import android.database.Cursor
import com.ralronex.lavevent.ui.custom.pull_to_refresh.PullRefreshLayout
import com.ralronex.lavevent.ui.profile.views.EditProfileActivity

/**
 * Shared callback implementation for several listener types; [kind] selects what [c] does
 * with the wrapped [target].
 */
public class CallbackDispatcher(val target: Any, val kind: Int) : zv1.a, jn1.a, gx.a, dq, j71, PullRefreshLayout.RefreshListener {
    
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

    override fun c(value: Any?) {
        // Kind 4 forwards value to a function; every other kind ignores value and reloads the
        // profile images from stored user data.
        when (kind) {
            4 -> {
                val observer = target as Function1<Any?, Unit>
                observer.invoke(value)
            }

            else -> {
                val activity = target as EditProfileActivity
                // Throws if no user data is stored or its images are null.
                val data = activity.preferenceDataHelper.getUserData()!!
                activity.images = data.images!!
                activity.addPhotoAdapter.updateImages(activity.images)
            }

        }
    }

    override fun d(task: rw1): Any {
        val taskSuccessful: Boolean
        if (task.m()) {
            val reportToSend = task.i() as ns
            val logger = bv0.c
            val reportName: String = reportToSend.c()
            logger.b("Crashlytics report successfully enqueued to DataTransport: $reportName", null)
            val set = reportToSend.b()
            // A failed file delete is only logged; the result still counts as success, because the
            // report was already enqueued.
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

    override fun f(provider: if1) {
        val handler = target as fs
        bv0.c.b("Crashlytics native component now available.", null)
        handler.b.set(provider.get() as ds)
    }
}
