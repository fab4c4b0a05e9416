/*
 * Runs one of three startup jobs, chosen by taskType. A value of 0 loads integrity rules, and 1
 * enables the integrity feature and reads its sample flag. Any other value passes the system
 * ActivityManager to ActivityManagerHelper.inspectProcesses. Each branch first calls hr.b with its
 * class and returns early when that yields true. A Throwable caught in a branch goes to hr.a with
 * that class instead of escaping run.
 */
package com.obsatro.online.sdk.common.internal

import android.app.ActivityManager
import android.content.Context

class InitializationTask(private val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {

            0 -> {
                if (hr.b(FeatureIntegrityHelper::class.java)) return
                try {
                    val app = AppContextProvider.getContext()

                    val settings: FeatureSettings? =
                        FeatureSettings.fromContext(app)

                    // Missing settings count as unrestricted, so rules load unless settings exist
                    // and are restricted. rulesLoaded becomes true only after loadRules returns
                    // without throwing.
                    if (settings == null || !settings.restricted) {
                        FeatureIntegrityHelper.loadRules()
                        FeatureIntegrityHelper.rulesLoaded = true
                    }
                } catch (t: Throwable) {
                    hr.a(FeatureIntegrityHelper::class.java, t)
                }
            }

            1 -> {
                if (hr.b(SuggestedEventsFeature::class.java)) return
                // Failures inside the inner block go to hr.a tagged with IntegrityFeature. Only
                // failures from the inner hr.b check reach the outer catch, which tags them with
                // SuggestedEventsFeature.
                try {
                    if (hr.b(IntegrityFeature::class.java)) return
                    try {
                        // The feature is switched on before the flag is read, so it stays enabled
                        // even if reading the flag throws.
                        IntegrityFeature.enabled = true
                        IntegrityFeature.sampleEnabled = PreferenceReader
                            .getFlag("FBSDKFeatureIntegritySample", AppContextProvider.getApplicationId(), false)
                    } catch (t: Throwable) {
                        hr.a(IntegrityFeature::class.java, t)
                    }
                } catch (t: Throwable) {
                    hr.a(SuggestedEventsFeature::class.java, t)
                }
            }

            else -> {
                if (hr.b(ActivityManagerHelper::class.java)) return
                try {
                    val app = AppContextProvider.getContext()

                    val activityManager =
                        app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    ActivityManagerHelper.inspectProcesses(activityManager)
                } catch (e: Exception) {

                } catch (t: Throwable) {
                    hr.a(ActivityManagerHelper::class.java, t)
                }

            }
        }
    }
}
