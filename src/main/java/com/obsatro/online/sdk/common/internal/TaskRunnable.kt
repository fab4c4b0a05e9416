/*
 * Runnable that holds one target object and a case number and chooses, by that number, which job
 * to run on the target in run. Case 0 recreates an activity, and below API 28 it first tries a
 * reflective relaunch. Case 1 loads a font and passes the result or the failure on. Case 3 posts a
 * device session request and stores whether app indexing is enabled. Cases 4 and 5 hand work to a
 * queue entry or a handler, and any other number sets up notification delegation for
 * FirebaseMessaging. The target must have the type that its case casts to, or run throws
 * ClassCastException.
 */
package com.obsatro.online.sdk.common.internal

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONArray
import java.util.Collections
import java.util.Locale

class TaskRunnable(val target: Any, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var recreated = true
                    // From API 28 a plain recreate is used directly and recreated stays true.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        recreated = false
                        // Below API 28 recreated starts false, so every path that fails to
                        // relaunch falls through to the plain recreate at the end.
                        val isApi26Or27 = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRelauncher.requestRelaunchActivity
                        // On API 26 and 27 the reflective requestRelaunchActivity must exist,
                        // while other versions skip that check; every version also needs one of
                        // the two performStopActivity variants, for example API 25 with only the
                        // three-parameter variant qualifies.
                        if ((!isApi26Or27 || relaunchMethod != null) &&
                            (ActivityRelauncher.performStopActivity2Params != null || ActivityRelauncher.performStopActivity3Params != null)
                        ) {
                            try {
                                // A null token or activity thread skips the relaunch, leaving
                                // recreated false.
                                val token = ActivityRelauncher.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRelauncher.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRelauncher.RelaunchCallbacks(activity)
                                        // The lifecycle callbacks are registered before the
                                        // relaunch so that they observe the relaunched activity.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRelauncher.mainHandler
                                        // The token task is posted before the relaunch, so it is
                                        // queued on the handler ahead of the unregister task.
                                        handler.post(TrackTokenTask(callbacks, token))
                                        try {
                                            if (isApi26Or27) {
                                                // Only on API 26 and 27 is the thread's relaunch
                                                // method invoked with the token and fixed remaining
                                                // arguments; other versions below 28 call recreate
                                                // inside the callback window.
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Unregistering is posted in finally, so the callbacks
                                            // are removed whether or not the relaunch throws.
                                            handler.post(UnregisterCallbacksTask(application, callbacks))
                                        }
                                        // Reached only without a throw; any Throwable leaves
                                        // recreated false and the catch lets the plain recreate
                                        // below run.
                                        recreated = true
                                    }
                                }
                            } catch (e: Throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            1 -> {
                val loader = target as androidx.emoji2.text.f.b
                synchronized(loader.d) {
                    // If loader.h is null under the lock, run returns without fetching anything.
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val font = loader.d()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.d) {}
                    }
                    // Any resultCode other than 0 throws, and the catch below passes that
                    // exception to loader.h.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Two tracing sections are nested here, and each finally ends one, so both
                    // close even when building throws.
                    val metadataRepo = try {
                        Tracing.Sections.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.impl.fromFontInfo(loader.a, arrayOf(font), 0)
                        val buffer = FontFileMapper.map(loader.a, font.uri)
                        // A null typeface or a null mapped buffer both throw "Unable to open
                        // file.", which the catch below reports.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Tracing.Sections.begin("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.g(typeface, EmojiMetadataReader.read(buffer))
                        } finally {
                            Tracing.Sections.end()
                        }
                    } finally {
                        Tracing.Sections.end()
                    }
                    // The result is delivered under the lock, and loader.b() runs after it on both
                    // the success and the failure path.
                    synchronized(loader.d) {
                        loader.h?.b(metadataRepo)
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.a(e)
                    }
                    loader.b()
                }
            }
            2 -> {
                target as EmptyListRunner
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            3 -> {
                // The target is the application id used in the request path.
                val applicationId = target as String
                // When CrashGuard has disabled CodelessSession, no request is sent.
                if (!CrashGuard.isDisabled(CodelessSession::class.java)) {
                    try {
                        // Locale.US keeps the format independent of the device locale; an id of
                        // "123" gives "123/app_indexing_session".
                        val path = String.format(Locale.US, "%s/app_indexing_session", applicationId)
                        val request = ApiGraphRequest.Builder.newPost(null, path, null, null)
                        var parameters = request.parameters
                        if (parameters == null) {
                            parameters = Bundle()
                        }
                        val context = SdkState.appContext()
                        val identifiers = DeviceIdentity.Loader.fetch(context)
                        // extinfo holds five entries in a fixed order: model, identifier or "",
                        // "0", "1" or "0" for an emulator, and language_country.
                        val extInfo = JSONArray()
                        val model = Build.MODEL
                        extInfo.put(model ?: "")
                        if (identifiers?.identifier() != null) {
                            extInfo.put(identifiers.identifier())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (DeviceChecks.isEmulator()) "1" else "0")
                        var locale: Locale? = null
                        try {
                            // Reading the locale may throw or give null; both cases fall back to
                            // Locale.getDefault().
                            locale = SdkState.appContext().resources.configuration.locale
                        } catch (e: Exception) {
                            // falls back to the default locale below
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        // English in the United States gives "en_US"; a locale with no country
                        // gives "en_".
                        extInfo.put(locale.language + "_" + locale.country)
                        parameters.putString("device_session_id", CodelessSession.deviceSessionId())
                        parameters.putString("extinfo", extInfo.toString())
                        request.parameters = parameters
                        val response = request.execute().jsonObject
                        val indexingEnabled = CodelessSession.appIndexingEnabled
                        // A null response or a missing key counts as disabled.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false))
                        // Disabled clears the current session id; enabled schedules the indexer if
                        // there is one.
                        if (!indexingEnabled.get()) {
                            CodelessSession.currentSessionId = null
                        } else {
                            CodelessSession.indexer?.schedule()
                        }
                        // Reached only when nothing above threw; any Throwable goes to
                        // CrashGuard.handle for CodelessSession.
                        CodelessSession.checkingSession = false
                    } catch (e: Throwable) {
                        CrashGuard.handle(CodelessSession::class.java, e)
                    }
                }
            }
            4 -> {
                (target as WorkQueue.Entry).execute()
            }
            5 -> {
                val updater = target as ViewUpdater
                val task = UpdateTask(updater)
                // The update task is posted to the updater's own handler instead of running on
                // this thread.
                updater.handler.post(task)
            }
            else -> {
                val mFirebaseMessaging = target as FirebaseMessaging
                val context = mFirebaseMessaging.d
                // The context itself is used when its application context is null.
                val contextApp = context.applicationContext ?: context
                val prefs = contextApp.getSharedPreferences("com.google.firebase.messaging", 0)
                // Nothing is done once proxy_notification_initialized is stored as true in these
                // preferences.
                if (!prefs.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation counts as enabled unless the manifest metadata sets the key; a
                    // missing package manager, missing metadata or NameNotFoundException all give
                    // true.
                    val isEnabled = try {
                        val p = context.applicationContext.packageManager
                        if (p != null) {
                            val info = p.getApplicationInfo(context.applicationContext.packageName, PackageManager.GET_META_DATA)
                            if (info != null && info.metaData != null && info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                info.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else true
                        } else true
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below API 29 only a completed task with a null result is made; from API 29
                    // ProxyNotificationSetup runs at once with the flag and a new task source.
                    if (android.os.Build.VERSION.SDK_INT < 29) {
                        TaskResults.completed(null)
                    } else {
                        val tcs = TaskSource<Void>()
                        ProxyNotificationSetup(context, isEnabled, tcs).run()
                    }
                }
            }
        }
    }
}
