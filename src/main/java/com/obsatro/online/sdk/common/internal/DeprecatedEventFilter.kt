/*
 * Keeps a set of deprecated event names and, when enabled, drops matching events from lists.
 * loadDeprecatedEvents fills that set and per-event parameter configs from a JSON string in the
 * app settings. filterDeprecatedEvents removes events by name only, so it has no effect until the
 * set is loaded and enabled is set to true.
 */
package com.obsatro.online.sdk.common.internal

import org.json.JSONObject

object DeprecatedEventFilter
{
    @kotlin.jvm.JvmField
    var enabled: Boolean = false
    @kotlin.jvm.JvmField
    val deprecatedEvents = HashSet<String>()
    @kotlin.jvm.JvmField
    val deprecatedConfigs: ArrayList<DeprecatedEventConfig> = ArrayList()
    @kotlin.jvm.JvmStatic
    fun filterDeprecatedEvents(events: MutableList<AppEvent>)
    {
        if (CrashGuard.isTracked((DeprecatedEventFilter::class.java))) return
        try
        {
            if (!enabled) return
            // Removing through the iterator edits the caller's list in place without a
            // ConcurrentModificationException.
            val iterator = events.iterator()
            while (iterator.hasNext())
            {
                val event = iterator.next()
                if (deprecatedEvents.contains(event.name)) iterator.remove()
            }
        }
        catch (e: Throwable)
        {
            CrashGuard.reportCrash(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents()
    {
        if (CrashGuard.isTracked(DeprecatedEventFilter)) return
        try
        {
            val app = AppContextProvider.getApplicationId()
            val settings = AppSettingsManager.getAppSettings(app, false) ?: return
            val jsonSettings = settings.webDialogDomain
            // A null or empty settings string returns early and leaves the results of any earlier
            // load untouched.
            if (jsonSettings == null || jsonSettings.length <= 0) return
            val jsonObject = JSONObject(jsonSettings)
            // Only the config list is cleared on reload, so names already in deprecatedEvents
            // stay.
            deprecatedConfigs.clear()
            val iterator = jsonObject.keys()
            while (iterator.hasNext())
            {
                // For {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}}, "a" joins
                // deprecatedEvents and "b" gets a config listing ["x"]. An entry with neither key
                // yields a config with an empty list.
                val eventName = iterator.next()
                // A key whose value is not a JSON object throws here. The silent Exception catch
                // then ends parsing, and entries from earlier keys are kept.
                val cfg = jsonObject.getJSONObject(eventName)
                if (cfg != null)
                {
                    val isDeprecated = cfg.optBoolean("is_deprecated_event")
                    if (isDeprecated)
                    {
                        deprecatedEvents.add(eventName)
                    }
                    else
                    {
                        val deprecatedParams = cfg.optJSONArray("deprecated_param")
                        val deprecatedParamsJSONList : MutableList<String> = ArrayList()
                        val config = DeprecatedEventConfig(eventName, deprecatedParamsJSONList)
                        if (deprecatedParams != null)
                        {
                            config.deprecatedParams= EmptyResult.jsonArrayToList(deprecatedParams)
                        }
                        deprecatedConfigs.add(config)
                    }
                }
            }
        }
        catch (_: Exception)
        {
        }
        catch (e: Throwable)
        {
            CrashGuard.reportCrash(DeprecatedEventFilter, e)
        }
    }

    class DeprecatedEventConfig(val eventName: String, var deprecatedParams: List<String>)
}
