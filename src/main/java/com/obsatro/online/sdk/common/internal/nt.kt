/*
 * Stores a newly connected client in the companion and builds a `c` value from it under lock `d`.
 * Later, `a(url)` passes a Uri to that value. Every read or write of `c` goes through `d`, and
 * `b()` creates `c` at most once while it stays non-null.
 */
package com.obsatro.online.sdk.common.internal

import android.content.ComponentName
import android.net.Uri
import android.os.RemoteException
import java.util.concurrent.locks.ReentrantLock

class nt : yt() {
    override fun a(name: ComponentName, newClient: `yt$a`) {
        try {
            // A RemoteException here is ignored, so the client is still stored and `c` is still
            // attempted.
            newClient.a.v0(0L)
        } catch (e: RemoteException) {
        }
        b = newClient
        // The receiver `a` is the companion, so this runs `b()` and builds `c` from the client
        // just stored.
        a.b()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
    }

    companion object a {
        @JvmField
        var b: wt? = null

        @JvmField
        var c: zt? = null

        @JvmField
        val d = ReentrantLock()

        @JvmStatic
        fun a(url: Uri) {
            // When no client is connected, `c` stays null and the Uri is dropped without error.
            b()
            d.lock()
            val session = c
            if (session != null) {
                try {
                    session.a.g0(session.b, url, null, null)
                } catch (e: RemoteException) {
                }
            }
            d.unlock()
        }

        /** Opens a session on the connected client unless one is already open. */
        fun b() {
            d.lock()
            // Once `c` is set it is kept, even if a different client is stored in `b` later.
            if (c == null) {
                val client = b
                if (client != null) {
                    val service = client.a
                    val callback = vt()
                    val created = try {
                        service.e0(callback)
                    } catch (e: RemoteException) {
                        false
                    }
                    // If `e0` returns false or throws, `c` stays null and the next `b()` call
                    // tries again.
                    c = if (created) zt(service, callback, client.b) else null
                }
            }
            d.unlock()
        }
    }
}
