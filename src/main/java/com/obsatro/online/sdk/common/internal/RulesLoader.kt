/*
 * Reloads rules from the webDialogDomain string of the app settings, returning quietly when
 * tracking is on or the settings or string is null.
 */
package com.obsatro.online.sdk.common.internal

import org.json.JSONException
import org.json.JSONObject

object RulesLoader {
    @JvmField
    var rulesLoaded = false

    @Suppress("TooGenericExceptionCaught")
    fun loadRules() {
        if (CrashReporter.isTracked(this)) return
        try {
            val settings = AppSettingsManager.getAppSettings(
                SdkConfig.getApplicationContext(),
                false
            ) ?: return
            val rulesJSONString = settings.webDialogDomain ?: return
            try {
                // Rules are cleared before parsing, so a string that is not valid JSON, whose
                // JSONException is ignored, leaves the list empty.
                RulesRepository.rules.clear()
                val rulesJson = JSONObject(rulesJSONString)
                // The parser is always null here; the resulting exception goes to the outer handler.
                val parser: RulesRepository.RulesJsonParser? = null
                parser!!.parse(rulesJson)
            } catch (ex: JSONException) {
            }
        } catch (th: Throwable) {
            CrashReporter.reportCrash(this, th)
        }
    }
}
