/*
 * Boots the app process: before the base context is attached it starts a global Koin container
 * that holds the Application, the Context and the modules in oq.a_4. Then onCreate stores the
 * singleton, starts Firebase and, under a lock on sh's class, builds a logging SDK pipeline whose
 * parts are kept in static fields of sh. The later steps in onCreate read those fields back
 * (sh.a(), sh.b, sh.c), so they run only after the locked block has had its chance to fill them.
 * Last, the application registers itself as an observer of the process lifecycle.
 */
package com.ralronex.lavevent.app

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.FirebaseApp
import com.obsatro.online.sdk.common.internal.aq2
import com.obsatro.online.sdk.common.internal.bv2
import com.obsatro.online.sdk.common.internal.eh2
import com.obsatro.online.sdk.common.internal.fm2
import com.obsatro.online.sdk.common.internal.fr2
import com.obsatro.online.sdk.common.internal.gi2
import com.obsatro.online.sdk.common.internal.gm2
import com.obsatro.online.sdk.common.internal.gr2
import com.obsatro.online.sdk.common.internal.ii2
import com.obsatro.online.sdk.common.internal.is2
import com.obsatro.online.sdk.common.internal.kt2
import com.obsatro.online.sdk.common.internal.lf2
import com.obsatro.online.sdk.common.internal.lt2
import com.obsatro.online.sdk.common.internal.mt2
import com.obsatro.online.sdk.common.internal.mw2
import com.obsatro.online.sdk.common.internal.oq
import com.obsatro.online.sdk.common.internal.po2
import com.obsatro.online.sdk.common.internal.qj2
import com.obsatro.online.sdk.common.internal.qu2
import com.obsatro.online.sdk.common.internal.ru2
import com.obsatro.online.sdk.common.internal.rw
import com.obsatro.online.sdk.common.internal.sh
import com.obsatro.online.sdk.common.internal.st2
import com.obsatro.online.sdk.common.internal.sv2
import com.obsatro.online.sdk.common.internal.sw2
import com.obsatro.online.sdk.common.internal.ut2
import com.obsatro.online.sdk.common.internal.uu2
import com.obsatro.online.sdk.common.internal.wg2
import com.obsatro.online.sdk.common.internal.xp2
import com.obsatro.online.sdk.common.internal.xv2
import com.obsatro.online.sdk.common.internal.yp2
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.dsl.module
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class MyApplication : Application(), LifecycleObserver {


    companion object {
        /**
         * Set in onCreate, so reading it from attachBaseContext or earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }

    override fun attachBaseContext(base: Context) {
        // Runs as an extension on the KoinApplication created below, so this.koin and logger refer
        // to that same instance.
        val appDeclaration: KoinApplication.() -> Unit = {
            val level = Level.INFO
            val koin = this.koin
            // Android logger
            logger(AndroidLogger(level))
            // Android context
            val application = this@MyApplication
            if (koin.logger.isAt(level)) {
                koin.logger.log(level, "[init] declare Android Context")
            }
            if (application is Application) {
                // Binds the same object under two types, so injection sites that ask for either
                // Application or Context receive this application.
                koin.loadModules(listOf(module { single<Application> { application } }))
            }
            koin.loadModules(listOf(module { single<Context> { application } }))
            // app modules
            koin.loadModules(oq.a_4)
        }

        // Starting twice in one process fails here with "A Koin Application has already been started".
        val koinApplication = KoinApplication.init()
        // The container is registered globally before modules are loaded and eager instances are
        // created, so GlobalContext lookups reach this instance.
        GlobalContext.register(koinApplication)
        koinApplication.appDeclaration()
        // Builds each single marked to be created at start now, before super.attachBaseContext, so
        // those singles are built while the base context is not yet attached.
        koinApplication.createEagerInstances()
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned right after super.onCreate so everything below, and any later caller, can reach
        // the instance.
        instance = this
        // Firebase's init provider comes from a library manifest, which no merger brings in here.
        FirebaseApp.initializeApp(this)

        // Bugfender initialization
        synchronized(sh::class.java) {
            // The setup below only runs while sh.b is null, so a repeated call in the same process
            // keeps the first setup.
            if (TextUtils.isEmpty("YOUR_BUGFENDER_APP_TOKEN")) {
                fm2.e(
                    "Bugfender",
                    "WARNING: The Bugfender sdk is not initialized. The context or application token provided is null."
                )
            } else if (sh.b == null) {
                try {
                    val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
                    val dashboardUrl: String? = null
                    // With a null receiver this returns the current sticky battery intent without
                    // registering anything. A SecurityException here or below is caught, which
                    // leaves sh.b null.
                    registerReceiver(null, filter)
                    // All further setup depends on sh.b(this) returning true.
                    if (sh.b(this)) {
                        sh.d = false
                        fr2()
                        xp2()
                        // Each store is paired with a queue built on it, and all six are handed
                        // together to xv2 along with the two serializers and gi2.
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
                        // Mode 0 is Context.MODE_PRIVATE.
                        val sharedPreferences = getSharedPreferences("bugfender.preferences", 0)
                        val userStore = ii2(this, deviceIdStore, sharedPreferences)
                        val screenInfo = sv2(this)
                        // dashboardUrl is always null here, so aq2 receives the fallback address
                        // rather than a custom one.
                        val storage = st2(
                            "YOUR_BUGFENDER_APP_TOKEN", dataStore, deviceDetails, versionInfo,
                            screenInfo, networkInfo, userStore,
                            aq2(
                                "YOUR_BUGFENDER_APP_TOKEN",
                                if (TextUtils.isEmpty(dashboardUrl)) "https://dashboard.bugfender.com" else dashboardUrl
                            ),
                            null
                        )
                        // sh.c has to be assigned before mt2 is built, because it is passed
                        // straight into mt2's constructor.
                        sh.c = storage
                        // 5242880 equals 5 × 1024 × 1024.
                        storage.s = 5242880L
                        // sh.b is assigned late in the block, and it is the field whose null check
                        // guards this whole setup.
                        sh.b = mt2(packageName, sh.c, Executors.newSingleThreadExecutor())
                        sh.a = qu2()
                    }
                } catch (e: SecurityException) {
                    // the SDK stays uninitialized
                }
            }
        }

        // sh.a() gates each of the three blocks below, so none of them run when setup was skipped
        // or failed.
        if (sh.a()) {
            val storage = sh.c
            storage.b.submit(ut2(storage))
        }

        val extraArgs = arrayOf<Any>()
        // sh.f makes this registration happen once per process, so a second pass cannot add a
        // duplicate callback.
        if (sh.a() && !sh.f) {
            sh.f = true
            // extraArgs is empty, so the list handed to eh2 is empty.
            registerActivityLifecycleCallbacks(eh2(sh.c, sh.a, sh.d, true, Arrays.asList(*extraArgs)))
        }

        if (sh.a()) {
            val callback = rw()
            val uploader = sh.b
            // The task is attached to the worker before the worker is submitted, and the resulting
            // Future is kept in uploader.e.
            val uploadTask = kt2(uploader, callback)
            val worker = gr2(uploader.b)
            worker.c = uploadTask
            uploader.e = uploader.d.submit(worker)
            // A separate thread runs lt2 first after one minute and then five minutes after each
            // run finishes. The executor is not kept or shut down.
            Executors.newSingleThreadScheduledExecutor()
                .scheduleWithFixedDelay(lt2(uploader, worker), 1L, 5L, TimeUnit.MINUTES)
        }

        // Observes the lifecycle of the whole process rather than that of any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
