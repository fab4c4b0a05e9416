/*
 * Adapts one object with two untyped fields to several unrelated callback interfaces, and each
 * method casts receiver and argument to the types it expects. initializeAppId treats them as an
 * app id and settings and may start auto event setup once on the SDK executor. handleResult treats
 * them as a Context and Intent for rebinding on a 402 response. execute treats them as an upload
 * worker and delivery context. A method called on an instance built for another role fails its
 * casts with an exception.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor

class AppIdInitTask(
    private val receiver: Any?,
    private val argument: Any?,
) : ShakeDetector.ShakeListener, TaskChain.Step, CallbackRegistry.FileCallback, ValueCallback {

    /**
     * Swaps the order, so receiver holds the app id and argument holds the settings, which matches
     * how initializeAppId casts them back.
     */
    constructor(settings: AppSettings?, appId: String?) : this(appId, settings)

    override fun initializeAppId() {
        val settings = argument as AppSettings?
        val appId = receiver as String?
        if (CrashReporter.isTracked(AutoEventInitializer::class.java)) {
            return
        }
        try {
            var autoSetupEnabled = false
            // Null settings count as dialogs disabled.
            val checkUpdate = settings != null && settings.dialogsEnabled
            if (!CrashReporter.isTracked(AutoEventSetupManager::class.java)) {
                try {
                    // If loading throws, autoSetupEnabled stays false and the failure is reported,
                    // not rethrown.
                    AutoEventSetupManager.ensureLoaded()
                    autoSetupEnabled = AutoEventSetupManager.featureFlags.isEnabled
                } catch (t: Throwable) {
                    CrashReporter.report(AutoEventSetupManager::class.java, t)
                }
            }
            if (checkUpdate && autoSetupEnabled) {
                if (CrashReporter.isTracked(AutoEventInitializer::class.java)) {
                    return
                }
                try {
                    // Setting the flag before submitting makes later calls skip the submit.
                    if (!AutoEventInitializer.initialized) {
                        AutoEventInitializer.initialized = true
                        SdkContext.getExecutor().execute(AppIdRunnable(appId, 3))
                    }
                } catch (t: Throwable) {
                    CrashReporter.report(AutoEventInitializer::class.java, t)
                }
            }
        } catch (t: Throwable) {
            CrashReporter.report(AutoEventInitializer::class.java, t)
        }
    }

    override fun handleResult(rw: PendingTask): Any {
        val context = receiver as Context?
        val callback = argument as Intent?

        if (PlatformInfo.isSupported()
            && (rw.responseCode as Int) == 402
        ) {
            // The continuation executor runs each Runnable directly on the calling thread.
            return IntentDispatcher.bind(context, callback)
                .continueWith(Executor { obj: Runnable? -> obj!!.run() }, TaskCallbacks(9))
        }
        // Any other code, or an unsupported platform, returns the task unchanged.
        return rw
    }

    override fun execute(): Any? {
        // A null or non-UploadWorker receiver makes this cast throw.
        val worker = receiver as UploadWorker
        val context = argument as DeliveryContext?
        return worker.store.loadPending(context)
    }
}
