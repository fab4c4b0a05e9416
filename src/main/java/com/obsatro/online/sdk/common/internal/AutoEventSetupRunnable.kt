/*
 * As a Runnable, fetches whether automatic event setup is enabled for the app and stores that flag
 * in AutoEventSetupManager's state. It proceeds only when the feature gate is on, app settings
 * exist with dialogsEnabled set, and an advertising ID is available. It then issues a Graph
 * request on the "app" path, passing the advertiser ID and the requested field. Any Throwable is
 * handed to CrashReporter rather than thrown to the caller.
 */
package com.obsatro.online.sdk.common.internal

import android.content.Context
import android.os.Bundle
import org.json.JSONObject

class AutoEventSetupRunnable (val startTime: Long) : Runnable{

    override fun run() {
        // Returns before any work if CrashReporter already tracks AutoEventSetupManager.
        if (CrashReporter.isTracked(AutoEventSetupManager::class.java)) {
            return
        }
        try {
            if (AutoEventSetupManager.featureGate.isEnabled()) {
                val applicationId = FacebookSdk.getApplicationId()
                val appSettings: FetchedAppSettings? = AppSettingsManager.queryAppSettings(applicationId, false)
                if (appSettings != null && appSettings.dialogsEnabled) {
                    val appContext: Context = FacebookSdk.getApplicationContext()
                    val advholder = AdvertisingIdHolder.loader.fromContext(appContext)
                    val advetisingId: String? = advholder?.getAdvertisingId()
                    if (advetisingId != null) {
                        val params = Bundle()
                        params.putString("advertiser_id", advetisingId)
                        params.putString("fields", "auto_event_setup_enabled")
                        // The path is given here, and the parameters Bundle is attached on the
                        // next line.
                        val res = GraphRequest.newGraphPathRequest(
                            null,
                                "app",
                            null
                        )
                        res.parameters = params
                        val responses= res.executeAndWait()
                        val result: JSONObject? = responses.jsonObject
                        if (result != null) {
                            val state = AutoEventSetupManager.state
                            // A missing or non-boolean field reads as false.
                            state.enabled = result.optBoolean("auto_event_setup_enabled", false)
                            // The start time given to the constructor is saved alongside the flag.
                            state.startTime = startTime
                            AutoEventSetupManager.State.save(state)
                        }
                    }
                }
            }
            // Reached whether or not the checks passed, so any run that finishes without an
            // exception clears running.
            AutoEventSetupManager.running.set(false)
        } catch (e: Throwable) {
            CrashReporter.reportCrash(AutoEventSetupManager::class.java, e)
        }
    }
}
