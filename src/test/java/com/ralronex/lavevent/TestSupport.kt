package com.ralronex.lavevent

import android.os.Looper
import com.obsatro.online.sdk.common.internal.qq1
import lavevent.stubs.RestServer
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** The REST stand-in on the port that the app's base_url setting names, started once for all tests. */
val server: RestServer by lazy { RestServer.start(8085) }

/** Runs the main looper until [block] gives a value, as the app's network calls post back to it. */
fun <T> awaitMain(timeoutMs: Long = 10_000, block: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        block()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Each test's Application starts Koin anew, as the app does once a process; the stored session goes too. */
fun stopApp() {
    GlobalContext.stop()
    qq1.c?.preferences?.edit()?.clear()?.commit()
}
