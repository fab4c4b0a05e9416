package com.obsatro.online.sdk.common.internal

// Kept out of the build. DelegatingCallback's members for other libraries' internals (AndroidX
// core's input content commit, a lifecycle handler provider, Play services' task continuation,
// Firebase messaging's topic subscriber, a callable), moved here from DelegatingCallback.kt: the
// short-named types they implement and cast to stand nowhere in the tree.

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Objects

class DelegatingCallbackInternals(
    private val target: Any,
    private val kind: Int
) : hm0, zv1.a, nh, dq, s81, j71 {

    override fun a(handler: mh) {
        val provider = target as p4
        synchronized(provider) {
            if (provider.b is fz) {
                provider.c.add(handler)
            }
            provider.b.a(handler)
        }
    }

    override fun b(content: mm0, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var opts = opts
        // Lowest flag bit asks for read permission on the content
        if (Build.VERSION.SDK_INT >= 25 && flags and 1 != 0) {
            // If the permission request throws, the content is refused and false is returned.
            try {
                content.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val inputContentInfo = content.a.d() as InputContentInfo
            // Bundle(opts) copies the caller's bundle, so adding the extra leaves the original
            // untouched.
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        val clipData = ClipData(
            content.a.getDescription(),
            ClipData.Item(content.a.b())
        )
        val builder = mp.a(clipData, 2)
        builder.a.a(content.a.a())
        builder.a.setExtras(opts)
        return l52.k(view, builder.a.build()) == null
    }


    override fun d(task: rw1): Any? {
        val taskCompletionSource = target as tw1
        if (!task.m()) {
            val exception = task.h()
            // A failed task must carry an exception; a null one throws NullPointerException here.
            Objects.requireNonNull(exception)
            taskCompletionSource.c(exception)
        } else {
            taskCompletionSource.d(task.i())
        }
        return null
    }

    override fun onSuccess(value: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = value as dz1
        if (messaging.e() && subscriber.h.a() != null) {
            val running: Boolean
            // g is read under the subscriber's lock, and h(0L) runs only when it was false.
            synchronized(subscriber) {
                running = subscriber.g
            }
            if (!running) {
                subscriber.h(0L)
            }
        }
    }

    override fun execute(): Any? {
        return (target as em).P()
    }
}
