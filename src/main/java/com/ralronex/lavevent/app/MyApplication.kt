package com.ralronex.lavevent.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.i
import com.obsatro.online.sdk.common.internal.aq2
import com.obsatro.online.sdk.common.internal.bv2
import com.obsatro.online.sdk.common.internal.c5
import com.obsatro.online.sdk.common.internal.cr0
import com.obsatro.online.sdk.common.internal.dq0
import com.obsatro.online.sdk.common.internal.eh2
import com.obsatro.online.sdk.common.internal.eq0
import com.obsatro.online.sdk.common.internal.fm2
import com.obsatro.online.sdk.common.internal.fr2
import com.obsatro.online.sdk.common.internal.g9
import com.obsatro.online.sdk.common.internal.gi2
import com.obsatro.online.sdk.common.internal.gm2
import com.obsatro.online.sdk.common.internal.gr2
import com.obsatro.online.sdk.common.internal.ii2
import com.obsatro.online.sdk.common.internal.iq0
import com.obsatro.online.sdk.common.internal.is2
import com.obsatro.online.sdk.common.internal.j7
import com.obsatro.online.sdk.common.internal.kq0
import com.obsatro.online.sdk.common.internal.kt2
import com.obsatro.online.sdk.common.internal.lf2
import com.obsatro.online.sdk.common.internal.lt2
import com.obsatro.online.sdk.common.internal.m71
import com.obsatro.online.sdk.common.internal.mt2
import com.obsatro.online.sdk.common.internal.mw2
import com.obsatro.online.sdk.common.internal.o6
import com.obsatro.online.sdk.common.internal.og0
import com.obsatro.online.sdk.common.internal.oq
import com.obsatro.online.sdk.common.internal.po1
import com.obsatro.online.sdk.common.internal.po2
import com.obsatro.online.sdk.common.internal.qj2
import com.obsatro.online.sdk.common.internal.qr0
import com.obsatro.online.sdk.common.internal.qu2
import com.obsatro.online.sdk.common.internal.ru2
import com.obsatro.online.sdk.common.internal.rw
import com.obsatro.online.sdk.common.internal.sh
import com.obsatro.online.sdk.common.internal.st2
import com.obsatro.online.sdk.common.internal.sv2
import com.obsatro.online.sdk.common.internal.sw2
import com.obsatro.online.sdk.common.internal.u42
import com.obsatro.online.sdk.common.internal.ut2
import com.obsatro.online.sdk.common.internal.uu2
import com.obsatro.online.sdk.common.internal.wg2
import com.obsatro.online.sdk.common.internal.xp2
import com.obsatro.online.sdk.common.internal.xv2
import com.obsatro.online.sdk.common.internal.yp2
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MyApplication : Application(), qr0 {


    companion object {
        lateinit var instance: MyApplication
    }

    override fun attachBaseContext(base: Context) {
        // The logger is replaced first, so the level check and the message below already go
        // through c5 at INFO.
        val appDeclaration: dq0.() -> Unit = {
            val level = cr0.INFO
            val koin = this.a
            // Android logger
            koin.b = c5(level)
            // Android context
            val application = this@MyApplication
            if (koin.b.c(level)) {
                koin.b.b("[init] declare Android Context", level)
            }
            if (application is Application) {
                koin.b(listOf(j7.r(iq0(application))))
            }
            koin.b(listOf(j7.r(kq0(application))))
            // app modules
            koin.b(oq.a_4)
            koin.a.a()
        }

        val koinContext = og0()
        synchronized(m71.b_3) {
            // Starting twice in one process fails here with "A KoinContext is already started".
            // The lock on m71.b_3 stops two concurrent starts from both passing the null check.
            check(m71.a_4 == null) { "A KoinContext is already started" }
            m71.a_4 = koinContext
        }

        val koinApplication = dq0(null)
        // register the root scope definition
        val scopeRegistry = koinApplication.a.a
        val rootScope = po1.d
        // The root scope is registered before appDeclaration runs, so it already exists when the
        // modules declared there are loaded.
        scopeRegistry.a[rootScope.a] = po1(rootScope, true)

        val registeredContext = checkNotNull(m71.a_4) {
            "No Koin Context configured. Please use startKoin or koinApplication DSL. "
        }
        registeredContext.a(koinApplication)
        koinApplication.appDeclaration()

        val koin = koinApplication.a
        // With DEBUG enabled, the start goes through m71.B and its duration is logged in ms.
        // Otherwise koin.a() runs directly, with no timing.
        if (koin.b.c(cr0.DEBUG)) {
            g9.k("instances started in ", m71.B(eq0(koinApplication)), " ms", koin.b)
        } else {
            koin.a()
        }
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // instance is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        instance = this

        // static reads kept for class initialization
        o6.a
        u42.c

        // Bugfender initialization
        synchronized(sh::class.java) {
            // With an empty token only the warning is logged, and sh.b stays null.
            if (TextUtils.isEmpty("YOUR_BUGFENDER_APP_TOKEN")) {
                fm2.e(
                    "Bugfender",
                    "WARNING: The Bugfender sdk is not initialized. The context or application token provided is null."
                )
            } else if (sh.b == null) {
                // Setup runs only while sh.b is null and sh.b(this) passes. Once sh.b is set,
                // later passes skip it.
                try {
                    val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
                    val dashboardUrl: String? = null
                    registerReceiver(null, filter)
                    if (sh.b(this)) {
                        sh.d = false
                        fr2()
                        xp2()
                        val issueStore = yp2()
                        val issueQueue = po2(issueStore)
                        val logStore = bv2()
                        val logQueue = ru2(logStore)
                        val crashStore = sw2()
                        val crashQueue = mw2(crashStore)
                        val issueSerializer = is2(wg2())
                        val logSerializer = lf2(wg2())
                        val deviceDetails = gi2()
                        val dataStore = xv2(
                            this, logStore, logQueue, issueStore, issueQueue,
                            crashStore, crashQueue, issueSerializer, logSerializer, deviceDetails
                        )
                        val sdkVersion = xp2.a(null, 20230306.toString())
                        val versionInfo = uu2(sdkVersion)
                        val networkInfo = gm2(this)
                        val deviceIdStore = qj2(this)
                        val sharedPreferences = getSharedPreferences("bugfender.preferences", 0)
                        val userStore = ii2(this, deviceIdStore, sharedPreferences)
                        val screenInfo = sv2(this)
                        // dashboardUrl is always null here, so aq2 gets the default dashboard
                        // address.
                        val storage = st2(
                            "YOUR_BUGFENDER_APP_TOKEN", dataStore, deviceDetails, versionInfo,
                            screenInfo, networkInfo, userStore,
                            aq2(
                                "YOUR_BUGFENDER_APP_TOKEN",
                                if (TextUtils.isEmpty(dashboardUrl)) "https://dashboard.bugfender.com" else dashboardUrl
                            ),
                            null
                        )
                        sh.c = storage
                        // 5242880 equals 5 * 1024 * 1024.
                        storage.s = 5242880L
                        // The single-thread executor runs the tasks given to sh.b one at a time,
                        // in submission order.
                        sh.b = mt2(packageName, sh.c, Executors.newSingleThreadExecutor())
                        sh.a = qu2()
                    }
                } catch (e: SecurityException) {
                    // the SDK stays uninitialized
                }
            }
        }

        // ut2 is handed to storage.b instead of being run inline.
        if (sh.a()) {
            val storage = sh.c
            storage.b.submit(ut2(storage))
        }

        val extraArgs = arrayOf<Any>()
        // sh.f lets the lifecycle callbacks be registered at most once. extraArgs is empty, so eh2
        // receives an empty list.
        if (sh.a() && !sh.f) {
            sh.f = true
            registerActivityLifecycleCallbacks(eh2(sh.c, sh.a, sh.d, true, Arrays.asList(*extraArgs)))
        }

        if (sh.a()) {
            val callback = rw()
            val uploader = sh.b
            val uploadTask = kt2(uploader, callback)
            val worker = gr2(uploader.b)
            // worker.c is set before the submit, so the worker already sees uploadTask when it
            // starts on uploader.d.
            worker.c = uploadTask
            uploader.e = uploader.d.submit(worker)
            // With a fixed delay, lt2 first runs after 1 minute. Each later run starts 5 minutes
            // after the previous one ends, so runs never overlap.
            Executors.newSingleThreadScheduledExecutor()
                .scheduleWithFixedDelay(lt2(uploader, worker), 1L, 5L, TimeUnit.MINUTES)
        }

        i.s.p.a(this)
    }
}
