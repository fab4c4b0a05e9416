// Stand-in for the remote logger's SDK (not served by any registry): it never sets up and sends
// nothing anywhere. Only the constructors and members that MyApplication calls.
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Mostly empty classes whose constructors take arguments and do nothing more; fm2.e writes a
 * warning to the Android log, xp2.a returns the version it is given, st2 makes a single-thread
 * executor, and every run and lifecycle callback does nothing.
 */
object fm2 {
    @JvmStatic
    fun e(tag: String, message: String) = Log.w(tag, message)
}

class fr2
class xp2 {
    companion object {
        @JvmStatic
        fun a(name: String?, version: String): String = version
    }
}
class yp2
class po2(val store: yp2)
class bv2
class ru2(val store: bv2)
class sw2
class mw2(val store: sw2)
class wg2
class is2(val serializer: wg2)
class lf2(val serializer: wg2)
class gi2
class xv2(
    context: Context, logStore: bv2, logQueue: ru2, issueStore: yp2, issueQueue: po2,
    crashStore: sw2, crashQueue: mw2, issueSerializer: is2, logSerializer: lf2, deviceDetails: gi2
)
class uu2(val version: String)
class gm2(context: Context)
class qj2(context: Context)
class ii2(context: Context, deviceIdStore: qj2, preferences: SharedPreferences)
class sv2(context: Context)
class aq2(val token: String, val dashboardUrl: String?)
class st2(
    token: String, dataStore: xv2, deviceDetails: gi2, versionInfo: uu2, screenInfo: sv2,
    networkInfo: gm2, userStore: ii2, dashboard: aq2, extra: Any?
) {
    val b: ExecutorService = Executors.newSingleThreadExecutor()
    var s = 0L
}
class mt2(val a: String, val b: st2?, val d: ExecutorService) {
    var e: Future<*>? = null
}
class qu2
class ut2(val storage: st2?) : Runnable {
    override fun run() {}
}
class rw
class kt2(val uploader: mt2?, val callback: rw)
class gr2(val storage: st2?) : Runnable {
    var c: kt2? = null
    override fun run() {}
}
class lt2(val uploader: mt2?, val worker: gr2) : Runnable {
    override fun run() {}
}
class eh2(storage: st2?, state: qu2?, flag: Boolean, enabled: Boolean, args: List<Any>) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
